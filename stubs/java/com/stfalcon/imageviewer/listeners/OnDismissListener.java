// Stand-in for StfalconImageViewer (com.github.stfalcon:stfalcon-imageviewer): not served by the Maven registry here; only the members this app calls.
package com.stfalcon.imageviewer.listeners;

/**
 * Told when the viewer has closed.
 */
public interface OnDismissListener {
    void onDismiss();
}
