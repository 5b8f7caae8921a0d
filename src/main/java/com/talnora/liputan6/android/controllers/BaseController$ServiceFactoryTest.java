package com.talnora.liputan6.android.controllers;

import com.talnora.liputan6.android.apis.AhoyTestModule;
import com.talnora.liputan6.android.apis.PublishingTestModule;
import com.talnora.liputan6.android.apis.S3TestModule;
import com.talnora.liputan6.android.apis.VidioTestModule;

import dagger.Component;

/**
 * Written from its callers (BaseController in test mode, DaggerBaseController_ServiceFactoryTest and
 * its builder): the controllers' Dagger component of the test modules' services.
 */
@Component(modules = {PublishingTestModule.class, VidioTestModule.class, S3TestModule.class, AhoyTestModule.class})
public interface BaseController$ServiceFactoryTest extends BaseController$IServiceFactory {
}
