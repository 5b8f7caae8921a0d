/*
 * Supplies a GoogleAnalyticsTracker by passing the Tracker from its provider to the module's
 * provideGoogleAnalyticsTracker; create builds the factory, and get repeats both the lookup and
 * the module call on every request.
 */
package com.talnora.liputan6.android.injection.module;

import com.google.android.gms.analytics.Tracker;
import com.talnora.liputan6.android.adapter.tracker.GoogleAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesGoogleAnalyticsTrackerFactory
    implements Factory<GoogleAnalyticsTracker> {
  private final AdapterModule module;
  private final Provider<Tracker> trackerProvider;

  @Override
  public GoogleAnalyticsTracker get() {
    GoogleAnalyticsTracker tracker = module.provideGoogleAnalyticsTracker(trackerProvider.get());
    // A null tracker fails here with a NullPointerException instead of being injected.
    if (tracker == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return tracker;
  }

  public static Factory<GoogleAnalyticsTracker> create(
      AdapterModule module, Provider<Tracker> trackerProvider) {
    return new AdapterModule_ProvidesGoogleAnalyticsTrackerFactory(module, trackerProvider);
  }

  private AdapterModule_ProvidesGoogleAnalyticsTrackerFactory(
      AdapterModule module, Provider<Tracker> trackerProvider) {
    // Enforced only when assertions are enabled at runtime; otherwise a null slips through.
    assert module != null;
    this.module = module;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }
}
