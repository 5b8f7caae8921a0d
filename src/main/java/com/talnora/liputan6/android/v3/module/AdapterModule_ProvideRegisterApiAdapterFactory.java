/*
 * Builds RegisterApiAdapter instances for Dagger from a PublishingService provider and the
 * module's provideRegisterApiAdapter. Like the login factory it takes no converter, and it is
 * created only through create.
 */
package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.RegisterApiAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvideRegisterApiAdapterFactory implements Factory<RegisterApiAdapter> {
  private final AdapterModule module;

  private final Provider<PublishingService> publishingServiceProvider;

  @Override
  public RegisterApiAdapter get() {
    RegisterApiAdapter provided = module.provideRegisterApiAdapter(publishingServiceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private AdapterModule_ProvideRegisterApiAdapterFactory(AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    // Asserts take effect only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert publishingServiceProvider != null;
    this.publishingServiceProvider = publishingServiceProvider;
  }

  public static Factory<RegisterApiAdapter> create(AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    return new AdapterModule_ProvideRegisterApiAdapterFactory(module, publishingServiceProvider);
  }
}
