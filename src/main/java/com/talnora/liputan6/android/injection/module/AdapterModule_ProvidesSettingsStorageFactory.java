/*
 * Produces a SettingsStorage by handing the SharedPreferences from its provider to
 * AdapterModule.provideSettingsStorage on every get() call. Construction goes only through the
 * static create, since the constructor is private.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.SharedPreferences;

import com.talnora.liputan6.android.adapter.storage.SettingsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesSettingsStorageFactory implements Factory<SettingsStorage> {
  private final AdapterModule module;
  private final Provider<SharedPreferences> preferencesProvider;
  
  private AdapterModule_ProvidesSettingsStorageFactory(
      AdapterModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final SettingsStorage get() {
    SettingsStorage result = module.provideSettingsStorage(preferencesProvider.get());
    // Makes a provider method that returns null fail here, with a message naming the @Provides
    // rule, instead of a null SettingsStorage reaching the class that asked for it.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SettingsStorage> create(
      AdapterModule module, Provider<SharedPreferences> preferencesProvider) {
    return new AdapterModule_ProvidesSettingsStorageFactory(module, preferencesProvider);
  }
}
