/*
 * Supplies a MenuTracker for injection. get() resolves a GoogleAnalyticsProvider from its
 * provider, hands it to InteractorModule.provideMenuTracker and refuses a null result. Instances
 * come only from create(), because the constructor is private.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.MenuTracker;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesMenuTrackerFactory implements Factory<MenuTracker> {
  private final InteractorModule module;

  private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

  private InteractorModule_ProvidesMenuTrackerFactory(
      InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider) {
    // assert runs only when assertions are enabled. With them off, a null argument is stored
    // without complaint and fails later, as a NullPointerException when get() dereferences it.
    assert module != null;
    this.module = module;
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
  }

  /**
   * No tracker is cached here, so each call asks the module again.
   */
  @Override
  public MenuTracker get() {
    MenuTracker provided =
        module.provideMenuTracker(googleAnalyticsProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MenuTracker> create(
      InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider) {
    return new InteractorModule_ProvidesMenuTrackerFactory(module, googleAnalyticsProvider);
  }
}
