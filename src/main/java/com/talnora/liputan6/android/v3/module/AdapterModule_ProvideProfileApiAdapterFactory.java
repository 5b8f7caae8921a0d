/*
 * Supplies ProfileApiAdapter instances to Dagger, built by the module's provideProfileApiAdapter
 * from a PublishingService, a ProfileConverter and an AuthenticationConverter. The constructor is
 * private, so the factory is made through create.
 */
package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.ProfileApiAdapter;
import com.talnora.liputan6.android.v3.converter.response.AuthenticationConverter;
import com.talnora.liputan6.android.v3.converter.response.ProfileConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvideProfileApiAdapterFactory implements Factory<ProfileApiAdapter> {
  private final AdapterModule module;

  private final Provider<PublishingService> publishingServiceProvider;

  private final Provider<ProfileConverter> profileConverterProvider;

  private final Provider<AuthenticationConverter> authenticationConverterProvider;

  @Override
  public ProfileApiAdapter get() {
    ProfileApiAdapter provided = module.provideProfileApiAdapter(publishingServiceProvider.get(), profileConverterProvider.get(), authenticationConverterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private AdapterModule_ProvideProfileApiAdapterFactory(AdapterModule module, Provider<PublishingService> publishingServiceProvider, Provider<ProfileConverter> profileConverterProvider, Provider<AuthenticationConverter> authenticationConverterProvider) {
    // With assertions disabled these checks do nothing, so a null provider is stored and only
    // fails once get calls it.
    assert module != null;
    this.module = module;
    assert publishingServiceProvider != null;
    this.publishingServiceProvider = publishingServiceProvider;
    assert profileConverterProvider != null;
    this.profileConverterProvider = profileConverterProvider;
    assert authenticationConverterProvider != null;
    this.authenticationConverterProvider = authenticationConverterProvider;
  }

  /**
   * Argument order must match the constructor: service, profile converter, authentication
   * converter.
   */
  public static Factory<ProfileApiAdapter> create(AdapterModule module, Provider<PublishingService> publishingServiceProvider, Provider<ProfileConverter> profileConverterProvider, Provider<AuthenticationConverter> authenticationConverterProvider) {
    return new AdapterModule_ProvideProfileApiAdapterFactory(module, publishingServiceProvider, profileConverterProvider, authenticationConverterProvider);
  }
}
