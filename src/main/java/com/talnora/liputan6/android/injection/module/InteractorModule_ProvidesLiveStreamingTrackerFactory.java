/*
 * Supplies LiveStreamingTracker instances by handing the Google Analytics and GTM provider objects
 * to InteractorModule.providesLiveStreamingTracker. create stores the module and both providers.
 * Each get resolves them in that order, calls the module again, and throws if the module returns
 * null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.LiveStreamingTracker;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for creating {@link LiveStreamingTracker} objects.
 */
public final class InteractorModule_ProvidesLiveStreamingTrackerFactory implements Factory<LiveStreamingTracker> {

  /**
   * Module whose providesLiveStreamingTracker builds the tracker.
   */
  private final InteractorModule module;

  private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

  private final Provider<GTMProvider> gtmProvider;

  /**
   * There is no caching here, so each call resolves both providers and invokes the module again.
   */
  @Override public LiveStreamingTracker get() {
    LiveStreamingTracker provided = module.providesLiveStreamingTracker(googleAnalyticsProvider.get(), gtmProvider.get());
    // A null from the module stops here as a NullPointerException rather than being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesLiveStreamingTrackerFactory(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider) {  
    // These asserts run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;  
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;  
    assert gtmProvider != null;
    this.gtmProvider = gtmProvider;  
  }

  /**
   * The only public construction path, because the constructor is private.
   */
  public static Factory<LiveStreamingTracker> create(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider) {  
    return new InteractorModule_ProvidesLiveStreamingTrackerFactory(module, googleAnalyticsProvider, gtmProvider);
  }
}
