/*
 * Builds ChangePasswordTracker objects from a GoogleAnalyticsProvider and a GTMProvider through
 * InteractorModule.providesChangePasswordTracker. Both dependencies are resolved through their
 * Providers at the moment get() is called. The factory holds only the module and the two
 * Providers, comes from create, and turns a null result into a NullPointerException.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.ChangePasswordTracker;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesChangePasswordTrackerFactory implements Factory<ChangePasswordTracker> {
    private final InteractorModule module;
    private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;
    private final Provider<GTMProvider> gtmProvider;

    @Override
    public final ChangePasswordTracker get() {
        // The analytics provider is resolved before the GTM provider, and both are resolved again
        // on each call.
        ChangePasswordTracker instance = module.providesChangePasswordTracker(googleAnalyticsProvider.get(), gtmProvider.get());
        if (instance == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvidesChangePasswordTrackerFactory(InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<GTMProvider> gtmProvider) {
        // These asserts run only with JVM assertions enabled; otherwise null arguments are stored
        // as passed.
        assert module != null;
        this.module = module;
        assert googleAnalyticsProvider != null;
        this.googleAnalyticsProvider = googleAnalyticsProvider;
        assert gtmProvider != null;
        this.gtmProvider = gtmProvider;
    }

    public static Factory<ChangePasswordTracker> create(InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<GTMProvider> gtmProvider) {
        return new InteractorModule_ProvidesChangePasswordTrackerFactory(module, googleAnalyticsProvider, gtmProvider);
    }
}
