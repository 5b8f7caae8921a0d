/*
 * Supplies a GoogleAnalyticsManager by calling TrackingModule.provideGoogleAnalyticsManager on
 * every get(). It needs no other dependencies and refuses a null result.
 */
package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.analytics.GoogleAnalyticsManager;

import dagger.internal.Factory;

public final class TrackingModule_ProvideGoogleAnalyticsManagerFactory
    implements Factory<GoogleAnalyticsManager> {
  private final TrackingModule module;

  private TrackingModule_ProvideGoogleAnalyticsManagerFactory(TrackingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public GoogleAnalyticsManager get() {
    GoogleAnalyticsManager provided = module.provideGoogleAnalyticsManager();
    // A null result throws here, so callers never receive a null manager.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GoogleAnalyticsManager> create(TrackingModule module) {
    return new TrackingModule_ProvideGoogleAnalyticsManagerFactory(module);
  }
}
