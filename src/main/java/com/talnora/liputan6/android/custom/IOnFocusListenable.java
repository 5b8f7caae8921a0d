/*
 * Declares one callback that receives a window-focus flag, with the same signature as
 * Activity.onWindowFocusChanged.
 */
package com.talnora.liputan6.android.custom;

public interface IOnFocusListenable {
    void onWindowFocusChanged(boolean hasFocus);
}
