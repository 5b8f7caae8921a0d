/*
 * Provides a String that AuthModule.provideUserToken produces from SharedPreferences, fetching the
 * preferences on each get(). A null result is refused with a NullPointerException, so anything
 * injecting this String never receives null.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthModule_ProvideUserTokenFactory implements Factory<String> {
  private final AuthModule module;
  private final Provider<SharedPreferences> preferencesProvider;
  
  private AuthModule_ProvideUserTokenFactory(
      AuthModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final String get() {
    // The check below tests only for null, so an empty String from the module is returned
    // unchanged.
    String result = module.provideUserToken(preferencesProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<String> create(
      AuthModule module, Provider<SharedPreferences> preferencesProvider) {
    return new AuthModule_ProvideUserTokenFactory(module, preferencesProvider);
  }
}
