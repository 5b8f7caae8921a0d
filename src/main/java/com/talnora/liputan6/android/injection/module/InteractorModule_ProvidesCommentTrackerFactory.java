/*
 * Supplies a CommentTracker by handing the GoogleAnalyticsProvider from its Provider to
 * InteractorModule.providesCommentTracker, repeating that call on every get() and throwing if the
 * module returns null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.CommentTracker;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Instances come only from create below, because the constructor is private.
 */
public final class InteractorModule_ProvidesCommentTrackerFactory implements Factory<CommentTracker> {
    private final InteractorModule module;
    private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

    @Override
    public final CommentTracker get() {
        // The analytics provider is looked up here, not at construction.
        CommentTracker instance = module.providesCommentTracker(googleAnalyticsProvider.get());
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvidesCommentTrackerFactory(InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider) {
        // The asserts guard the arguments only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert googleAnalyticsProvider != null;
        this.googleAnalyticsProvider = googleAnalyticsProvider;
    }

    public static Factory<CommentTracker> create(InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider) {
        return new InteractorModule_ProvidesCommentTrackerFactory(module, googleAnalyticsProvider);
    }
}
