/*
 * Four providers are held: the Vidio API adapter, the video storage adapter, the clip storage
 * adapter and the scheduler. None is called before get(), which resolves them in that order and
 * passes them by position to VideoManager's constructor. The two storage adapters have distinct
 * types, so swapping them in a call would not compile; the order is otherwise kept only by
 * matching the parameter list. create() is a thin static wrapper over the constructor.
 */
package com.talnora.liputan6.android.v3.interactor.manager;

import com.talnora.liputan6.android.v3.adapter.api.vidio.VideoApiAdapter;
import com.talnora.liputan6.android.v3.adapter.storage.ClipStorageAdapter;
import com.talnora.liputan6.android.v3.adapter.storage.VideoStorageAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Written in the form of the generated Dagger factories (DaggerManagerFactory calls it): each get()
 * builds a new VideoManager from its providers, as its @Inject constructor takes them.
 */
public final class VideoManager_Factory implements Factory<VideoManager> {
  private final Provider<VideoApiAdapter> videoApiAdapterProvider;
  private final Provider<VideoStorageAdapter> videoStorageAdapterProvider;
  private final Provider<ClipStorageAdapter> clipStorageAdapterProvider;
  private final Provider<Scheduler> schedulerProvider;

  public VideoManager_Factory(Provider<VideoApiAdapter> videoApiAdapterProvider, Provider<VideoStorageAdapter> videoStorageAdapterProvider, Provider<ClipStorageAdapter> clipStorageAdapterProvider, Provider<Scheduler> schedulerProvider) {
    // Asserts are evaluated only when assertions are enabled. Without them, a null provider passes
    // this point and fails with a NullPointerException on the first get().
    assert videoApiAdapterProvider != null;
    this.videoApiAdapterProvider = videoApiAdapterProvider;
    assert videoStorageAdapterProvider != null;
    this.videoStorageAdapterProvider = videoStorageAdapterProvider;
    assert clipStorageAdapterProvider != null;
    this.clipStorageAdapterProvider = clipStorageAdapterProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VideoManager get() {
    return new VideoManager(videoApiAdapterProvider.get(), videoStorageAdapterProvider.get(), clipStorageAdapterProvider.get(), schedulerProvider.get());
  }

  public static Factory<VideoManager> create(Provider<VideoApiAdapter> videoApiAdapterProvider, Provider<VideoStorageAdapter> videoStorageAdapterProvider, Provider<ClipStorageAdapter> clipStorageAdapterProvider, Provider<Scheduler> schedulerProvider) {
    return new VideoManager_Factory(videoApiAdapterProvider, videoStorageAdapterProvider, clipStorageAdapterProvider, schedulerProvider);
  }
}
