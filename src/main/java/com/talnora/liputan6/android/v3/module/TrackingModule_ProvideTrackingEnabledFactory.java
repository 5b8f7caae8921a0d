/*
 * Supplies the boxed tracking-enabled flag from TrackingModule.provideTrackingEnabled. The
 * AppsFlyer tracker factory consumes this value through its Boolean provider.
 */
package com.talnora.liputan6.android.v3.module;

import dagger.internal.Factory;

public final class TrackingModule_ProvideTrackingEnabledFactory implements Factory<Boolean> {
  private final TrackingModule module;

  private TrackingModule_ProvideTrackingEnabledFactory(TrackingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public Boolean get() {
    // A null Boolean is refused below, so consumers that unbox the value cannot hit a null there.
    Boolean provided = module.provideTrackingEnabled();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Boolean> create(TrackingModule module) {
    return new TrackingModule_ProvideTrackingEnabledFactory(module);
  }
}
