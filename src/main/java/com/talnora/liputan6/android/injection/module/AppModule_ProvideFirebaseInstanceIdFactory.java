/*
 * Exposes AppModule.provideFirebaseInstanceId as a Factory whose only input is the module. get()
 * forwards the call each time and turns a null result into a NullPointerException.
 */
package com.talnora.liputan6.android.injection.module;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Factory;

public final class AppModule_ProvideFirebaseInstanceIdFactory implements Factory<FirebaseInstanceId> {
  private final AppModule module;
  
  private AppModule_ProvideFirebaseInstanceIdFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public final FirebaseInstanceId get() {
    // Whether each call yields the same FirebaseInstanceId is up to provideFirebaseInstanceId;
    // this factory adds no caching.
    FirebaseInstanceId result = module.provideFirebaseInstanceId();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<FirebaseInstanceId> create(AppModule module) {
    return new AppModule_ProvideFirebaseInstanceIdFactory(module);
  }
}
