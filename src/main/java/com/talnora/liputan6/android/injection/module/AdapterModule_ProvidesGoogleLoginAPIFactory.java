/*
 * Supplies a GoogleLoginAPI by giving the PublishingService from its provider to the module's
 * provideGoogleLoginAPI. The private constructor is reached via create, and get calls the module
 * again on each request, with no caching in this class.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.GoogleLoginAPI;
import com.talnora.liputan6.android.apis.PublishingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesGoogleLoginAPIFactory
    implements Factory<GoogleLoginAPI> {
  private final AdapterModule module;
  private final Provider<PublishingService> publishingServiceProvider;

  @Override
  public GoogleLoginAPI get() {
    GoogleLoginAPI api = module.provideGoogleLoginAPI(publishingServiceProvider.get());
    // A null from provideGoogleLoginAPI becomes a NullPointerException.
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<GoogleLoginAPI> create(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    return new AdapterModule_ProvidesGoogleLoginAPIFactory(module, publishingServiceProvider);
  }

  private AdapterModule_ProvidesGoogleLoginAPIFactory(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    // Runs only when assertions are enabled; otherwise a null argument fails later in get.
    assert module != null;
    this.module = module;
    assert publishingServiceProvider != null;
    this.publishingServiceProvider = publishingServiceProvider;
  }
}
