/*
 * Supplies a SmartTopicTracker by resolving a GoogleAnalyticsProvider and a GTMProvider and
 * passing them to InteractorModule.provideSmartTopicTracker. Instances exist only through
 * create(). Each get() repeats the resolution and the module call rather than reusing an earlier
 * tracker.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.SmartTopicTracker;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesSmartTopicTrackerFactory implements Factory<SmartTopicTracker> {
  private final InteractorModule module;

  private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

  private final Provider<GTMProvider> gtmProvider;

  private InteractorModule_ProvidesSmartTopicTrackerFactory(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider) {
    assert module != null;
    this.module = module;
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    assert gtmProvider != null;
    this.gtmProvider = gtmProvider;
  }

  @Override
  public SmartTopicTracker get() {
    // Java's left-to-right argument evaluation resolves the analytics provider first and the GTM
    // provider second.
    SmartTopicTracker provided =
        module.provideSmartTopicTracker(googleAnalyticsProvider.get(), gtmProvider.get());
    // A null here means the module broke its non-null contract, so injection stops with a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SmartTopicTracker> create(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider) {
    return new InteractorModule_ProvidesSmartTopicTrackerFactory(
        module, googleAnalyticsProvider, gtmProvider);
  }
}
