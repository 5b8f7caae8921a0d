package com.talnora.liputan6.android.clickItemInterface;

/**
 * A thumbnail of the photo strip was tapped; position is the newly selected thumbnail.
 */
public interface ClickPhoto {
    void viewDetailPhoto(int position);
}
