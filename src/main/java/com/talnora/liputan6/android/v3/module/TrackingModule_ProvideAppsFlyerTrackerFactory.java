/*
 * Supplies an AppsFlyerTracker to Dagger's object graph by delegating to
 * TrackingModule.provideAppsFlyerTracker. The static create method bundles the module with a
 * Context provider and a tracking-enabled flag provider. Each get() reads both providers, passes
 * their values to the module, and refuses a null result.
 */
package com.talnora.liputan6.android.v3.module;

import android.content.Context;

import com.talnora.liputan6.android.v3.adapter.tracking.tracker.AppsFlyerTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackingModule_ProvideAppsFlyerTrackerFactory implements Factory<AppsFlyerTracker> {
  private final TrackingModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Boolean> trackingEnabledProvider;

  private TrackingModule_ProvideAppsFlyerTrackerFactory(TrackingModule module,
                                                       Provider<Context> contextProvider,

                                                       Provider<Boolean> trackingEnabledProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert trackingEnabledProvider != null;
    this.trackingEnabledProvider = trackingEnabledProvider;
  }

  @Override public AppsFlyerTracker get() {
    // Both providers are queried on every get(), and the module method runs each time. Whether a
    // new tracker comes back is decided by the module, not by this factory.
    AppsFlyerTracker provided = module.provideAppsFlyerTracker(contextProvider.get(), trackingEnabledProvider.get());
    // A null from the module becomes an immediate NullPointerException here, so the class being
    // injected never receives a null tracker.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppsFlyerTracker> create(TrackingModule module,
                                                 Provider<Context> contextProvider,
                                                 Provider<Boolean> trackingEnabledProvider) {
    return new TrackingModule_ProvideAppsFlyerTrackerFactory(module, contextProvider, trackingEnabledProvider);
  }
}
