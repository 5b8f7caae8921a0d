/*
 * Connects a VidioService to AdapterModule.provideVideoAPI and exposes the VideoAPI it returns
 * through Factory. The service is requested from its provider at the start of each get(). The
 * result is checked for null before it leaves this class.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.VideoAPI;
import com.talnora.liputan6.android.apis.VidioService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies VideoAPI built around a VidioService. Nothing is cached, so each get() calls
 * provideVideoAPI again.
 */
public final class AdapterModule_ProvidesVideoApiFactory implements Factory<VideoAPI> {
  private final AdapterModule module;
  private final Provider<VidioService> vidioServiceProvider;
  
  private AdapterModule_ProvidesVideoApiFactory(
      AdapterModule module, Provider<VidioService> vidioServiceProvider) {
    assert module != null;
    this.module = module;
    assert vidioServiceProvider != null;
    this.vidioServiceProvider = vidioServiceProvider;
  }

  @Override
  public final VideoAPI get() {
    // Whether repeated calls share one VidioService is decided by the provider given to create,
    // not by this factory.
    VideoAPI result = module.provideVideoAPI(vidioServiceProvider.get());
    if (result == null) {
      // A null VideoAPI is reported here, naming the @Provides rule, rather than at a later use.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<VideoAPI> create(
      AdapterModule module, Provider<VidioService> vidioServiceProvider) {
    return new AdapterModule_ProvidesVideoApiFactory(module, vidioServiceProvider);
  }
}
