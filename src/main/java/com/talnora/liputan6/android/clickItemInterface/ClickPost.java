package com.talnora.liputan6.android.clickItemInterface;

import com.talnora.liputan6.android.model.DataMaverick;

/**
 * Taps on a related or popular post card, with the item and its adapter position.
 */
public interface ClickPost {
    void clickItem(DataMaverick item, int position);
}
