/*
 * Supplies a RequestInterceptor from ServiceModule.provideVidioRequestInterceptor, which takes no
 * inputs, so only the module reference is stored.
 */
package com.talnora.liputan6.android.injection.module;

import dagger.internal.Factory;

import retrofit.RequestInterceptor;

public final class ServiceModule_ProvidesVidioInterceptorFactory implements Factory<RequestInterceptor> {
  private final ServiceModule module;

  private ServiceModule_ProvidesVidioInterceptorFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RequestInterceptor get() {
    // No interceptor is cached: each get() calls the module again, and a null result throws a
    // NullPointerException.
    RequestInterceptor provided = module.provideVidioRequestInterceptor();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RequestInterceptor> create(ServiceModule module) {
    return new ServiceModule_ProvidesVidioInterceptorFactory(module);
  }
}
