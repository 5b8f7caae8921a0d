/*
 * Wraps AdapterModule.provideUserStorage so the injection graph can ask for UserStorage through
 * the Factory interface. The only input is SharedPreferences, which get() draws from its provider.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.SharedPreferences;

import com.talnora.liputan6.android.adapter.storage.UserStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies UserStorage from SharedPreferences. This factory keeps no instance, so repeated get()
 * calls run provideUserStorage each time.
 */
public final class AdapterModule_ProvidesUserStorageFactory implements Factory<UserStorage> {
  private final AdapterModule module;
  private final Provider<SharedPreferences> preferencesProvider;
  
  private AdapterModule_ProvidesUserStorageFactory(
      AdapterModule module, Provider<SharedPreferences> preferencesProvider) {
    // Asserts here check only when assertions are enabled. Otherwise a null argument to create
    // first fails inside get().
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final UserStorage get() {
    // The preferences are obtained first and the storage is built after. An exception from the
    // provider means provideUserStorage never runs.
    UserStorage result = module.provideUserStorage(preferencesProvider.get());
    if (result == null) {
      // A null from provideUserStorage is never returned to a caller; it is thrown as a
      // NullPointerException at this point.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<UserStorage> create(
      AdapterModule module, Provider<SharedPreferences> preferencesProvider) {
    return new AdapterModule_ProvidesUserStorageFactory(module, preferencesProvider);
  }
}
