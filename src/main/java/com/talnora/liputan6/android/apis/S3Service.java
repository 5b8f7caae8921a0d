package com.talnora.liputan6.android.apis;

/**
 * Written from its callers (controllers/DaggerBaseController_ServiceFactory(Test), S3Module): the
 * file storage service (Retrofit 1). No caller in the tree calls a method of it.
 */
public interface S3Service {
}
