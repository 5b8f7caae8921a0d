package com.talnora.liputan6.android.v3.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Written in the form of the generated Dagger factories beside it (DaggerManagerFactory and
 * DaggerBaseController_ServiceFactory call it): supplies the app's Context, the root input of both
 * graphs. Each get() calls the module again.
 */
public final class AndroidModule_ProvideContextFactory implements Factory<Context> {
  private final AndroidModule module;

  private AndroidModule_ProvideContextFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context result = module.provideContext();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Context> create(AndroidModule module) {
    return new AndroidModule_ProvideContextFactory(module);
  }
}
