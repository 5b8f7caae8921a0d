/*
 * Creates ShouldShowInterstitialAd objects from an AdsStorage and an AdRemoteConfig, both taken
 * from Providers, by calling InteractorModule.provideShouldShowInterstitialAd. Unlike the
 * hanging-ad factory, this one passes no Scheduler. Each get() call asks the module anew and
 * throws on a null result, and create is the only way to make the factory.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.preference.AdsStorage;
import com.talnora.liputan6.android.adapter.remote.AdRemoteConfig;
import com.talnora.liputan6.android.interactor.ShouldShowInterstitialAd;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvideShouldShowInterstitialAdFactory implements Factory<ShouldShowInterstitialAd> {
    private final InteractorModule module;
    private final Provider<AdsStorage> adsStorageProvider;
    private final Provider<AdRemoteConfig> adRemoteConfigProvider;

    @Override
    public final ShouldShowInterstitialAd get() {
        // Arguments are evaluated left to right, so the AdsStorage is resolved before the
        // AdRemoteConfig.
        ShouldShowInterstitialAd instance = module.provideShouldShowInterstitialAd(adsStorageProvider.get(), adRemoteConfigProvider.get());
        if (instance == null) {
            // Failing here keeps a null ShouldShowInterstitialAd from being injected.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvideShouldShowInterstitialAdFactory(InteractorModule module, Provider<AdsStorage> adsStorageProvider, Provider<AdRemoteConfig> adRemoteConfigProvider) {
        assert module != null;
        this.module = module;
        assert adsStorageProvider != null;
        this.adsStorageProvider = adsStorageProvider;
        assert adRemoteConfigProvider != null;
        this.adRemoteConfigProvider = adRemoteConfigProvider;
    }

    public static Factory<ShouldShowInterstitialAd> create(InteractorModule module, Provider<AdsStorage> adsStorageProvider, Provider<AdRemoteConfig> adRemoteConfigProvider) {
        return new InteractorModule_ProvideShouldShowInterstitialAdFactory(module, adsStorageProvider, adRemoteConfigProvider);
    }
}
