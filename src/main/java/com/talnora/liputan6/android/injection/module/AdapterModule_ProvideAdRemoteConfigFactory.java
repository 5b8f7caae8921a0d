/*
 * Supplies an AdRemoteConfig to Dagger by passing the FirebaseRemoteConfig from its provider to
 * the module's provideAdRemoteConfig. create builds the factory, and get reruns the module method
 * on every call, caching nothing here.
 */
package com.talnora.liputan6.android.injection.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talnora.liputan6.android.adapter.remote.AdRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvideAdRemoteConfigFactory
        implements Factory<AdRemoteConfig> {
    private final AdapterModule module;
    private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

    @Override
    public AdRemoteConfig get() {
        AdRemoteConfig config = module.provideAdRemoteConfig(firebaseRemoteConfigProvider.get());
        // A null from the module becomes a NullPointerException here, so callers never receive
        // null.
        if (config == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return config;
    }

    public static Factory<AdRemoteConfig> create(AdapterModule module,
            Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
        return new AdapterModule_ProvideAdRemoteConfigFactory(module,
                firebaseRemoteConfigProvider);
    }

    private AdapterModule_ProvideAdRemoteConfigFactory(AdapterModule module,
            Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
        // Asserts run only with assertions enabled; otherwise a null argument is stored and fails
        // later, in get.
        assert module != null;
        this.module = module;
        assert firebaseRemoteConfigProvider != null;
        this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
    }
}
