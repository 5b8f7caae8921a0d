/*
 * Builds a PushNotificationStorage from SharedPreferences and a FirebaseInstanceId through
 * AdapterModule.providePushNotificationStorage. Both inputs are fetched from their providers
 * inside get() rather than stored, so each call uses whatever those providers yield at that
 * moment. A null result becomes a NullPointerException instead of being passed on.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.SharedPreferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.talnora.liputan6.android.adapter.storage.PushNotificationStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesPushNotificationStorageFactory implements Factory<PushNotificationStorage> {
  private final AdapterModule module;
  private final Provider<SharedPreferences> preferencesProvider;
  /**
   * Feeds the second parameter of providePushNotificationStorage; the constructor and create take
   * it in that same position.
   */
  private final Provider<FirebaseInstanceId> instanceIdProvider;
  
  private AdapterModule_ProvidesPushNotificationStorageFactory(
      AdapterModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<FirebaseInstanceId> instanceIdProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert instanceIdProvider != null;
    this.instanceIdProvider = instanceIdProvider;
  }

  @Override
  public final PushNotificationStorage get() {
    PushNotificationStorage result =
        module.providePushNotificationStorage(preferencesProvider.get(), instanceIdProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PushNotificationStorage> create(
      AdapterModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<FirebaseInstanceId> instanceIdProvider) {
    return new AdapterModule_ProvidesPushNotificationStorageFactory(
        module, preferencesProvider, instanceIdProvider);
  }
}
