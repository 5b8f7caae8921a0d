/*
 * Supplies a PushCache built by UtilModule.providesPushCache from SharedPreferences. The
 * preferences are pulled from their provider on every get(), so the module receives whatever that
 * provider currently returns. A null cache is rejected before it is injected.
 */
package com.talnora.liputan6.android.v3.module;

import android.content.SharedPreferences;

import com.talnora.liputan6.android.util.PushCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UtilModule_ProvidesPushCacheFactory implements Factory<PushCache> {
  private final UtilModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private UtilModule_ProvidesPushCacheFactory(UtilModule module,
                                             Provider<SharedPreferences> sharedPreferencesProvider) {
    assert module != null;
    this.module = module;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override public PushCache get() {
    // The SharedPreferences are fetched here rather than in create(), so they are only obtained
    // once a PushCache is actually requested.
    PushCache provided = module.providesPushCache(sharedPreferencesProvider.get());
    // A null cache causes a NullPointerException at this point instead of at its first use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PushCache> create(UtilModule module,
                                          Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UtilModule_ProvidesPushCacheFactory(module, sharedPreferencesProvider);
  }
}
