/*
 * Implements the service factory for normal mode by wiring providers from the builder's modules. A
 * context provider feeds the Analisis data provider, both feed the OkClient provider, and that
 * feeds the publishing service provider. The S3 and Ahoy providers need only their own modules.
 * publishingService and ahoyService simply ask the matching provider for an object.
 */
package com.talnora.liputan6.android.controllers;

import android.content.Context;

import com.kmklabs.reporting.reporter.AnalisisDotIoReporter;
import com.talnora.liputan6.android.apis.AhoyModule_ProvideAhoyServiceFactory;
import com.talnora.liputan6.android.apis.AhoyService;
import com.talnora.liputan6.android.apis.PublishingModule_ProvidePublishingServiceFactory;
import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.apis.S3Module_ProvideS3ServiceFactory;
import com.talnora.liputan6.android.apis.S3Service;
import com.talnora.liputan6.android.v3.module.AndroidModule_ProvideContextFactory;
import com.talnora.liputan6.android.v3.module.OkClientModule_ProvideOkClientFactory;
import com.talnora.liputan6.android.v3.module.PlentyModule_ProvideAnalisisIODataProviderFactory;

import javax.inject.Provider;

import retrofit.client.OkClient;

public final class DaggerBaseController_ServiceFactory implements BaseController$ServiceFactory {
  private Provider<PublishingService> publishingServiceProvider;
  private Provider<Context> contextProvider;
  private Provider<AnalisisDotIoReporter.IAnalisisDotIoDataProvider> analisisDataProviderProvider;
  private Provider<OkClient> okClientProvider;
  private Provider<AhoyService> ahoyServiceProvider;
  private Provider<S3Service> s3ServiceProvider;

  // Entry point used by the builder, which lives in its own class
  DaggerBaseController_ServiceFactory(DaggerBaseController_ServiceFactory$Builder builder, byte unused) {
    this(builder);
  }

  private DaggerBaseController_ServiceFactory(DaggerBaseController_ServiceFactory$Builder builder) {  
    // The assertion runs only when Java assertions are enabled; otherwise a null builder fails at
    // the first field read.
    assert builder != null;
    // Order matters: each create call captures the providers built before it. Moving a line above
    // its dependencies would hand a null provider to that factory.
    this.contextProvider = AndroidModule_ProvideContextFactory.create(builder.androidModule);
    this.analisisDataProviderProvider = PlentyModule_ProvideAnalisisIODataProviderFactory.create(builder.plentyModule, contextProvider);
    this.okClientProvider = OkClientModule_ProvideOkClientFactory.create(builder.okClientModule, contextProvider, analisisDataProviderProvider);
    this.publishingServiceProvider = PublishingModule_ProvidePublishingServiceFactory.create(builder.publishingModule, okClientProvider);
    this.s3ServiceProvider = S3Module_ProvideS3ServiceFactory.create(builder.s3Module);
    this.ahoyServiceProvider = AhoyModule_ProvideAhoyServiceFactory.create(builder.ahoyModule);
  }

  public static DaggerBaseController_ServiceFactory$Builder builder() {  
    return new DaggerBaseController_ServiceFactory$Builder((byte) 0);
  }

  @Override
  public final PublishingService publishingService() {  
    // Returns whatever the provider yields on each call, with no caching in this class.
    return publishingServiceProvider.get();
  }

  @Override
  public final AhoyService ahoyService() {  
    return ahoyServiceProvider.get();
  }
}
