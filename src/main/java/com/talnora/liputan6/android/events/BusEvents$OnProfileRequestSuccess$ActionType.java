/*
 * Tells subscribers whether a profile event followed a load or a save.
 */
package com.talnora.liputan6.android.events;

public enum BusEvents$OnProfileRequestSuccess$ActionType {
    GET_PROFILE,
    SAVE_PROFILE
}
