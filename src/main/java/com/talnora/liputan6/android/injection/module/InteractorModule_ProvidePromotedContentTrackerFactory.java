/*
 * Creates PromotedContentTracker instances for injection from a GoogleAnalyticsProvider and a
 * GTMProvider, passing both to InteractorModule.providePromotedContentTracker when get() runs. The
 * factory stores only the module and the two Providers and holds no tracker. Each get() is
 * therefore a fresh call into the module, followed by a null check.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.PromotedContentTracker;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Being final with a private constructor, this class is created only through create below.
 */
public final class InteractorModule_ProvidePromotedContentTrackerFactory implements Factory<PromotedContentTracker> {
    private final InteractorModule module;
    private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;
    private final Provider<GTMProvider> gtmProvider;

    @Override
    public final PromotedContentTracker get() {
        // Both providers are queried here, on each call, not at construction.
        PromotedContentTracker instance = module.providePromotedContentTracker(googleAnalyticsProvider.get(), gtmProvider.get());
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    /**
     * The assert checks apply only when assertions are enabled at runtime.
     */
    private InteractorModule_ProvidePromotedContentTrackerFactory(InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<GTMProvider> gtmProvider) {
        assert module != null;
        this.module = module;
        assert googleAnalyticsProvider != null;
        this.googleAnalyticsProvider = googleAnalyticsProvider;
        assert gtmProvider != null;
        this.gtmProvider = gtmProvider;
    }

    public static Factory<PromotedContentTracker> create(InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<GTMProvider> gtmProvider) {
        return new InteractorModule_ProvidePromotedContentTrackerFactory(module, googleAnalyticsProvider, gtmProvider);
    }
}
