/*
 * Assembles a GetHangingAd from an AdRemoteConfig and an RxJava Scheduler via
 * InteractorModule.provideGetHangingAd. Both providers are fixed when create runs and are asked
 * again on every get(), remote config first. The module's result must be non-null, or get()
 * throws.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.remote.AdRemoteConfig;
import com.talnora.liputan6.android.interactor.GetHangingAd;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class InteractorModule_ProvideGetHangingAdFactory implements Factory<GetHangingAd> {
  private final InteractorModule module;
  private final Provider<AdRemoteConfig> adRemoteConfigProvider;
  /**
   * Fills the second parameter of provideGetHangingAd, in the same position in the constructor and
   * in create.
   */
  private final Provider<Scheduler> schedulerProvider;
  
  private InteractorModule_ProvideGetHangingAdFactory(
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
  public final GetHangingAd get() {
    // If adRemoteConfigProvider.get() throws, the scheduler is never requested and no GetHangingAd
    // is built.
    GetHangingAd result =
        module.provideGetHangingAd(adRemoteConfigProvider.get(), schedulerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<GetHangingAd> create(
      InteractorModule module,
      Provider<AdRemoteConfig> adRemoteConfigProvider,
      Provider<Scheduler> schedulerProvider) {
    // Arguments go to the constructor in the order create received them. The distinct provider
    // types stop the config and scheduler from being swapped at compile time.
    return new InteractorModule_ProvideGetHangingAdFactory(
        module, adRemoteConfigProvider, schedulerProvider);
  }
}
