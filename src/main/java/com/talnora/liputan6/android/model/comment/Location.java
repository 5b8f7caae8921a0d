package com.talnora.liputan6.android.model.comment;

/**
 * The Class Location.
 */
public class Location {
}
