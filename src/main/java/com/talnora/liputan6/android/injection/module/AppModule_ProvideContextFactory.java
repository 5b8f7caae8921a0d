package com.talnora.liputan6.android.injection.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Supplies the application Context with no dependencies. Written with AppModule's provideContext in the form of
 * the committed factories: the other modules' factories take a Provider of it.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private AppModule_ProvideContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final Context get() {
    Context result = module.provideContext();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }
}
