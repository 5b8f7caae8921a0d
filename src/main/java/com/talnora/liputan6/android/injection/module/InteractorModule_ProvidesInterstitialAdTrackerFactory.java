/*
 * Supplies InterstitialAdTracker instances by giving the Google Analytics and GTM provider objects
 * to InteractorModule.providesInterstitialAdTracker. create stores the module and both providers.
 * Each get resolves them in that order, delegates to the module, and throws if the result is null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.InterstitialAdTracker;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for creating {@link InterstitialAdTracker} objects.
 */
public final class InteractorModule_ProvidesInterstitialAdTrackerFactory implements Factory<InterstitialAdTracker> {

  /**
   * Module that holds providesInterstitialAdTracker; it is kept for the factory's lifetime.
   */
  private final InteractorModule module;

  private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

  private final Provider<GTMProvider> gtmProvider;

  /**
   * Both providers are queried on every call, and whether trackers are shared depends on them and
   * the module, because this factory does not cache.
   */
  @Override public InterstitialAdTracker get() {
    InterstitialAdTracker provided = module.providesInterstitialAdTracker(googleAnalyticsProvider.get(), gtmProvider.get());
    // A null result is rejected here so that it is never injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesInterstitialAdTrackerFactory(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider) {  
    // Plain Java asserts, effective only when assertions are enabled.
    assert module != null;
    this.module = module;  
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;  
    assert gtmProvider != null;
    this.gtmProvider = gtmProvider;  
  }

  /**
   * Only public construction path, because the constructor is private.
   */
  public static Factory<InterstitialAdTracker> create(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider) {  
    return new InteractorModule_ProvidesInterstitialAdTrackerFactory(module, googleAnalyticsProvider, gtmProvider);
  }
}
