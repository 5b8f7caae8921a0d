/*
 * Hands out the FirebaseRemoteConfig returned by AppModule.provideFirebaseRemoteConfig. The module
 * is the only dependency, and get() repeats the module call on every use before checking the
 * result for null.
 */
package com.talnora.liputan6.android.injection.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

public final class AppModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;
  
  private AppModule_ProvideFirebaseRemoteConfigFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final FirebaseRemoteConfig get() {
    FirebaseRemoteConfig result = module.provideFirebaseRemoteConfig();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * dagger.internal.Factory extends javax.inject.Provider, so the value returned here can be
   * passed wherever a Provider<FirebaseRemoteConfig> is expected.
   */
  public static Factory<FirebaseRemoteConfig> create(AppModule module) {
    return new AppModule_ProvideFirebaseRemoteConfigFactory(module);
  }
}
