/*
 * Builds a PublishingService from an OkClient and a RequestInterceptor. get() resolves both, in
 * that order, passes them to ServiceModule.providePublishingService and throws if the module
 * returns null. Both inputs come from providers given to create(), so the HTTP client and the
 * interceptor are chosen by that wiring.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.apis.PublishingService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RequestInterceptor;
import retrofit.client.OkClient;

public final class ServiceModule_ProvidesPublishingServiceFactory implements Factory<PublishingService> {
  private final ServiceModule module;

  private final Provider<OkClient> okClient;

  private final Provider<RequestInterceptor> requestInterceptor;

  private ServiceModule_ProvidesPublishingServiceFactory(
      ServiceModule module,
      Provider<OkClient> okClient,
      Provider<RequestInterceptor> requestInterceptor) {
    // The asserts check arguments only when assertions are enabled. Without them, a null provider
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert okClient != null;
    this.okClient = okClient;
    assert requestInterceptor != null;
    this.requestInterceptor = requestInterceptor;
  }

  @Override
  public PublishingService get() {
    PublishingService provided =
        module.providePublishingService(okClient.get(), requestInterceptor.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublishingService> create(
      ServiceModule module,
      Provider<OkClient> okClient,
      Provider<RequestInterceptor> requestInterceptor) {
    return new ServiceModule_ProvidesPublishingServiceFactory(module, okClient, requestInterceptor);
  }
}
