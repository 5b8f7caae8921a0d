/*
 * Builds an AppsFlyerTracker from an Android Context, the AppsFlyerLib instance and a Boolean
 * tracking flag, each taken from its own Provider and passed to
 * InteractorModule.providesAppsFlyer. The flag is fetched at get() time like the other two, so the
 * module receives whatever the bound Boolean is at that moment. create wires up the factory. get()
 * keeps no tracker and throws when the module returns null.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.talnora.liputan6.android.v3.adapter.tracking.tracker.AppsFlyerTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesAppsFlyerFactory implements Factory<AppsFlyerTracker> {
    private final InteractorModule module;
    private final Provider<Context> contextProvider;
    private final Provider<AppsFlyerLib> appsFlyerLibProvider;
    /**
     * The Boolean flag is supplied through injection; how it is used depends on providesAppsFlyer.
     */
    private final Provider<Boolean> trackingEnabledProvider;

    @Override
    public final AppsFlyerTracker get() {
        // Dependencies are resolved in argument order: the context, then the library, then the
        // flag.
        AppsFlyerTracker instance = module.providesAppsFlyer(contextProvider.get(), appsFlyerLibProvider.get(), trackingEnabledProvider.get());
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvidesAppsFlyerFactory(InteractorModule module, Provider<Context> contextProvider, Provider<AppsFlyerLib> appsFlyerLibProvider, Provider<Boolean> trackingEnabledProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert appsFlyerLibProvider != null;
        this.appsFlyerLibProvider = appsFlyerLibProvider;
        assert trackingEnabledProvider != null;
        this.trackingEnabledProvider = trackingEnabledProvider;
    }

    public static Factory<AppsFlyerTracker> create(InteractorModule module, Provider<Context> contextProvider, Provider<AppsFlyerLib> appsFlyerLibProvider, Provider<Boolean> trackingEnabledProvider) {
        return new InteractorModule_ProvidesAppsFlyerFactory(module, contextProvider, appsFlyerLibProvider, trackingEnabledProvider);
    }
}
