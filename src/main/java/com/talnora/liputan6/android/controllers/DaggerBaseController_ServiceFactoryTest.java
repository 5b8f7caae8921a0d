/*
 * Test-mode service factory that builds one provider per test module straight from the builder,
 * with no dependencies between them. It serves the publishing and Ahoy services from those
 * providers, and BaseController uses it when testMode is set.
 */
package com.talnora.liputan6.android.controllers;

import com.talnora.liputan6.android.apis.AhoyService;
import com.talnora.liputan6.android.apis.AhoyTestModule_ProvideAhoyServiceFactory;
import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.apis.PublishingTestModule_ProvidePublishingServiceFactory;
import com.talnora.liputan6.android.apis.S3Service;
import com.talnora.liputan6.android.apis.S3TestModule_ProvideS3ServiceFactory;

import javax.inject.Provider;

public final class DaggerBaseController_ServiceFactoryTest implements BaseController$ServiceFactoryTest {
  private Provider<PublishingService> publishingServiceProvider;
  private Provider<AhoyService> ahoyServiceProvider;
  private Provider<S3Service> s3ServiceProvider;

  // Entry point used by the builder, which lives in its own class
  DaggerBaseController_ServiceFactoryTest(DaggerBaseController_ServiceFactoryTest$Builder builder, byte unused) {
    this(builder);
  }

  private DaggerBaseController_ServiceFactoryTest(DaggerBaseController_ServiceFactoryTest$Builder builder) {  
    // This check runs only with assertions enabled.
    assert builder != null;
    // Each provider depends only on its own module, so these three lines may run in any order,
    // unlike the normal factory's chain.
    this.publishingServiceProvider = PublishingTestModule_ProvidePublishingServiceFactory.create(builder.publishingTestModule);
    this.s3ServiceProvider = S3TestModule_ProvideS3ServiceFactory.create(builder.s3TestModule);
    this.ahoyServiceProvider = AhoyTestModule_ProvideAhoyServiceFactory.create(builder.ahoyTestModule);
  }

  public static DaggerBaseController_ServiceFactoryTest$Builder builder() {  
    return new DaggerBaseController_ServiceFactoryTest$Builder((byte) 0);
  }

  @Override
  public final PublishingService publishingService() {  
    // Returns the provider's result directly on every call.
    return publishingServiceProvider.get();
  }

  @Override
  public final AhoyService ahoyService() {  
    return ahoyServiceProvider.get();
  }
}
