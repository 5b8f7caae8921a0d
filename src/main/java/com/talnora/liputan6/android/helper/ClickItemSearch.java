/*
 * Single-method callback that gives an implementer the int position of a clicked item.
 */
package com.talnora.liputan6.android.helper;

public interface ClickItemSearch {
    public void ClickSearch(int position);
}
