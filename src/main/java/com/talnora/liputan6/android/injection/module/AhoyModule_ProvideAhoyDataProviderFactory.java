/*
 * Yields the AnalisisDotIoReporter.IAnalisisDotIoDataProvider that
 * AhoyModule.provideAhoyDataProvider builds from an Android Context. The context is pulled from
 * its provider each time get() runs. The module's result passes a null check before it is
 * returned, and no field changes after construction.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.Context;

import com.kmklabs.reporting.reporter.AnalisisDotIoReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AhoyModule_ProvideAhoyDataProviderFactory implements Factory<AnalisisDotIoReporter.IAnalisisDotIoDataProvider> {
  private final AhoyModule module;
  private final Provider<Context> contextProvider;
  
  private AhoyModule_ProvideAhoyDataProviderFactory(
      AhoyModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final AnalisisDotIoReporter.IAnalisisDotIoDataProvider get() {
    // Each call goes back to the module, so this factory does not decide whether callers share one
    // data provider.
    AnalisisDotIoReporter.IAnalisisDotIoDataProvider result =
        module.provideAhoyDataProvider(contextProvider.get());
    // A null from the module becomes a NullPointerException here, rather than a null data provider
    // handed to whatever injects it.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AnalisisDotIoReporter.IAnalisisDotIoDataProvider> create(
      AhoyModule module, Provider<Context> contextProvider) {
    return new AhoyModule_ProvideAhoyDataProviderFactory(module, contextProvider);
  }
}
