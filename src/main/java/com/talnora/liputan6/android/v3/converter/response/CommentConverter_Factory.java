package com.talnora.liputan6.android.v3.converter.response;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Written in the form of the generated Dagger factories beside it (DaggerManagerFactory calls it):
 * each get() builds a new CommentConverter from the profile converter provider.
 */
public final class CommentConverter_Factory implements Factory<CommentConverter> {
  private final Provider<ProfileConverter> profileConverterProvider;

  public CommentConverter_Factory(Provider<ProfileConverter> profileConverterProvider) {
    assert profileConverterProvider != null;
    this.profileConverterProvider = profileConverterProvider;
  }

  @Override
  public CommentConverter get() {
    return new CommentConverter(profileConverterProvider.get());
  }

  public static Factory<CommentConverter> create(Provider<ProfileConverter> profileConverterProvider) {
    return new CommentConverter_Factory(profileConverterProvider);
  }
}
