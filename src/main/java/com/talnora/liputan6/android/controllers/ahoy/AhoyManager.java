package com.talnora.liputan6.android.controllers.ahoy;

import android.content.Context;

import com.talnora.liputan6.android.apis.AhoyService;

/**
 * Written from its callers (controllers/TvStreamController, adapter/tracker/PlentyTrackerImpl,
 * v3/module/TrackingModule, injection/module/TrackerModule): the app's Ahoy (Plenty) visits and
 * events, through the Ahoy service. No caller in the tree calls a member of it yet, so it has only
 * what it is built with.
 */
public class AhoyManager {
    private final Context context;
    private final AhoyService service;

    public AhoyManager(Context context, AhoyService service) {
        this.context = context;
        this.service = service;
    }
}
