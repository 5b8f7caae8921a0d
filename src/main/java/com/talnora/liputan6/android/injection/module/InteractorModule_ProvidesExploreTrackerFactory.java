/*
 * Supplies ExploreTracker instances by passing the current Google Analytics and GTM provider
 * objects to InteractorModule.providesExploreTracker. Callers build the factory through create,
 * which stores the module and both providers. Each get then resolves the two providers and calls
 * the module again, and it rejects a null result.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.ExploreTracker;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for creating {@link ExploreTracker} objects.
 */
public final class InteractorModule_ProvidesExploreTrackerFactory implements Factory<ExploreTracker> {

  /**
   * Module that performs the actual construction; the factory keeps it for its whole lifetime.
   */
  private final InteractorModule module;

  private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

  private final Provider<GTMProvider> gtmProvider;

  /**
   * Both providers are resolved on every call, left to right, and nothing is cached here, so
   * whether two calls share a tracker depends only on the module and the providers.
   */
  @Override public ExploreTracker get() {
    ExploreTracker provided = module.providesExploreTracker(googleAnalyticsProvider.get(), gtmProvider.get());
    // A null from the module becomes an immediate NullPointerException here rather than reaching
    // the code that receives the tracker.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesExploreTrackerFactory(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and fails later inside get.
    assert module != null;
    this.module = module;  
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;  
    assert gtmProvider != null;
    this.gtmProvider = gtmProvider;  
  }

  /**
   * Only way to build this factory from outside, because the constructor is private.
   */
  public static Factory<ExploreTracker> create(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider) {  
    return new InteractorModule_ProvidesExploreTrackerFactory(module, googleAnalyticsProvider, gtmProvider);
  }
}
