/*
 * Supplies a PlentyTracker by passing the AhoyManager from its provider to the module's
 * providePlentyTracker; create builds the factory, and get repeats the lookup and module call on
 * every request, caching nothing.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.tracker.PlentyTracker;
import com.talnora.liputan6.android.controllers.ahoy.AhoyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesPlentyTrackerFactory implements Factory<PlentyTracker> {
  private final AdapterModule module;
  private final Provider<AhoyManager> ahoyManagerProvider;

  @Override
  public PlentyTracker get() {
    PlentyTracker tracker = module.providePlentyTracker(ahoyManagerProvider.get());
    // A null tracker becomes a NullPointerException here.
    if (tracker == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return tracker;
  }

  public static Factory<PlentyTracker> create(
      AdapterModule module, Provider<AhoyManager> ahoyManagerProvider) {
    return new AdapterModule_ProvidesPlentyTrackerFactory(module, ahoyManagerProvider);
  }

  private AdapterModule_ProvidesPlentyTrackerFactory(
      AdapterModule module, Provider<AhoyManager> ahoyManagerProvider) {
    // Enforced only with assertions enabled; otherwise a null argument fails later, inside get.
    assert module != null;
    this.module = module;
    assert ahoyManagerProvider != null;
    this.ahoyManagerProvider = ahoyManagerProvider;
  }
}
