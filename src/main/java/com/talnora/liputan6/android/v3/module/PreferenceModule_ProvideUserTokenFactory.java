package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces the user token String by passing a PreferenceAdapter to
 * PreferenceModule.provideUserToken on every get call. ServiceModule receives the token as a
 * Provider<String> and only calls get inside its interceptor's provideUserToken. Because of that,
 * the token is looked up when that method runs, not when the service is built.
 */
public final class PreferenceModule_ProvideUserTokenFactory implements Factory<String> {
  private final PreferenceModule module;

  private final Provider<PreferenceAdapter> preferenceAdapterProvider;

  private PreferenceModule_ProvideUserTokenFactory(PreferenceModule module,
      Provider<PreferenceAdapter> preferenceAdapterProvider) {  
    assert module != null;
    this.module = module;
    assert preferenceAdapterProvider != null;
    this.preferenceAdapterProvider = preferenceAdapterProvider;
  }

  @Override
  public String get() {  
    String result = module.provideUserToken(preferenceAdapterProvider.get());
    // A null token is rejected here. The module must therefore return a non-null String even when
    // no token is stored.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<String> create(PreferenceModule module,
      Provider<PreferenceAdapter> preferenceAdapterProvider) {  
    return new PreferenceModule_ProvideUserTokenFactory(module, preferenceAdapterProvider);
  }
}
