/*
 * Supplies VideoApiAdapter instances to Dagger through the module's provideVidioApiAdapter, which
 * receives two VidioService values, a VideoConverter and a ClipConverter. That ClipConverter comes
 * from the response converter package, not the storage one used by the clip storage factory.
 * Instances come from create, as the constructor is private.
 */
package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.apis.VidioService;
import com.talnora.liputan6.android.v3.adapter.api.vidio.VideoApiAdapter;
import com.talnora.liputan6.android.v3.converter.response.ClipConverter;
import com.talnora.liputan6.android.v3.converter.response.VideoConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvideVidioApiAdapterFactory implements Factory<VideoApiAdapter> {
  private final AdapterModule module;

  private final Provider<VidioService> vidioServiceProvider;

  private final Provider<VidioService> secondVidioServiceProvider;

  private final Provider<VideoConverter> videoConverterProvider;

  private final Provider<ClipConverter> clipConverterProvider;

  @Override
  public VideoApiAdapter get() {
    VideoApiAdapter provided = module.provideVidioApiAdapter(vidioServiceProvider.get(), secondVidioServiceProvider.get(), videoConverterProvider.get(), clipConverterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * The two VidioService providers have the same type, so only position tells them apart. The
   * first goes to vidioServiceProvider and the second to secondVidioServiceProvider, and swapping
   * them at create swaps the services the adapter gets.
   */
  private AdapterModule_ProvideVidioApiAdapterFactory(AdapterModule module, Provider<VidioService> vidioServiceProvider, Provider<VidioService> secondVidioServiceProvider, Provider<VideoConverter> videoConverterProvider, Provider<ClipConverter> clipConverterProvider) {
    assert module != null;
    this.module = module;
    assert vidioServiceProvider != null;
    this.vidioServiceProvider = vidioServiceProvider;
    assert secondVidioServiceProvider != null;
    this.secondVidioServiceProvider = secondVidioServiceProvider;
    assert videoConverterProvider != null;
    this.videoConverterProvider = videoConverterProvider;
    assert clipConverterProvider != null;
    this.clipConverterProvider = clipConverterProvider;
  }

  public static Factory<VideoApiAdapter> create(AdapterModule module, Provider<VidioService> vidioServiceProvider, Provider<VidioService> secondVidioServiceProvider, Provider<VideoConverter> videoConverterProvider, Provider<ClipConverter> clipConverterProvider) {
    return new AdapterModule_ProvideVidioApiAdapterFactory(module, vidioServiceProvider, secondVidioServiceProvider, videoConverterProvider, clipConverterProvider);
  }
}
