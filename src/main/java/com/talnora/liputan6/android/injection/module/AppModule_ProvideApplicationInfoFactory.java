/*
 * Returns the ApplicationInfo from AppModule.provideApplicationInfo. That method takes no
 * arguments, so the module is this factory's only dependency.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.platform.ApplicationInfo;

import dagger.internal.Factory;

public final class AppModule_ProvideApplicationInfoFactory implements Factory<ApplicationInfo> {
  private final AppModule module;
  
  private AppModule_ProvideApplicationInfoFactory(AppModule module) {
    // Checked only with assertions enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public final ApplicationInfo get() {
    // Calls the module again on every get(), since no result is stored here.
    ApplicationInfo result = module.provideApplicationInfo();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<ApplicationInfo> create(AppModule module) {
    return new AppModule_ProvideApplicationInfoFactory(module);
  }
}
