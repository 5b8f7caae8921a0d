/*
 * Builds the UpdateAds interactor from an AdsAPI and an AdsStorage. get() resolves each from its
 * provider, passes both to InteractorModule.provideUpdateAds and throws if the module returns
 * null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.AdsAPI;
import com.talnora.liputan6.android.adapter.preference.AdsStorage;
import com.talnora.liputan6.android.interactor.ads.UpdateAds;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvidesUpdateAdsFactory implements Factory<UpdateAds> {
  private final InteractorModule module;

  private final Provider<AdsAPI> adsApi;

  private final Provider<AdsStorage> adsStorage;

  private InteractorModule_ProvidesUpdateAdsFactory(
      InteractorModule module, Provider<AdsAPI> adsApi, Provider<AdsStorage> adsStorage) {
    assert module != null;
    this.module = module;
    assert adsApi != null;
    this.adsApi = adsApi;
    assert adsStorage != null;
    this.adsStorage = adsStorage;
  }

  @Override
  public UpdateAds get() {
    // The API is resolved before the storage. An exception from either provider propagates, and no
    // interactor is built.
    UpdateAds provided = module.provideUpdateAds(adsApi.get(), adsStorage.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * This is the only way to obtain the factory, and it is returned under its Factory interface.
   */
  public static Factory<UpdateAds> create(
      InteractorModule module, Provider<AdsAPI> adsApi, Provider<AdsStorage> adsStorage) {
    return new InteractorModule_ProvidesUpdateAdsFactory(module, adsApi, adsStorage);
  }
}
