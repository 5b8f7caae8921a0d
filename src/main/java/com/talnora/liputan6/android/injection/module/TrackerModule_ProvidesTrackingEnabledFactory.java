/*
 * Hands out the tracking-enabled flag by calling the module's provideTrackingEnabled() on every
 * get(), with nothing cached, and throws NullPointerException if the module returns null.
 */
package com.talnora.liputan6.android.injection.module;

import dagger.internal.Factory;

public final class TrackerModule_ProvidesTrackingEnabledFactory implements Factory<Boolean> {
  private final TrackerModule module;

  private TrackerModule_ProvidesTrackingEnabledFactory(TrackerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    Boolean provided = module.provideTrackingEnabled();
    // Because the flag is a boxed Boolean, the module can return null, and that case fails here
    // with a message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Boolean> create(TrackerModule module) {
    return new TrackerModule_ProvidesTrackingEnabledFactory(module);
  }
}
