/*
 * Dagger factory for GetLiveStreamingById. create() takes a members injector and providers for the
 * video API and the scheduler. Each get() builds a new instance from the providers' current
 * values, then runs the members injector on it before handing it back.
 */
package com.talnora.liputan6.android.interactor.video;

import com.talnora.liputan6.android.adapter.api.VideoAPI;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Written in Dagger 2.0's generated form (no processor in the build) for {@link GetLiveStreamingById}'s {@code @Inject} constructor.
 */
public final class GetLiveStreamingById_Factory implements Factory<GetLiveStreamingById> {
  private final MembersInjector<GetLiveStreamingById> membersInjector;
  private final Provider<VideoAPI> videoAPIProvider;
  private final Provider<Scheduler> schedulerProvider;

  private GetLiveStreamingById_Factory(MembersInjector<GetLiveStreamingById> membersInjector,
      Provider<VideoAPI> videoAPIProvider,
      Provider<Scheduler> schedulerProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // argument surfaces later, as a NullPointerException inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert videoAPIProvider != null;
    this.videoAPIProvider = videoAPIProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetLiveStreamingById get() {  
    // Nothing is cached here: each call asks both providers again, so any sharing of the API or
    // scheduler depends on the providers given to create().
    GetLiveStreamingById instance = new GetLiveStreamingById(videoAPIProvider.get(), schedulerProvider.get());
    // Injection runs after construction, so any injected members are set before the caller sees
    // the instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetLiveStreamingById> create(MembersInjector<GetLiveStreamingById> membersInjector, Provider<VideoAPI> videoAPIProvider, Provider<Scheduler> schedulerProvider) {
    return new GetLiveStreamingById_Factory(membersInjector, videoAPIProvider, schedulerProvider);
  }
}
