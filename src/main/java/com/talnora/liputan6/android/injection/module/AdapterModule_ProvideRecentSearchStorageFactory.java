/*
 * Supplies a RecentSearchStorage by handing the SharedPreferences from its provider to the
 * module's provideRecentSearchStorage. create is the only way to build one, since the constructor
 * is private; get calls the module again on every request and keeps no instance.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.SharedPreferences;

import com.talnora.liputan6.android.adapter.storage.RecentSearchStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvideRecentSearchStorageFactory
        implements Factory<RecentSearchStorage> {
    private final AdapterModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    @Override
    public RecentSearchStorage get() {
        // The SharedPreferences provider is read before the module method runs, so a failure there
        // stops get before any storage is built.
        RecentSearchStorage storage = module.provideRecentSearchStorage(sharedPreferencesProvider.get());
        // Null is refused with a NullPointerException rather than returned.
        if (storage == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return storage;
    }

    public static Factory<RecentSearchStorage> create(AdapterModule module,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        return new AdapterModule_ProvideRecentSearchStorageFactory(module,
                sharedPreferencesProvider);
    }

    private AdapterModule_ProvideRecentSearchStorageFactory(AdapterModule module,
            Provider<SharedPreferences> sharedPreferencesProvider) {
        assert module != null;
        this.module = module;
        assert sharedPreferencesProvider != null;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }
}
