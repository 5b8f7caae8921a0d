package com.talnora.liputan6.android.controllers;

import com.talnora.liputan6.android.apis.AhoyService;
import com.talnora.liputan6.android.apis.PublishingService;

/**
 * Written from its callers (BaseController and its two service components, named in the flat form
 * of the decompiled files): the services a controller asks for.
 */
public interface BaseController$IServiceFactory {

    PublishingService publishingService();

    AhoyService ahoyService();
}
