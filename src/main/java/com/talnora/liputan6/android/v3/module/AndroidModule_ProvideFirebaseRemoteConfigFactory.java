/*
 * Wraps AndroidModule.provideFirebaseRemoteConfig as a factory with no inputs. Each get call asks
 * the module again and turns a null result into a NullPointerException.
 */
package com.talnora.liputan6.android.v3.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

public final class AndroidModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final AndroidModule module;

  private AndroidModule_ProvideFirebaseRemoteConfigFactory(AndroidModule module) {  
    // The assert only runs when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {  
    FirebaseRemoteConfig result = module.provideFirebaseRemoteConfig();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<FirebaseRemoteConfig> create(AndroidModule module) {  
    return new AndroidModule_ProvideFirebaseRemoteConfigFactory(module);
  }
}
