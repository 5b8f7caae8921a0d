/*
 * Builds an AhoyManager from an Android Context and an AhoyService. get() resolves both from their
 * providers and passes them to TrackerModule.provideAhoyManager. A null manager from the module is
 * turned into a NullPointerException.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.Context;

import com.talnora.liputan6.android.apis.AhoyService;
import com.talnora.liputan6.android.controllers.ahoy.AhoyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackerModule_ProvidesAhoyManagerFactory implements Factory<AhoyManager> {
  private final TrackerModule module;

  private final Provider<Context> context;

  private final Provider<AhoyService> ahoyService;

  private TrackerModule_ProvidesAhoyManagerFactory(
      TrackerModule module, Provider<Context> context, Provider<AhoyService> ahoyService) {
    assert module != null;
    this.module = module;
    assert context != null;
    this.context = context;
    assert ahoyService != null;
    this.ahoyService = ahoyService;
  }

  @Override
  public AhoyManager get() {
    // The Context is resolved before the AhoyService, and if either provider throws, the module is
    // not called. Repeated calls repeat the module call, since the factory keeps no manager
    // between them.
    AhoyManager provided = module.provideAhoyManager(context.get(), ahoyService.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AhoyManager> create(
      TrackerModule module, Provider<Context> context, Provider<AhoyService> ahoyService) {
    return new TrackerModule_ProvidesAhoyManagerFactory(module, context, ahoyService);
  }
}
