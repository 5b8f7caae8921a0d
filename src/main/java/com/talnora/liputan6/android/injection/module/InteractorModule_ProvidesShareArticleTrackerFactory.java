/*
 * Provides a ShareArticleTracker built from GoogleAnalyticsProvider, AppsFlyerProvider and
 * PlentyProvider. Each is resolved from its own provider on every get() call and passed to
 * InteractorModule.provideShareArticleTracker. State is limited to the four final references set
 * in the private constructor, so one instance can serve repeated requests without changing.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.ShareArticleTracker;
import com.talnora.liputan6.android.tracker.provider.AppsFlyerProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;
import com.talnora.liputan6.android.tracker.provider.PlentyProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesShareArticleTrackerFactory implements Factory<ShareArticleTracker> {
  private final InteractorModule module;

  private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

  private final Provider<AppsFlyerProvider> appsFlyerProvider;

  private final Provider<PlentyProvider> plentyProvider;

  /**
   * The asserts check arguments only with assertions enabled. Otherwise nulls pass through, and
   * the first get() throws a NullPointerException when it dereferences the missing provider.
   */
  private InteractorModule_ProvidesShareArticleTrackerFactory(
      InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<AppsFlyerProvider> appsFlyerProvider, Provider<PlentyProvider> plentyProvider) {
    assert module != null;
    this.module = module;
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    assert appsFlyerProvider != null;
    this.appsFlyerProvider = appsFlyerProvider;
    assert plentyProvider != null;
    this.plentyProvider = plentyProvider;
  }

  @Override
  public ShareArticleTracker get() {
    // Providers are resolved left to right. If any provider's get() throws, the exception
    // propagates and the module method is not called.
    ShareArticleTracker provided =
        module.provideShareArticleTracker(
            googleAnalyticsProvider.get(), appsFlyerProvider.get(), plentyProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ShareArticleTracker> create(
      InteractorModule module, Provider<GoogleAnalyticsProvider> googleAnalyticsProvider, Provider<AppsFlyerProvider> appsFlyerProvider, Provider<PlentyProvider> plentyProvider) {
    return new InteractorModule_ProvidesShareArticleTrackerFactory(module, googleAnalyticsProvider, appsFlyerProvider, plentyProvider);
  }
}
