/*
 * Supplies an AdsStorage by handing the SharedPreferences from its provider to the module's
 * provideAdsStorage; create builds the factory, and get calls the module afresh every time.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.SharedPreferences;

import com.talnora.liputan6.android.adapter.preference.AdsStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesAdsStorageFactory implements Factory<AdsStorage> {
  private final AdapterModule module;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  @Override
  public AdsStorage get() {
    // The preferences are fetched from the provider on each get, before the module runs.
    AdsStorage storage = module.provideAdsStorage(sharedPreferencesProvider.get());
    // A null storage fails here with a NullPointerException, so an injected AdsStorage is never
    // null.
    if (storage == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return storage;
  }

  public static Factory<AdsStorage> create(
      AdapterModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AdapterModule_ProvidesAdsStorageFactory(module, sharedPreferencesProvider);
  }

  private AdapterModule_ProvidesAdsStorageFactory(
      AdapterModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Only enforced when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }
}
