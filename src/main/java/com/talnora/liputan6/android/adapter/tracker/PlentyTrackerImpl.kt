package com.talnora.liputan6.android.adapter.tracker

import com.talnora.liputan6.android.controllers.ahoy.AhoyManager

/**
 * Written from its callers (injection/module/AdapterModule, v3/module/TrackingModule): the adapter over the app's
 * Ahoy visits and events ([ahoyManager]).
 */
class PlentyTrackerImpl(private val ahoyManager: AhoyManager) : PlentyTracker
