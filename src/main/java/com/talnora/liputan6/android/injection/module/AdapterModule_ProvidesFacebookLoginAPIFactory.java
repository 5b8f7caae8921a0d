/*
 * Supplies a FacebookLoginAPI by giving the PublishingService from its provider to the module's
 * provideFacebookLoginAPI. create wraps the private constructor, and get fetches the service and
 * calls the module again on every call.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.FacebookLoginAPI;
import com.talnora.liputan6.android.apis.PublishingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesFacebookLoginAPIFactory
    implements Factory<FacebookLoginAPI> {
  private final AdapterModule module;
  private final Provider<PublishingService> publishingServiceProvider;

  @Override
  public FacebookLoginAPI get() {
    FacebookLoginAPI api = module.provideFacebookLoginAPI(publishingServiceProvider.get());
    // Null is not passed on: it becomes a NullPointerException naming the @Provides contract.
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<FacebookLoginAPI> create(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    return new AdapterModule_ProvidesFacebookLoginAPIFactory(module, publishingServiceProvider);
  }

  private AdapterModule_ProvidesFacebookLoginAPIFactory(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    // Enforced only with assertions enabled; without them a null argument fails later, inside get.
    assert module != null;
    this.module = module;
    assert publishingServiceProvider != null;
    this.publishingServiceProvider = publishingServiceProvider;
  }
}
