/*
 * Provides SetLastOpenInterstitialAd objects by passing an AdsStorage and a Scheduler, fetched
 * from two Providers, to InteractorModule.provideSetLastOpenInterstitialAd. The static create
 * method is the only path to the constructor. get() repeats the module call each time and rejects
 * null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.preference.AdsStorage;
import com.talnora.liputan6.android.interactor.SetLastOpenInterstitialAd;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class InteractorModule_ProvideSetLastOpenInterstitialAdFactory implements Factory<SetLastOpenInterstitialAd> {
    private final InteractorModule module;
    private final Provider<AdsStorage> adsStorageProvider;
    private final Provider<Scheduler> schedulerProvider;

    /**
     * Nothing is cached: calling get() twice asks the module twice and returns whatever each call
     * produced.
     */
    @Override
    public final SetLastOpenInterstitialAd get() {
        SetLastOpenInterstitialAd instance = module.provideSetLastOpenInterstitialAd(adsStorageProvider.get(), schedulerProvider.get());
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvideSetLastOpenInterstitialAdFactory(InteractorModule module, Provider<AdsStorage> adsStorageProvider, Provider<Scheduler> schedulerProvider) {
        // The assertion on each argument runs only when assertions are enabled in the JVM; with
        // them off, arguments are stored as given.
        assert module != null;
        this.module = module;
        assert adsStorageProvider != null;
        this.adsStorageProvider = adsStorageProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<SetLastOpenInterstitialAd> create(InteractorModule module, Provider<AdsStorage> adsStorageProvider, Provider<Scheduler> schedulerProvider) {
        return new InteractorModule_ProvideSetLastOpenInterstitialAdFactory(module, adsStorageProvider, schedulerProvider);
    }
}
