package com.talnora.liputan6.android.v3.module;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnora.liputan6.android.controllers.VersionController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles a VersionController from four inputs, fetched freshly on every get call: a Context,
 * FirebaseRemoteConfig, SharedPreferences, and an Integer version code. These inputs match the
 * types produced by the AndroidModule and PreferenceModule factories in this package. The factory
 * only stores the module and the four providers, and it rejects a null controller with a
 * NullPointerException.
 */
public final class ControllerModule_ProvideVersionControllerFactory implements Factory<VersionController> {
  private final ControllerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * This Integer is passed through unchanged to provideVersionController.
   */
  private final Provider<Integer> versionCodeProvider;

  private ControllerModule_ProvideVersionControllerFactory(ControllerModule module,
      Provider<Context> contextProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Integer> versionCodeProvider) {  
    // All four provider checks depend on assertions being enabled. Without them, a null provider
    // only fails when get is called.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert firebaseRemoteConfigProvider != null;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert versionCodeProvider != null;
    this.versionCodeProvider = versionCodeProvider;
  }

  @Override
  public VersionController get() {  
    // Arguments are evaluated left to right: context, remote config, preferences, then version
    // code. If one provider throws, the providers after it are not called and the module method
    // never runs.
    VersionController result = module.provideVersionController(contextProvider.get(), firebaseRemoteConfigProvider.get(), sharedPreferencesProvider.get(), versionCodeProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * The parameter order must match the private constructor. Because all four provider types
   * differ, a swapped argument is caught at compile time.
   */
  public static Factory<VersionController> create(ControllerModule module,
      Provider<Context> contextProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Integer> versionCodeProvider) {  
    return new ControllerModule_ProvideVersionControllerFactory(module, contextProvider, firebaseRemoteConfigProvider, sharedPreferencesProvider, versionCodeProvider);
  }
}
