package com.talnora.liputan6.android.v3.converter.response;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Written in the form of the generated Dagger factories beside it (DaggerManagerFactory calls it):
 * each get() builds a new VideoConverter from the clip converter provider.
 */
public final class VideoConverter_Factory implements Factory<VideoConverter> {
  private final Provider<ClipConverter> clipConverterProvider;

  public VideoConverter_Factory(Provider<ClipConverter> clipConverterProvider) {
    assert clipConverterProvider != null;
    this.clipConverterProvider = clipConverterProvider;
  }

  @Override
  public VideoConverter get() {
    return new VideoConverter(clipConverterProvider.get());
  }

  public static Factory<VideoConverter> create(Provider<ClipConverter> clipConverterProvider) {
    return new VideoConverter_Factory(clipConverterProvider);
  }
}
