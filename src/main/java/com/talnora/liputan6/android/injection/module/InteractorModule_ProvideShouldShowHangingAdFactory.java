/*
 * Supplies ShouldShowHangingAd objects to injection by handing an AdsStorage, an AdRemoteConfig
 * and a Scheduler to InteractorModule.provideShouldShowHangingAd. The three dependencies stay
 * behind Providers and are resolved only when get() runs, in the order storage, remote config,
 * scheduler. create is the public way to build the factory. get() keeps no instance and throws if
 * the module returns null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.preference.AdsStorage;
import com.talnora.liputan6.android.adapter.remote.AdRemoteConfig;
import com.talnora.liputan6.android.interactor.ShouldShowHangingAd;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class InteractorModule_ProvideShouldShowHangingAdFactory implements Factory<ShouldShowHangingAd> {
    private final InteractorModule module;
    private final Provider<AdsStorage> adsStorageProvider;
    /**
     * Holds the source of remote ad settings, resolved through its Provider on each get() call.
     */
    private final Provider<AdRemoteConfig> adRemoteConfigProvider;
    private final Provider<Scheduler> schedulerProvider;

    @Override
    public final ShouldShowHangingAd get() {
        ShouldShowHangingAd instance = module.provideShouldShowHangingAd(adsStorageProvider.get(), adRemoteConfigProvider.get(), schedulerProvider.get());
        if (instance == null) {
            // A null from the module is reported here as a NullPointerException.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvideShouldShowHangingAdFactory(InteractorModule module, Provider<AdsStorage> adsStorageProvider, Provider<AdRemoteConfig> adRemoteConfigProvider, Provider<Scheduler> schedulerProvider) {
        // Each argument is asserted non-null, which only takes effect with assertions enabled.
        assert module != null;
        this.module = module;
        assert adsStorageProvider != null;
        this.adsStorageProvider = adsStorageProvider;
        assert adRemoteConfigProvider != null;
        this.adRemoteConfigProvider = adRemoteConfigProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<ShouldShowHangingAd> create(InteractorModule module, Provider<AdsStorage> adsStorageProvider, Provider<AdRemoteConfig> adRemoteConfigProvider, Provider<Scheduler> schedulerProvider) {
        return new InteractorModule_ProvideShouldShowHangingAdFactory(module, adsStorageProvider, adRemoteConfigProvider, schedulerProvider);
    }
}
