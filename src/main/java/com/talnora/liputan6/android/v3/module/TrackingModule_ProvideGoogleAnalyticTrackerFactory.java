/*
 * Supplies the Google Analytics Tracker to Dagger's object graph by passing a Context, taken from
 * its provider on every get(), to TrackingModule.provideGoogleAnalyticTracker. A null result is
 * rejected before it can be injected.
 */
package com.talnora.liputan6.android.v3.module;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModule_ProvideGoogleAnalyticTrackerFactory implements Factory<Tracker> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  private TrackingModule_ProvideGoogleAnalyticTrackerFactory(TrackingModule module,
                                                            Provider<Context> contextProvider) {
    // This check is skipped unless assertions are enabled, so a null module is only caught when
    // get() calls it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override public Tracker get() {
    Tracker provided = module.provideGoogleAnalyticTracker(contextProvider.get());
    // The injection site expects a non-null Tracker, so a missing one fails here with a clear
    // message rather than later at first use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Tracker> create(TrackingModule module,
                                        Provider<Context> contextProvider) {
    return new TrackingModule_ProvideGoogleAnalyticTrackerFactory(module, contextProvider);
  }
}
