/*
 * Builds a new GetReadAds every time get() is called, constructing it from an AdsStorage and a
 * Scheduler supplied by their providers. It then applies member injection before returning the
 * instance. Nothing is stored between calls, so each request resolves both dependencies again
 * through the providers passed to create().
 */
package com.talnora.liputan6.android.interactor.ads;

import com.talnora.liputan6.android.adapter.preference.AdsStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetReadAds_Factory implements Factory<GetReadAds> {
  private final MembersInjector<GetReadAds> membersInjector;
  private final Provider<AdsStorage> adsStorageProvider;
  private final Provider<Scheduler> schedulerProvider;

  private GetReadAds_Factory(MembersInjector<GetReadAds> membersInjector,
      Provider<AdsStorage> adsStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    // When assertions are disabled these lines reject nothing, and a null provider then fails
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert adsStorageProvider != null;
    this.adsStorageProvider = adsStorageProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetReadAds get() {  
    GetReadAds instance = new GetReadAds(adsStorageProvider.get(), schedulerProvider.get());
    // Member injection runs last so that the caller only ever receives a GetReadAds with all
    // members set.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetReadAds> create(MembersInjector<GetReadAds> membersInjector, Provider<AdsStorage> adsStorageProvider, Provider<Scheduler> schedulerProvider) {
    return new GetReadAds_Factory(membersInjector, adsStorageProvider, schedulerProvider);
  }
}
