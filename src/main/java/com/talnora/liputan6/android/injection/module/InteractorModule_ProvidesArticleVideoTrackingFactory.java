/*
 * Supplies ArticleVideoTracking objects by passing a PlentyTracker, a GoogleAnalyticsTracker and a
 * Boolean tracking flag, each pulled from its Provider, to
 * InteractorModule.providesArticleVideoTracking. Unlike the trackers built on the tracker.provider
 * types, this one takes adapter-layer tracker classes plus a Provider<Boolean> like the AppsFlyer
 * factory's. create is the single way to make the factory. Each get() repeats the module call and
 * throws if it comes back null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.tracker.GoogleAnalyticsTracker;
import com.talnora.liputan6.android.adapter.tracker.PlentyTracker;
import com.talnora.liputan6.android.interactor.tracking.ArticleVideoTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesArticleVideoTrackingFactory implements Factory<ArticleVideoTracking> {
    private final InteractorModule module;
    private final Provider<PlentyTracker> plentyTrackerProvider;
    private final Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider;
    /**
     * The flag is read through its Provider on each get(), not fixed when this factory is built.
     */
    private final Provider<Boolean> trackingEnabledProvider;

    @Override
    public final ArticleVideoTracking get() {
        // Resolved in argument order: the Plenty tracker, then the analytics tracker, then the
        // flag.
        ArticleVideoTracking instance = module.providesArticleVideoTracking(plentyTrackerProvider.get(), googleAnalyticsTrackerProvider.get(), trackingEnabledProvider.get());
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvidesArticleVideoTrackingFactory(InteractorModule module, Provider<PlentyTracker> plentyTrackerProvider, Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider, Provider<Boolean> trackingEnabledProvider) {
        // Each of the four arguments is asserted non-null, but only with assertions enabled.
        assert module != null;
        this.module = module;
        assert plentyTrackerProvider != null;
        this.plentyTrackerProvider = plentyTrackerProvider;
        assert googleAnalyticsTrackerProvider != null;
        this.googleAnalyticsTrackerProvider = googleAnalyticsTrackerProvider;
        assert trackingEnabledProvider != null;
        this.trackingEnabledProvider = trackingEnabledProvider;
    }

    public static Factory<ArticleVideoTracking> create(InteractorModule module, Provider<PlentyTracker> plentyTrackerProvider, Provider<GoogleAnalyticsTracker> googleAnalyticsTrackerProvider, Provider<Boolean> trackingEnabledProvider) {
        return new InteractorModule_ProvidesArticleVideoTrackingFactory(module, plentyTrackerProvider, googleAnalyticsTrackerProvider, trackingEnabledProvider);
    }
}
