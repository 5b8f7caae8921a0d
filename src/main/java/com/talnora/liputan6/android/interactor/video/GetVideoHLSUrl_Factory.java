/*
 * Dagger factory for GetVideoHLSUrl. create() receives a members injector and providers for the
 * video API and the scheduler. Each get() constructs a new instance from those providers, then
 * runs the members injector on it.
 */
package com.talnora.liputan6.android.interactor.video;

import com.talnora.liputan6.android.adapter.api.VideoAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Written in Dagger 2.0's generated form (no processor in the build) for {@link GetVideoHLSUrl}'s {@code @Inject} constructor.
 */
public final class GetVideoHLSUrl_Factory implements Factory<GetVideoHLSUrl> {
  private final MembersInjector<GetVideoHLSUrl> membersInjector;
  private final Provider<VideoAPI> videoAPIProvider;
  private final Provider<Scheduler> schedulerProvider;

  private GetVideoHLSUrl_Factory(MembersInjector<GetVideoHLSUrl> membersInjector,
      Provider<VideoAPI> videoAPIProvider,
      Provider<Scheduler> schedulerProvider) {
    // These asserts have effect only with assertions enabled; without them a null provider fails
    // later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert videoAPIProvider != null;
    this.videoAPIProvider = videoAPIProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetVideoHLSUrl get() {  
    // Both providers are asked on every call; this factory keeps no instance, so reuse depends on
    // the providers passed to create().
    GetVideoHLSUrl instance = new GetVideoHLSUrl(videoAPIProvider.get(), schedulerProvider.get());
    // Members are injected after the constructor returns, before the instance leaves get().
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetVideoHLSUrl> create(MembersInjector<GetVideoHLSUrl> membersInjector, Provider<VideoAPI> videoAPIProvider, Provider<Scheduler> schedulerProvider) {
    return new GetVideoHLSUrl_Factory(membersInjector, videoAPIProvider, schedulerProvider);
  }
}
