/*
 * Builds SetLastCloseHangingAd objects through InteractorModule.provideSetLastCloseHangingAd, from
 * an AdsStorage and a Scheduler supplied by Providers. The factory is obtained through create. It
 * answers each get() with a new call into the module and a null check, storing no result between
 * calls.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.preference.AdsStorage;
import com.talnora.liputan6.android.interactor.SetLastCloseHangingAd;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class InteractorModule_ProvideSetLastCloseHangingAdFactory implements Factory<SetLastCloseHangingAd> {
    private final InteractorModule module;
    /**
     * The same AdsStorage type also feeds the other ad factories in this package; whether they
     * share one instance depends on how this Provider is bound.
     */
    private final Provider<AdsStorage> adsStorageProvider;
    private final Provider<Scheduler> schedulerProvider;

    @Override
    public final SetLastCloseHangingAd get() {
        SetLastCloseHangingAd instance = module.provideSetLastCloseHangingAd(adsStorageProvider.get(), schedulerProvider.get());
        if (instance == null) {
            // Throws rather than returning null, so the class being injected never receives a
            // missing SetLastCloseHangingAd.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvideSetLastCloseHangingAdFactory(InteractorModule module, Provider<AdsStorage> adsStorageProvider, Provider<Scheduler> schedulerProvider) {
        assert module != null;
        this.module = module;
        assert adsStorageProvider != null;
        this.adsStorageProvider = adsStorageProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<SetLastCloseHangingAd> create(InteractorModule module, Provider<AdsStorage> adsStorageProvider, Provider<Scheduler> schedulerProvider) {
        return new InteractorModule_ProvideSetLastCloseHangingAdFactory(module, adsStorageProvider, schedulerProvider);
    }
}
