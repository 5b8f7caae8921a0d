package com.talnora.liputan6.android.custom.swipe.model;

/**
 * The edge a Slidr screen is swiped away from: LEFT, a drag to the right closes it.
 */
public enum SlidrPosition {
    LEFT
}
