/*
 * Produces a HangingAdTracker for injection by combining a GoogleAnalyticsProvider and a
 * GTMProvider, each fetched from its Provider, through InteractorModule.provideHangingAdTracker.
 * create wires the module and both Providers into a new instance. get() then rebuilds the tracker
 * from the module on each call and refuses a null result.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.HangingAdTracker;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvideHangingAdTrackerFactory implements Factory<HangingAdTracker> {
    private final InteractorModule module;
    private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;
    private final Provider<GTMProvider> gtmProvider;

    @Override
    public final HangingAdTracker get() {
        // The analytics provider is fetched before the GTM provider, because Java evaluates
        // arguments from left to right.
        HangingAdTracker instance = module.provideHangingAdTracker(googleAnalyticsProvider.get(), gtmProvider.get());
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvideHangingAdTrackerFactory(InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<GTMProvider> gtmProvider) {
        // Each assert guards one constructor argument, but only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert googleAnalyticsProvider != null;
        this.googleAnalyticsProvider = googleAnalyticsProvider;
        assert gtmProvider != null;
        this.gtmProvider = gtmProvider;
    }

    public static Factory<HangingAdTracker> create(InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<GTMProvider> gtmProvider) {
        return new InteractorModule_ProvideHangingAdTrackerFactory(module, googleAnalyticsProvider, gtmProvider);
    }
}
