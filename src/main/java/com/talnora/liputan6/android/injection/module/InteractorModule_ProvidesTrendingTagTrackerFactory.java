/*
 * Delivers a TrendingTagTracker to injection. get() fetches the GoogleAnalyticsProvider and
 * GTMProvider instances, passes them to InteractorModule.provideTrendingTagTracker and rejects a
 * null result. The factory keeps only the module and the two providers it received from create(),
 * so it adds no caching of its own.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.TrendingTagTracker;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesTrendingTagTrackerFactory implements Factory<TrendingTagTracker> {
  private final InteractorModule module;

  private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

  private final Provider<GTMProvider> gtmProvider;

  private InteractorModule_ProvidesTrendingTagTrackerFactory(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider) {
    // These asserts are skipped when assertions are disabled, so a null argument is not caught
    // until get() runs.
    assert module != null;
    this.module = module;
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    assert gtmProvider != null;
    this.gtmProvider = gtmProvider;
  }

  @Override
  public TrendingTagTracker get() {
    TrendingTagTracker provided =
        module.provideTrendingTagTracker(googleAnalyticsProvider.get(), gtmProvider.get());
    if (provided == null) {
      // Fails fast instead of letting a null tracker reach the class that asked for it.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TrendingTagTracker> create(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider) {
    return new InteractorModule_ProvidesTrendingTagTrackerFactory(
        module, googleAnalyticsProvider, gtmProvider);
  }
}
