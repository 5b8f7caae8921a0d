/*
 * Creates a SearchTracker by resolving GoogleAnalyticsProvider, GTMProvider and AppsFlyerProvider
 * and passing them, in that order, to InteractorModule.provideSearchTracker. The factory holds
 * only the module and the three providers, all set once through create(). The null check in get()
 * makes a missing tracker fail at injection time.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.SearchTracker;
import com.talnora.liputan6.android.tracker.provider.AppsFlyerProvider;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesSearchTrackerFactory implements Factory<SearchTracker> {
  private final InteractorModule module;

  private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

  private final Provider<GTMProvider> gtmProvider;

  private final Provider<AppsFlyerProvider> appsFlyerProvider;

  /**
   * The constructor is private, so create() is the single entry point. Its parameter order matches
   * the fields and the module call.
   */
  private InteractorModule_ProvidesSearchTrackerFactory(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider,
      Provider<AppsFlyerProvider> appsFlyerProvider) {
    assert module != null;
    this.module = module;
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;
    assert gtmProvider != null;
    this.gtmProvider = gtmProvider;
    assert appsFlyerProvider != null;
    this.appsFlyerProvider = appsFlyerProvider;
  }

  @Override
  public SearchTracker get() {
    // Argument order here must match the module method's parameter order. Because the three
    // providers have different types, swapping two of them would not compile.
    SearchTracker provided =
        module.provideSearchTracker(
            googleAnalyticsProvider.get(), gtmProvider.get(), appsFlyerProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SearchTracker> create(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider,
      Provider<AppsFlyerProvider> appsFlyerProvider) {
    return new InteractorModule_ProvidesSearchTrackerFactory(
        module, googleAnalyticsProvider, gtmProvider, appsFlyerProvider);
  }
}
