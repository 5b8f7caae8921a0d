/*
 * Builds LiveStreamTracking objects from a PlentyTracker, a GoogleAnalyticsTracker and a Boolean
 * flag through InteractorModule.providesLiveStreamTracking. create stores the module and the three
 * providers. Each get resolves the trackers and then the flag, delegates to the module, and
 * rejects a null result.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.tracker.GoogleAnalyticsTracker;
import com.talnora.liputan6.android.adapter.tracker.PlentyTracker;
import com.talnora.liputan6.android.interactor.tracking.LiveStreamTracking;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for creating {@link LiveStreamTracking} objects.
 */
public final class InteractorModule_ProvidesLiveStreamTrackingFactory implements Factory<LiveStreamTracking> {

  private final InteractorModule module;

  private final Provider<PlentyTracker> plentyTracker;

  private final Provider<GoogleAnalyticsTracker> googleAnalyticsTracker;

  /**
   * The flag comes as a boxed Boolean from its own binding and is read again on every get, so the
   * value passed to the module is whatever the provider returns at that moment.
   */
  private final Provider<Boolean> enabled;

  /**
   * All three providers are resolved left to right on each call, and the result is not cached.
   */
  @Override public LiveStreamTracking get() {
    LiveStreamTracking provided = module.providesLiveStreamTracking(plentyTracker.get(), googleAnalyticsTracker.get(), enabled.get());
    // A null return from the module is rejected here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesLiveStreamTrackingFactory(
      InteractorModule module,
      Provider<PlentyTracker> plentyTracker,
      Provider<GoogleAnalyticsTracker> googleAnalyticsTracker,
      Provider<Boolean> enabled) {  
    // These checks only take effect with assertions enabled; otherwise a null provider is stored
    // and fails later when get dereferences it.
    assert module != null;
    this.module = module;  
    assert plentyTracker != null;
    this.plentyTracker = plentyTracker;  
    assert googleAnalyticsTracker != null;
    this.googleAnalyticsTracker = googleAnalyticsTracker;  
    assert enabled != null;
    this.enabled = enabled;  
  }

  /**
   * Public entry point that forwards the arguments to the private constructor in the same order.
   */
  public static Factory<LiveStreamTracking> create(
      InteractorModule module,
      Provider<PlentyTracker> plentyTracker,
      Provider<GoogleAnalyticsTracker> googleAnalyticsTracker,
      Provider<Boolean> enabled) {  
    return new InteractorModule_ProvidesLiveStreamTrackingFactory(module, plentyTracker, googleAnalyticsTracker, enabled);
  }
}
