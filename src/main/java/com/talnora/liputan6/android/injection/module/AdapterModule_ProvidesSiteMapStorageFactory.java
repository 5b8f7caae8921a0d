/*
 * Turns SharedPreferences into a SiteMapStorage through AdapterModule.provideSiteMapStorage. The
 * module and the preferences provider are fixed when create runs and are never replaced. get()
 * reads the preferences on every call and keeps no copy of the storage it returns.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.SharedPreferences;

import com.talnora.liputan6.android.adapter.storage.SiteMapStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesSiteMapStorageFactory implements Factory<SiteMapStorage> {
  private final AdapterModule module;
  private final Provider<SharedPreferences> preferencesProvider;
  
  private AdapterModule_ProvidesSiteMapStorageFactory(
      AdapterModule module, Provider<SharedPreferences> preferencesProvider) {
    // With assertions disabled these checks do nothing. A null passed to create then shows up only
    // when get() first dereferences it.
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final SiteMapStorage get() {
    // The preferences are requested before the module method runs, so a provider failure means
    // provideSiteMapStorage is never called.
    SiteMapStorage result = module.provideSiteMapStorage(preferencesProvider.get());
    // Rejects a null from provideSiteMapStorage, so the failure points at the provider rather
    // than at a later use.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SiteMapStorage> create(
      AdapterModule module, Provider<SharedPreferences> preferencesProvider) {
    return new AdapterModule_ProvidesSiteMapStorageFactory(module, preferencesProvider);
  }
}
