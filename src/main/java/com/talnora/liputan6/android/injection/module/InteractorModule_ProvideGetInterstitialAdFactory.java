/*
 * Creates a GetInterstitialAd by passing an AdRemoteConfig and an RxJava Scheduler to
 * InteractorModule.provideGetInterstitialAd. get() requests both inputs on each call, ad config
 * before scheduler. It throws a NullPointerException if the module returns null. No instance is
 * stored between calls.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.remote.AdRemoteConfig;
import com.talnora.liputan6.android.interactor.GetInterstitialAd;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class InteractorModule_ProvideGetInterstitialAdFactory implements Factory<GetInterstitialAd> {
  private final InteractorModule module;
  private final Provider<AdRemoteConfig> adRemoteConfigProvider;
  /**
   * Scheduler source for the second argument of provideGetInterstitialAd; the constructor and
   * create both take it last.
   */
  private final Provider<Scheduler> schedulerProvider;
  
  private InteractorModule_ProvideGetInterstitialAdFactory(
      InteractorModule module,
      Provider<AdRemoteConfig> adRemoteConfigProvider,
      Provider<Scheduler> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert adRemoteConfigProvider != null;
    this.adRemoteConfigProvider = adRemoteConfigProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public final GetInterstitialAd get() {
    // Java evaluates the config argument before the scheduler. An exception from either provider
    // means the module method is never called.
    GetInterstitialAd result =
        module.provideGetInterstitialAd(adRemoteConfigProvider.get(), schedulerProvider.get());
    // A null interactor is reported here, naming the @Provides rule, rather than surfacing later
    // where the interactor is first used.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GetInterstitialAd> create(
      InteractorModule module,
      Provider<AdRemoteConfig> adRemoteConfigProvider,
      Provider<Scheduler> schedulerProvider) {
    return new InteractorModule_ProvideGetInterstitialAdFactory(
        module, adRemoteConfigProvider, schedulerProvider);
  }
}
