/*
 * Supplies SaveSiteMap objects by giving a SiteMapStorage and a Scheduler, drawn from their
 * Providers, to InteractorModule.provideSaveSiteMap. create builds the factory around the module
 * and the two Providers. Every get() call goes back to the module and throws if it returns null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.storage.SiteMapStorage;
import com.talnora.liputan6.android.interactor.SaveSiteMap;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class InteractorModule_ProvideSaveSiteMapFactory implements Factory<SaveSiteMap> {
    private final InteractorModule module;
    private final Provider<SiteMapStorage> siteMapStorageProvider;
    private final Provider<Scheduler> schedulerProvider;

    @Override
    public final SaveSiteMap get() {
        // The storage is taken first, then the scheduler, following Java's left-to-right argument
        // order.
        SaveSiteMap instance = module.provideSaveSiteMap(siteMapStorageProvider.get(), schedulerProvider.get());
        if (instance == null) {
            // Guards the non-null contract of the module method: a null SaveSiteMap stops here
            // with a NullPointerException.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvideSaveSiteMapFactory(InteractorModule module, Provider<SiteMapStorage> siteMapStorageProvider, Provider<Scheduler> schedulerProvider) {
        assert module != null;
        this.module = module;
        assert siteMapStorageProvider != null;
        this.siteMapStorageProvider = siteMapStorageProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public static Factory<SaveSiteMap> create(InteractorModule module, Provider<SiteMapStorage> siteMapStorageProvider, Provider<Scheduler> schedulerProvider) {
        return new InteractorModule_ProvideSaveSiteMapFactory(module, siteMapStorageProvider, schedulerProvider);
    }
}
