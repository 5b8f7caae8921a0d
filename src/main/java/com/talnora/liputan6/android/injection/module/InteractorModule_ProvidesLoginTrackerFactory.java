/*
 * Supplies LoginTracker instances by passing the Google Analytics, GTM and AppsFlyer provider
 * objects to InteractorModule.providesLoginTracker. create stores the module and the three
 * providers. Each get resolves them in that order, calls the module again, and throws if the
 * module returns null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.tracker.LoginTracker;
import com.talnora.liputan6.android.tracker.provider.AppsFlyerProvider;
import com.talnora.liputan6.android.tracker.provider.GTMProvider;
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for creating {@link LoginTracker} objects.
 */
public final class InteractorModule_ProvidesLoginTrackerFactory implements Factory<LoginTracker> {

  /**
   * Module holding providesLoginTracker; it is kept for the factory's lifetime.
   */
  private final InteractorModule module;

  private final Provider<GoogleAnalyticsProvider> googleAnalyticsProvider;

  private final Provider<GTMProvider> gtmProvider;

  /**
   * Third tracking provider, which is passed last; the module takes all three by position, so the
   * argument order in get must match its parameter list.
   */
  private final Provider<AppsFlyerProvider> appsFlyerProvider;

  /**
   * All three providers are resolved left to right on every call, and no tracker is cached, so
   * sharing depends on the providers and the module.
   */
  @Override public LoginTracker get() {
    LoginTracker provided = module.providesLoginTracker(googleAnalyticsProvider.get(), gtmProvider.get(), appsFlyerProvider.get());
    // A null result from the module is turned into a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesLoginTrackerFactory(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider,
      Provider<AppsFlyerProvider> appsFlyerProvider) {  
    // These asserts take effect only when the JVM runs with assertions enabled; otherwise a null
    // provider would fail later inside get.
    assert module != null;
    this.module = module;  
    assert googleAnalyticsProvider != null;
    this.googleAnalyticsProvider = googleAnalyticsProvider;  
    assert gtmProvider != null;
    this.gtmProvider = gtmProvider;  
    assert appsFlyerProvider != null;
    this.appsFlyerProvider = appsFlyerProvider;  
  }

  /**
   * The only public way to build this factory, because the constructor is private.
   */
  public static Factory<LoginTracker> create(
      InteractorModule module,
      Provider<GoogleAnalyticsProvider> googleAnalyticsProvider,
      Provider<GTMProvider> gtmProvider,
      Provider<AppsFlyerProvider> appsFlyerProvider) {  
    return new InteractorModule_ProvidesLoginTrackerFactory(module, googleAnalyticsProvider, gtmProvider, appsFlyerProvider);
  }
}
