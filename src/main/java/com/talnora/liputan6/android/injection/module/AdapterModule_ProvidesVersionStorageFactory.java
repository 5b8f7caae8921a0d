/*
 * Creates VersionStorage from remote configuration and stored preferences by calling
 * AdapterModule.provideVersionStorage inside get(). The module and the two providers are final
 * fields, set once by the private constructor. create is the public entry that wires them.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnora.liputan6.android.adapter.storage.VersionStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds VersionStorage from FirebaseRemoteConfig and SharedPreferences. The remote config comes
 * first, matching the parameter order of provideVersionStorage.
 */
public final class AdapterModule_ProvidesVersionStorageFactory implements Factory<VersionStorage> {
  private final AdapterModule module;
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  
  private AdapterModule_ProvidesVersionStorageFactory(
      AdapterModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert remoteConfigProvider != null;
    // Only the provider is kept, so FirebaseRemoteConfig is first requested when get() runs, not
    // when the factory is created.
    this.remoteConfigProvider = remoteConfigProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final VersionStorage get() {
    VersionStorage result =
        module.provideVersionStorage(remoteConfigProvider.get(), preferencesProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<VersionStorage> create(
      AdapterModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<SharedPreferences> preferencesProvider) {
    // create passes its arguments straight to the constructor in the same order. Because the two
    // providers have different types, swapping them at a call site does not compile.
    return new AdapterModule_ProvidesVersionStorageFactory(
        module, remoteConfigProvider, preferencesProvider);
  }
}
