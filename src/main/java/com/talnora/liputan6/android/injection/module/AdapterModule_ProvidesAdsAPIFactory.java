/*
 * Supplies an AdsAPI by passing the PublishingService from its provider to the module's
 * provideAdsAPI. The private constructor is reached through create, and get reruns the module
 * method per call with no caching.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.AdsAPI;
import com.talnora.liputan6.android.apis.PublishingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesAdsAPIFactory implements Factory<AdsAPI> {
  private final AdapterModule module;

  private final Provider<PublishingService> publishingServiceProvider;

  private AdapterModule_ProvidesAdsAPIFactory(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    // Takes effect only with assertions enabled; a null left here surfaces later as a
    // NullPointerException in get.
    assert module != null;
    this.module = module;
    assert publishingServiceProvider != null;
    this.publishingServiceProvider = publishingServiceProvider;
  }

  @Override
  public AdsAPI get() {
    AdsAPI api = module.provideAdsAPI(publishingServiceProvider.get());
    // Null results are rejected rather than handed on.
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<AdsAPI> create(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    return new AdapterModule_ProvidesAdsAPIFactory(module, publishingServiceProvider);
  }
}
