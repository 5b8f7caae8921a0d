/*
 * Supplies a GTMProvider by gathering a Context, a UserStorage and an enabled flag from three
 * providers and passing them to the module's provideGTMProvider. create feeds the module and
 * providers to the private constructor; get queries all three providers again on every call and
 * keeps no result.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.Context;

import com.talnora.liputan6.android.adapter.storage.UserStorage;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesGTMProviderFactory implements Factory<GTMProvider> {
  private final AdapterModule module;
  private final Provider<Context> contextProvider;
  private final Provider<UserStorage> userStorageProvider;
  private final Provider<Boolean> enabledProvider;

  @Override
  public GTMProvider get() {
    // Providers are queried left to right; unboxing the Boolean means a null flag throws
    // NullPointerException before provideGTMProvider is reached.
    GTMProvider provider =
        module.provideGTMProvider(
            contextProvider.get(), userStorageProvider.get(), enabledProvider.get().booleanValue());
    // A null GTMProvider is rejected with a NullPointerException.
    if (provider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provider;
  }

  public static Factory<GTMProvider> create(
      AdapterModule module,
      Provider<Context> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<Boolean> enabledProvider) {
    return new AdapterModule_ProvidesGTMProviderFactory(
        module, contextProvider, userStorageProvider, enabledProvider);
  }

  private AdapterModule_ProvidesGTMProviderFactory(
      AdapterModule module,
      Provider<Context> contextProvider,
      Provider<UserStorage> userStorageProvider,
      Provider<Boolean> enabledProvider) {
    // These asserts apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userStorageProvider != null;
    this.userStorageProvider = userStorageProvider;
    assert enabledProvider != null;
    this.enabledProvider = enabledProvider;
  }
}
