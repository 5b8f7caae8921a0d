/*
 * Supplies SharedPreferences by resolving an Android Context and passing it to
 * PreferenceModule.provideSharedPreferences. A null result is turned into a NullPointerException.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferenceModule module;

  private final Provider<Context> context;

  private PreferenceModule_ProvideSharedPreferencesFactory(
      PreferenceModule module, Provider<Context> context) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
  }

  @Override
  public SharedPreferences get() {
    // The Context is fetched on each get(). Which Context the module receives depends on the
    // provider bound in create(), not on this class.
    SharedPreferences provided = module.provideSharedPreferences(context.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(
      PreferenceModule module, Provider<Context> context) {
    return new PreferenceModule_ProvideSharedPreferencesFactory(module, context);
  }
}
