/*
 * Builds a ProfileTracker for injection by resolving a GoogleAnalyticsProvider and a GTMProvider
 * and passing both to InteractorModule.provideProfileTracker. The three references are fixed at
 * construction through create(). get() may be called many times and keeps nothing between calls.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.ProfileTracker;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesProfileTrackerFactory implements Factory<ProfileTracker> {
  private final InteractorModule module;

  private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

  private final Provider<GTMProvider> gtmProvider;

  private InteractorModule_ProvidesProfileTrackerFactory(
      InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<GTMProvider> gtmProvider) {
    assert module != null;
    this.module = module;
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    assert gtmProvider != null;
    this.gtmProvider = gtmProvider;
  }

  @Override
  public ProfileTracker get() {
    // Java evaluates arguments left to right, so the analytics provider is resolved before the GTM
    // one. If either get() throws, the module method is never reached.
    ProfileTracker provided =
        module.provideProfileTracker(googleAnalyticsProvider.get(), gtmProvider.get());
    // A null from the module fails here, with a NullPointerException, rather than reaching the
    // class that asked for the tracker.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ProfileTracker> create(
      InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<GTMProvider> gtmProvider) {
    return new InteractorModule_ProvidesProfileTrackerFactory(module, googleAnalyticsProvider, gtmProvider);
  }
}
