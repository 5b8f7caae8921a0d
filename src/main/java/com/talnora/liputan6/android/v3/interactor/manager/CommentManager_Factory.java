/*
 * Three javax.inject.Provider handles are stored, and none is asked for a value until get() runs.
 * get() then calls each provider once and passes the three results to CommentManager's constructor
 * in the same order as its parameters. create() only forwards to the constructor.
 */
package com.talnora.liputan6.android.v3.interactor.manager;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.CommentApiAdapter;
import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Written in the form of the generated Dagger factories (DaggerManagerFactory calls it): each get()
 * builds a new CommentManager from its providers, as its @Inject constructor takes them.
 */
public final class CommentManager_Factory implements Factory<CommentManager> {
  private final Provider<CommentApiAdapter> commentApiAdapterProvider;
  private final Provider<PreferenceAdapter> preferenceAdapterProvider;
  private final Provider<Scheduler> schedulerProvider;

  public CommentManager_Factory(Provider<CommentApiAdapter> commentApiAdapterProvider, Provider<PreferenceAdapter> preferenceAdapterProvider, Provider<Scheduler> schedulerProvider) {
    // An assert runs only when the JVM has assertions enabled, so otherwise a null provider is
    // stored here and fails with a NullPointerException at the first get().
    assert commentApiAdapterProvider != null;
    this.commentApiAdapterProvider = commentApiAdapterProvider;
    assert preferenceAdapterProvider != null;
    this.preferenceAdapterProvider = preferenceAdapterProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CommentManager get() {
    // Whether managers share the adapters and the scheduler depends on what each provider returns;
    // this line only calls get() on each one and builds nothing else.
    return new CommentManager(commentApiAdapterProvider.get(), preferenceAdapterProvider.get(), schedulerProvider.get());
  }

  public static Factory<CommentManager> create(Provider<CommentApiAdapter> commentApiAdapterProvider, Provider<PreferenceAdapter> preferenceAdapterProvider, Provider<Scheduler> schedulerProvider) {
    return new CommentManager_Factory(commentApiAdapterProvider, preferenceAdapterProvider, schedulerProvider);
  }
}
