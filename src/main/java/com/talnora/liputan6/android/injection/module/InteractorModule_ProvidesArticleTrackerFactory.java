/*
 * Produces ArticleTracker instances by combining three tracking back ends through
 * InteractorModule.providesArticleTracker: a GoogleAnalyticsProvider, a GTMProvider and a
 * PlentyProvider. Each back end stays behind a Provider until get() runs, where all three are
 * resolved left to right and handed over in one call. The factory is built only through create and
 * does not keep the tracker. Every get() asks the module again and rejects a null result.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.ArticleTracker;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;
import com.talnora.liputan6.android.tracker.provider.PlentyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesArticleTrackerFactory implements Factory<ArticleTracker> {
    private final InteractorModule module;
    private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;
    private final Provider<GTMProvider> gtmProvider;
    /**
     * This is a third dependency compared with the two-provider trackers; adding or removing one
     * means changing the constructor, create and get together.
     */
    private final Provider<PlentyProvider> plentyProvider;

    @Override
    public final ArticleTracker get() {
        ArticleTracker instance = module.providesArticleTracker(googleAnalyticsProvider.get(), gtmProvider.get(), plentyProvider.get());
        if (instance == null) {
            // A null from the module becomes an immediate NullPointerException.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvidesArticleTrackerFactory(InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<GTMProvider> gtmProvider, Provider<PlentyProvider> plentyProvider) {
        assert module != null;
        this.module = module;
        assert googleAnalyticsProvider != null;
        this.googleAnalyticsProvider = googleAnalyticsProvider;
        assert gtmProvider != null;
        this.gtmProvider = gtmProvider;
        assert plentyProvider != null;
        this.plentyProvider = plentyProvider;
    }

    public static Factory<ArticleTracker> create(InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<GTMProvider> gtmProvider, Provider<PlentyProvider> plentyProvider) {
        return new InteractorModule_ProvidesArticleTrackerFactory(module, googleAnalyticsProvider, gtmProvider, plentyProvider);
    }
}
