package com.talnora.liputan6.android.v3.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces SharedPreferences from a Context through PreferenceModule.provideSharedPreferences,
 * asking the module again on each get call. ControllerModule_ProvideVersionControllerFactory takes
 * a provider of this same type. A null result raises NullPointerException.
 */
public final class PreferenceModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final PreferenceModule module;

  private final Provider<Context> contextProvider;

  private PreferenceModule_ProvideSharedPreferencesFactory(PreferenceModule module,
      Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {  
    // The Context is fetched first, and no preferences instance is stored by this factory.
    SharedPreferences result = module.provideSharedPreferences(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SharedPreferences> create(PreferenceModule module,
      Provider<Context> contextProvider) {  
    return new PreferenceModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }
}
