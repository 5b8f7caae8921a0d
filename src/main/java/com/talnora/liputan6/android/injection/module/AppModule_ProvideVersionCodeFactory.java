/*
 * Supplies an Integer that AppModule.provideVersionCode derives from a Context drawn from its
 * provider on each get().
 */
package com.talnora.liputan6.android.injection.module;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideVersionCodeFactory implements Factory<Integer> {
  private final AppModule module;
  private final Provider<Context> contextProvider;
  
  private AppModule_ProvideVersionCodeFactory(
      AppModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Integer get() {
    // Because the binding is a boxed Integer, the module can return null, which a primitive int
    // could not hold. The check below keeps callers from unboxing a null.
    Integer result = module.provideVersionCode(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Integer> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideVersionCodeFactory(module, contextProvider);
  }
}
