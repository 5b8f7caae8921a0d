package com.talnora.liputan6.android.v3.converter.response;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Written in the form of the generated Dagger factories beside it (DaggerManagerFactory calls it):
 * each get() builds a new ProfileConverter from the two converter providers.
 */
public final class ProfileConverter_Factory implements Factory<ProfileConverter> {
  private final Provider<AvatarConverter> avatarConverterProvider;
  private final Provider<CoverConverter> coverConverterProvider;

  public ProfileConverter_Factory(Provider<AvatarConverter> avatarConverterProvider,
      Provider<CoverConverter> coverConverterProvider) {
    assert avatarConverterProvider != null;
    this.avatarConverterProvider = avatarConverterProvider;
    assert coverConverterProvider != null;
    this.coverConverterProvider = coverConverterProvider;
  }

  @Override
  public ProfileConverter get() {
    return new ProfileConverter(avatarConverterProvider.get(), coverConverterProvider.get());
  }

  public static Factory<ProfileConverter> create(Provider<AvatarConverter> avatarConverterProvider,
      Provider<CoverConverter> coverConverterProvider) {
    return new ProfileConverter_Factory(avatarConverterProvider, coverConverterProvider);
  }
}
