/*
 * Provides a Retrofit RequestInterceptor from ServiceModule.providePublishingRequestInterceptor,
 * feeding it an Integer resolved at get() time and a String provider.
 */
package com.talnora.liputan6.android.injection.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class ServiceModule_ProvideInterceptorFactory implements Factory<RequestInterceptor> {
  private final ServiceModule module;

  private final Provider<Integer> intProvider;

  private final Provider<String> stringProvider;

  private ServiceModule_ProvideInterceptorFactory(
      ServiceModule module, Provider<Integer> intProvider, Provider<String> stringProvider) {
    assert module != null;
    this.module = module;
    assert intProvider != null;
    this.intProvider = intProvider;
    assert stringProvider != null;
    this.stringProvider = stringProvider;
  }

  @Override
  public RequestInterceptor get() {
    RequestInterceptor provided =
        module.providePublishingRequestInterceptor(intProvider.get(), stringProvider);
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Takes the providers in the same order as the constructor: the Integer provider first, then the
   * String provider.
   */
  public static Factory<RequestInterceptor> create(
      ServiceModule module, Provider<Integer> intProvider, Provider<String> stringProvider) {
    return new ServiceModule_ProvideInterceptorFactory(module, intProvider, stringProvider);
  }
}
