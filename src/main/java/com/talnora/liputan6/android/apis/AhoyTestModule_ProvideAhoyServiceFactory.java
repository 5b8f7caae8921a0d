package com.talnora.liputan6.android.apis;

import dagger.internal.Factory;

/**
 * Supplies the AhoyService of AhoyTestModule. It has no dependencies, and each get() asks the module again.
 */
public final class AhoyTestModule_ProvideAhoyServiceFactory implements Factory<AhoyService> {
  private final AhoyTestModule module;

  private AhoyTestModule_ProvideAhoyServiceFactory(AhoyTestModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AhoyService get() {
    AhoyService result = module.provideAhoyService();
    // The binding is not nullable, so a null result throws.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AhoyService> create(AhoyTestModule module) {
    return new AhoyTestModule_ProvideAhoyServiceFactory(module);
  }
}
