/*
 * Supplies PreferenceAdapter instances to Dagger by passing the SharedPreferences from its
 * provider to the module's providePreferenceAdapter. It is obtained via create, since the
 * constructor is private.
 */
package com.talnora.liputan6.android.v3.module;

import android.content.SharedPreferences;

import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidePreferenceAdapterFactory implements Factory<PreferenceAdapter> {
  private final AdapterModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  @Override
  public PreferenceAdapter get() {
    PreferenceAdapter provided = module.providePreferenceAdapter(sharedPreferencesProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private AdapterModule_ProvidePreferenceAdapterFactory(AdapterModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    // Only checked with assertions enabled.
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static Factory<PreferenceAdapter> create(AdapterModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AdapterModule_ProvidePreferenceAdapterFactory(module, sharedPreferencesProvider);
  }
}
