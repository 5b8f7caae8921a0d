/*
 * Supplies an AhoyService from ServiceModule.provideAhoyService. That method takes no arguments,
 * so the factory holds only the module.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.apis.AhoyService;

import dagger.internal.Factory;

public final class ServiceModule_ProvidesPlentyServiceFactory implements Factory<AhoyService> {
  private final ServiceModule module;

  private ServiceModule_ProvidesPlentyServiceFactory(ServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AhoyService get() {
    // The module is called again on every get(), and a null result throws instead of being
    // returned.
    AhoyService provided = module.provideAhoyService();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AhoyService> create(ServiceModule module) {
    return new ServiceModule_ProvidesPlentyServiceFactory(module);
  }
}
