// Stand-in for StfalconImageViewer (com.github.stfalcon:stfalcon-imageviewer): not served by the Maven registry here; only the members this app calls.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/**
 * Loads one of the viewer's images into the view of its page.
 */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
