/*
 * Builds a fresh GetArticleHistories on each get() from a HistoryStorage and a Scheduler taken
 * from their providers. It then runs the members injector on the new object before returning it.
 * Nothing is cached here, so whether the storage or scheduler is shared depends only on the
 * providers given to create().
 */
package com.talnora.liputan6.android.interactor;

import com.talnora.liputan6.android.adapter.storage.HistoryStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetArticleHistories_Factory implements Factory<GetArticleHistories> {
  private final MembersInjector<GetArticleHistories> membersInjector;
  private final Provider<HistoryStorage> historyStorageProvider;
  private final Provider<Scheduler> schedulerProvider;

  private GetArticleHistories_Factory(MembersInjector<GetArticleHistories> membersInjector,
      Provider<HistoryStorage> historyStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    // These asserts act only when assertions are enabled, so otherwise a null argument is stored
    // and surfaces as a NullPointerException in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert historyStorageProvider != null;
    this.historyStorageProvider = historyStorageProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetArticleHistories get() {  
    GetArticleHistories instance = new GetArticleHistories(historyStorageProvider.get(), schedulerProvider.get());
    // Member injection must come after construction and before the return, so the caller never
    // receives an instance whose injected members are still unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetArticleHistories> create(MembersInjector<GetArticleHistories> membersInjector, Provider<HistoryStorage> historyStorageProvider, Provider<Scheduler> schedulerProvider) {
    return new GetArticleHistories_Factory(membersInjector, historyStorageProvider, schedulerProvider);
  }
}
