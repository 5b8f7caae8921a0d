/*
 * Creates a VidioService by resolving a RequestInterceptor and passing it to
 * ServiceModule.provideVidioService. The RequestInterceptor provider passed to create() decides
 * which interceptor the service gets.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.apis.VidioService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class ServiceModule_ProvideVidioServiceFactory implements Factory<VidioService> {
  private final ServiceModule module;

  /**
   * Resolved on every get(); no service instance is kept here.
   */
  private final Provider<RequestInterceptor> requestInterceptor;

  private ServiceModule_ProvideVidioServiceFactory(
      ServiceModule module, Provider<RequestInterceptor> requestInterceptor) {
    assert module != null;
    this.module = module;
    assert requestInterceptor != null;
    this.requestInterceptor = requestInterceptor;
  }

  @Override
  public VidioService get() {
    // A null service is rejected here rather than returned to the caller.
    VidioService provided = module.provideVidioService(requestInterceptor.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VidioService> create(
      ServiceModule module, Provider<RequestInterceptor> requestInterceptor) {
    return new ServiceModule_ProvideVidioServiceFactory(module, requestInterceptor);
  }
}
