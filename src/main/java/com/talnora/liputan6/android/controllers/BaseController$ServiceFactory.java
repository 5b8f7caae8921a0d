package com.talnora.liputan6.android.controllers;

import com.talnora.liputan6.android.apis.AhoyModule;
import com.talnora.liputan6.android.apis.PublishingModule;
import com.talnora.liputan6.android.apis.S3Module;
import com.talnora.liputan6.android.apis.VidioModule;
import com.talnora.liputan6.android.v3.module.AndroidModule;
import com.talnora.liputan6.android.v3.module.OkClientModule;
import com.talnora.liputan6.android.v3.module.PlentyModule;

import dagger.Component;

/**
 * Written from its callers (BaseController, DaggerBaseController_ServiceFactory and its builder): the
 * controllers' Dagger component of the real services, over the modules its builder holds.
 */
@Component(modules = {PublishingModule.class, VidioModule.class, S3Module.class, AhoyModule.class,
        OkClientModule.class, AndroidModule.class, PlentyModule.class})
public interface BaseController$ServiceFactory extends BaseController$IServiceFactory {
}
