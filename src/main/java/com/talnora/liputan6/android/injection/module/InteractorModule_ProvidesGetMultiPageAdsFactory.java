/*
 * Builds GetMultiPageAdsUnit objects from an AdsStorage and an RxJava Scheduler through
 * InteractorModule.providesGetMultiPageAds. create stores the module and both providers. Each get
 * resolves the storage and then the scheduler, delegates to the module, and refuses a null result.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.preference.AdsStorage;
import com.talnora.liputan6.android.interactor.ads.GetMultiPageAdsUnit;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * A {@link dagger.internal.Factory} for creating {@link GetMultiPageAdsUnit} objects.
 */
public final class InteractorModule_ProvidesGetMultiPageAdsFactory implements Factory<GetMultiPageAdsUnit> {

  private final InteractorModule module;

  private final Provider<AdsStorage> adsStorage;

  /**
   * Which Scheduler is supplied is decided by whatever binding backs this provider, not by this
   * factory.
   */
  private final Provider<Scheduler> scheduler;

  /**
   * Nothing is cached, so the module runs on every call.
   */
  @Override public GetMultiPageAdsUnit get() {
    GetMultiPageAdsUnit provided = module.providesGetMultiPageAds(adsStorage.get(), scheduler.get());
    // A null result is turned into a NullPointerException before it can be injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesGetMultiPageAdsFactory(
      InteractorModule module,
      Provider<AdsStorage> adsStorage,
      Provider<Scheduler> scheduler) {  
    // These asserts only take effect when assertions are enabled.
    assert module != null;
    this.module = module;  
    assert adsStorage != null;
    this.adsStorage = adsStorage;  
    assert scheduler != null;
    this.scheduler = scheduler;  
  }

  /**
   * The only public way to construct the factory.
   */
  public static Factory<GetMultiPageAdsUnit> create(
      InteractorModule module,
      Provider<AdsStorage> adsStorage,
      Provider<Scheduler> scheduler) {  
    return new InteractorModule_ProvidesGetMultiPageAdsFactory(module, adsStorage, scheduler);
  }
}
