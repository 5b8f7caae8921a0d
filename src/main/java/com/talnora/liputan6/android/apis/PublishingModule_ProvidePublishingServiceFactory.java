/*
 * Dagger factory for PublishingService. create() wraps PublishingModule and an OkClient provider,
 * and get() hands the provider's client to providePublishingService. That method builds a new
 * RestAdapter and service on every call, so nothing is cached here.
 */
package com.talnora.liputan6.android.apis;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.client.OkClient;

/**
 * Builds the PublishingService of PublishingModule from the client provider, read on each get().
 */
public final class PublishingModule_ProvidePublishingServiceFactory implements Factory<PublishingService> {
  private final PublishingModule module;

  private final Provider<OkClient> clientProvider;

  private PublishingModule_ProvidePublishingServiceFactory(PublishingModule module,
      Provider<OkClient> clientProvider) {
    // Java asserts run only when assertions are enabled. Without them, a null module or provider
    // is stored and fails with NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public PublishingService get() {
    PublishingService result = module.providePublishingService(clientProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PublishingService> create(PublishingModule module,
      Provider<OkClient> clientProvider) {
    return new PublishingModule_ProvidePublishingServiceFactory(module, clientProvider);
  }
}
