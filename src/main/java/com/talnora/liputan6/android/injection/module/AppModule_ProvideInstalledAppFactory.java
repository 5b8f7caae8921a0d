/*
 * Builds an InstalledApp from an Android Context by way of AppModule.provideInstalledApp. The
 * factory stores only the context provider, and the Context is first requested when get() runs. A
 * null InstalledApp is rejected with a NullPointerException.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.Context;

import com.talnora.liputan6.android.adapter.platform.InstalledApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideInstalledAppFactory implements Factory<InstalledApp> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  
  private AppModule_ProvideInstalledAppFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final InstalledApp get() {
    // The Context is fetched again on each call, so get() uses whatever the provider yields at
    // that moment.
    InstalledApp result = module.provideInstalledApp(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<InstalledApp> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideInstalledAppFactory(module, contextProvider);
  }
}
