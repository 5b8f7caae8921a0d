/*
 * Provides a SettingsTracker. get() resolves GoogleAnalyticsProvider, AppsFlyerProvider and
 * GTMProvider and hands them to InteractorModule.provideSettingsTracker, throwing if the module
 * returns null. Here AppsFlyer comes before GTM, unlike the search tracker factory, matching this
 * module method's own parameter list.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.SettingsTracker;
import com.talnora.liputan6.android.tracker.provider.AppsFlyerProvider;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesSettingsTrackerFactory implements Factory<SettingsTracker> {
  private final InteractorModule module;

  private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

  private final Provider<AppsFlyerProvider> appsFlyerProvider;

  private final Provider<GTMProvider> gtmProvider;

  /**
   * The constructor and create() take the providers in the same order as the module call. A caller
   * of create() therefore passes AppsFlyer second and GTM third.
   */
  private InteractorModule_ProvidesSettingsTrackerFactory(
      InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<AppsFlyerProvider> appsFlyerProvider, Provider<GTMProvider> gtmProvider) {
    assert module != null;
    this.module = module;
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    assert appsFlyerProvider != null;
    this.appsFlyerProvider = appsFlyerProvider;
    assert gtmProvider != null;
    this.gtmProvider = gtmProvider;
  }

  @Override
  public SettingsTracker get() {
    SettingsTracker provided =
        module.provideSettingsTracker(
            googleAnalyticsProvider.get(), appsFlyerProvider.get(), gtmProvider.get());
    // The module method is not marked @Nullable, so null is treated as an error rather than as a
    // valid tracker.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SettingsTracker> create(
      InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<AppsFlyerProvider> appsFlyerProvider, Provider<GTMProvider> gtmProvider) {
    return new InteractorModule_ProvidesSettingsTrackerFactory(module, googleAnalyticsProvider, appsFlyerProvider, gtmProvider);
  }
}
