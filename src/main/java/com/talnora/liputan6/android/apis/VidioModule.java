package com.talnora.liputan6.android.apis;

import dagger.Module;

/**
 * Written from its callers (controllers/BaseController, DaggerBaseController_ServiceFactory's builder): the
 * component takes it, but no binding of the controllers' graph comes from it, so it provides nothing.
 */
@Module
public class VidioModule {
}
