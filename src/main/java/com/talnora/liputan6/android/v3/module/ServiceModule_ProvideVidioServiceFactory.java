package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.apis.VidioService;

import dagger.internal.Factory;

/**
 * Wraps ServiceModule.provideVidioService, the unqualified VidioService with no Authorization
 * header. Each get call builds a fresh RestAdapter-backed instance, and a null result raises
 * NullPointerException.
 */
public final class ServiceModule_ProvideVidioServiceFactory implements Factory<VidioService> {
  private final ServiceModule module;

  private ServiceModule_ProvideVidioServiceFactory(ServiceModule module) {  
    // This check is active only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public VidioService get() {  
    VidioService result = module.provideVidioService();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<VidioService> create(ServiceModule module) {  
    return new ServiceModule_ProvideVidioServiceFactory(module);
  }
}
