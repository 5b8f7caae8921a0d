/*
 * Supplies an analytics Tracker on each get() by passing a Context from the context provider to
 * the module's provideTracker, then refusing to hand back a null result.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerModule_ProvidesTrackerFactory implements Factory<Tracker> {
  private final TrackerModule module;

  private final Provider<Context> contextProvider;

  private TrackerModule_ProvidesTrackerFactory(TrackerModule module,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    // The asserts run only when assertions are enabled, so otherwise a null argument is stored and
    // fails on the first get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Tracker get() {  
    Tracker provided =
        module.provideTracker(contextProvider.get());
    // A null Tracker from the module stops here with a NullPointerException and never reaches the
    // caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Tracker> create(TrackerModule module,
      Provider<Context> contextProvider) {
    return new TrackerModule_ProvidesTrackerFactory(module, contextProvider);
  }
}
