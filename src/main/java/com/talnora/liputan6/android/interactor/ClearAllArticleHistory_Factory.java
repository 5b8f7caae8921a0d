/*
 * Builds a new ClearAllArticleHistory on every get(). The static create() stores the members
 * injector and the two providers. get() then pulls a HistoryStorage and a Scheduler from those
 * providers, passes them to the constructor in that order, and runs the members injector on the
 * finished object before returning it.
 */
package com.talnora.liputan6.android.interactor;

import com.talnora.liputan6.android.adapter.storage.HistoryStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ClearAllArticleHistory_Factory implements Factory<ClearAllArticleHistory> {
  private final MembersInjector<ClearAllArticleHistory> membersInjector;
  private final Provider<HistoryStorage> historyStorageProvider;
  private final Provider<Scheduler> schedulerProvider;

  private ClearAllArticleHistory_Factory(MembersInjector<ClearAllArticleHistory> membersInjector,
      Provider<HistoryStorage> historyStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    // These asserts check only when JVM assertions are enabled; otherwise a null provider goes
    // unnoticed until get() throws a NullPointerException.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert historyStorageProvider != null;
    this.historyStorageProvider = historyStorageProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ClearAllArticleHistory get() {  
    // Both providers are asked again on each call, so whether instances are shared is up to the
    // providers, not this factory.
    ClearAllArticleHistory instance = new ClearAllArticleHistory(historyStorageProvider.get(), schedulerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * The constructor is private, so create() is the only way to obtain this factory.
   */
  public static Factory<ClearAllArticleHistory> create(MembersInjector<ClearAllArticleHistory> membersInjector, Provider<HistoryStorage> historyStorageProvider, Provider<Scheduler> schedulerProvider) {
    return new ClearAllArticleHistory_Factory(membersInjector, historyStorageProvider, schedulerProvider);
  }
}
