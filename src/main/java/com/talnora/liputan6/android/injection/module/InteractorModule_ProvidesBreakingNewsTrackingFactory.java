/*
 * Provides BreakingNewsTracking by passing one GoogleAnalyticsProvider, fetched from its Provider,
 * into InteractorModule.providesBreakingNewsTracking. create builds the factory. Each get() calls
 * the module again and throws if the result is null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.interactor.tracking.BreakingNewsTracking;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesBreakingNewsTrackingFactory implements Factory<BreakingNewsTracking> {
    private final InteractorModule module;
    /**
     * This is the only dependency, and it is resolved on every get() call rather than once.
     */
    private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

    @Override
    public final BreakingNewsTracking get() {
        BreakingNewsTracking instance = module.providesBreakingNewsTracking(googleAnalyticsProvider.get());
        if (instance == null) {
            // Prevents a null BreakingNewsTracking from reaching the class being injected.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvidesBreakingNewsTrackingFactory(InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert googleAnalyticsProvider != null;
        this.googleAnalyticsProvider = googleAnalyticsProvider;
    }

    public static Factory<BreakingNewsTracking> create(InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider) {
        return new InteractorModule_ProvidesBreakingNewsTrackingFactory(module, googleAnalyticsProvider);
    }
}
