/*
 * Supplies the AppsFlyerLib object from TrackerModule.provideAppsFlyerLib, which takes no
 * arguments, and rejects a null return.
 */
package com.talnora.liputan6.android.injection.module;

import com.appsflyer.AppsFlyerLib;

import dagger.internal.Factory;

public final class TrackerModule_ProvidesAppsFlyerLibFactory implements Factory<AppsFlyerLib> {
  private final TrackerModule module;

  private TrackerModule_ProvidesAppsFlyerLibFactory(TrackerModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppsFlyerLib get() {
    // Whether each call yields the same library object is up to the module method, because this
    // factory only forwards its result.
    AppsFlyerLib provided = module.provideAppsFlyerLib();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AppsFlyerLib> create(TrackerModule module) {
    return new TrackerModule_ProvidesAppsFlyerLibFactory(module);
  }
}
