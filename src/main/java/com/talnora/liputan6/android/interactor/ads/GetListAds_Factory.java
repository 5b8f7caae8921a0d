/*
 * Produces a fresh GetListAds on each get() call from an AdsStorage and a Scheduler taken from
 * their providers. It then runs member injection on the object before returning it. It uses the
 * same AdsStorage provider type as the read-ads factory, so both read one ad store whenever that
 * provider yields a shared instance.
 */
package com.talnora.liputan6.android.interactor.ads;

import com.talnora.liputan6.android.adapter.preference.AdsStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetListAds_Factory implements Factory<GetListAds> {
  private final MembersInjector<GetListAds> membersInjector;
  private final Provider<AdsStorage> adsStorageProvider;
  private final Provider<Scheduler> schedulerProvider;

  private GetListAds_Factory(MembersInjector<GetListAds> membersInjector,
      Provider<AdsStorage> adsStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    // Assertions must be on for these checks to catch null, and otherwise the error appears at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert adsStorageProvider != null;
    this.adsStorageProvider = adsStorageProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetListAds get() {  
    GetListAds instance = new GetListAds(adsStorageProvider.get(), schedulerProvider.get());
    // The members injector completes the object after construction, so the returned GetListAds is
    // fully injected.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetListAds> create(MembersInjector<GetListAds> membersInjector, Provider<AdsStorage> adsStorageProvider, Provider<Scheduler> schedulerProvider) {
    return new GetListAds_Factory(membersInjector, adsStorageProvider, schedulerProvider);
  }
}
