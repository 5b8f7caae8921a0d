/*
 * Supplies a TrendingTagApi by giving the PublishingService from its provider to the module's
 * provideTrendingTagApi; create wraps the private constructor, and get repeats the module call for
 * every request.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.TrendingTagApi;
import com.talnora.liputan6.android.apis.PublishingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvideTrendingTagApiFactory implements Factory<TrendingTagApi> {
  private final AdapterModule module;
  private final Provider<PublishingService> publishingServiceProvider;

  @Override
  public TrendingTagApi get() {
    TrendingTagApi api = module.provideTrendingTagApi(publishingServiceProvider.get());
    // A null from provideTrendingTagApi fails here with a NullPointerException instead of reaching
    // the injected class.
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<TrendingTagApi> create(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    return new AdapterModule_ProvideTrendingTagApiFactory(module, publishingServiceProvider);
  }

  private AdapterModule_ProvideTrendingTagApiFactory(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    // These asserts guard the constructor only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert publishingServiceProvider != null;
    this.publishingServiceProvider = publishingServiceProvider;
  }
}
