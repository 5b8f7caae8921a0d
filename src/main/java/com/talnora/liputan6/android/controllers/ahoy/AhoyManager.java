package com.talnora.liputan6.android.controllers.ahoy;

import android.content.Context;

import com.talnora.liputan6.android.apis.AhoyService;

/**
 * Written from its callers (injection/module/TrackerModule and its factory, adapter/tracker/PlentyTrackerImpl,
 * controllers/TvStreamController): the app's Ahoy visits and events, sent through the Ahoy API. No caller in the
 * tree calls a member of it, so it only holds the context and the service.
 */
public class AhoyManager {
    private final Context context;
    private final AhoyService ahoyService;

    public AhoyManager(Context context, AhoyService ahoyService) {
        this.context = context;
        this.ahoyService = ahoyService;
    }
}
