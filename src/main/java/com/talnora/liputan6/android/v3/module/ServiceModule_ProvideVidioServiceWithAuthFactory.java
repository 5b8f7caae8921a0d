package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.apis.VidioService;

import dagger.internal.Factory;

public final class ServiceModule_ProvideVidioServiceWithAuthFactory implements Factory<VidioService> {
  private final ServiceModule module;

  private ServiceModule_ProvideVidioServiceWithAuthFactory(ServiceModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public VidioService get() {  
    // This calls the authorized variant. Switching it to provideVidioService would silently drop
    // the header.
    VidioService result = module.provideVidioServiceWithAuth();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<VidioService> create(ServiceModule module) {  
    return new ServiceModule_ProvideVidioServiceWithAuthFactory(module);
  }
}
