/*
 * Produces a PushNotificationTracker from three tracking back ends. get() resolves
 * GoogleAnalyticsProvider, GTMProvider and PlentyProvider in that order and passes them to
 * InteractorModule.providePushNotificationTracker. The module and the three providers are captured
 * once by create() and read on every get(), which keeps no result of its own.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.PushNotificationTracker;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;
import com.talnora.liputan6.android.tracker.provider.PlentyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesPushNotificationTrackerFactory implements Factory<PushNotificationTracker> {
  private final InteractorModule module;

  private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

  private final Provider<GTMProvider> gtmProvider;

  private final Provider<PlentyProvider> plentyProvider;

  /**
   * Each assert guards one argument, but only when assertions are enabled. With them off, a null
   * provider is accepted and the fault surfaces on the first get().
   */
  private InteractorModule_ProvidesPushNotificationTrackerFactory(
      InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<GTMProvider> gtmProvider, Provider<PlentyProvider> plentyProvider) {
    assert module != null;
    this.module = module;
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    assert gtmProvider != null;
    this.gtmProvider = gtmProvider;
    assert plentyProvider != null;
    this.plentyProvider = plentyProvider;
  }

  @Override
  public PushNotificationTracker get() {
    PushNotificationTracker provided =
        module.providePushNotificationTracker(
            googleAnalyticsProvider.get(),
            gtmProvider.get(),
            plentyProvider.get());
    // Turns a null tracker into a NullPointerException with a fixed message, so a consumer never
    // receives null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PushNotificationTracker> create(
      InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<GTMProvider> gtmProvider, Provider<PlentyProvider> plentyProvider) {
    return new InteractorModule_ProvidesPushNotificationTrackerFactory(module, googleAnalyticsProvider, gtmProvider, plentyProvider);
  }
}
