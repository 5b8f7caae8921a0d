package com.talnora.liputan6.android.v3.module;

import android.content.Context;

import com.talnora.liputan6.android.controllers.SettingsController;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a SettingsController on each get call. It fetches a Context and hands it to
 * ControllerModule.provideSettingsController. No result is kept between calls, and a null from the
 * module raises NullPointerException instead of being returned.
 */
public final class ControllerModule_ProvideSettingsControllerFactory implements Factory<SettingsController> {
  private final ControllerModule module;

  private final Provider<Context> contextProvider;

  private ControllerModule_ProvideSettingsControllerFactory(ControllerModule module,
      Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsController get() {  
    // The Context is obtained first; an exception from its provider stops the call before the
    // module runs.
    SettingsController result = module.provideSettingsController(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<SettingsController> create(ControllerModule module,
      Provider<Context> contextProvider) {  
    return new ControllerModule_ProvideSettingsControllerFactory(module, contextProvider);
  }
}
