/*
 * Supplies HistoryTracker instances by handing the Google Analytics and GTM provider objects to
 * InteractorModule.providesHistoryTracker. create stores the module and both providers. Every get
 * resolves the two providers in order, calls the module again, and rejects a null result.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.HistoryTracker;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for creating {@link HistoryTracker} objects.
 */
public final class InteractorModule_ProvidesHistoryTrackerFactory implements Factory<HistoryTracker> {

  /**
   * Module whose providesHistoryTracker performs the construction.
   */
  private final InteractorModule module;

  private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

  private final Provider<GTMProvider> gtmProvider;

  /**
   * Nothing is cached, so each call resolves both providers and invokes the module again.
   */
  @Override public HistoryTracker get() {
    HistoryTracker provided = module.providesHistoryTracker(googleAnalyticsProvider.get(), gtmProvider.get());
    // This turns a null module result into an immediate exception instead of a null injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesHistoryTrackerFactory(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider) {  
    // These asserts only run with assertions enabled; otherwise nulls are stored and fail later in
    // get.
    assert module != null;
    this.module = module;  
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;  
    assert gtmProvider != null;
    this.gtmProvider = gtmProvider;  
  }

  /**
   * Public factory method; the constructor is private.
   */
  public static Factory<HistoryTracker> create(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider) {  
    return new InteractorModule_ProvidesHistoryTrackerFactory(module, googleAnalyticsProvider, gtmProvider);
  }
}
