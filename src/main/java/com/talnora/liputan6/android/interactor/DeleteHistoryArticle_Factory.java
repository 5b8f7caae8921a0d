/*
 * Supplies a fresh DeleteHistoryArticle on each get(). The providers handed to create() are kept
 * unchanged. Each get() reads a HistoryStorage and a UI Scheduler from them and constructs the
 * interactor. It then applies the members injector to that object before returning it.
 */
package com.talnora.liputan6.android.interactor;

import com.talnora.liputan6.android.adapter.storage.HistoryStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DeleteHistoryArticle_Factory implements Factory<DeleteHistoryArticle> {
  private final MembersInjector<DeleteHistoryArticle> membersInjector;
  private final Provider<HistoryStorage> historyStorageProvider;
  private final Provider<Scheduler> schedulerProvider;

  private DeleteHistoryArticle_Factory(MembersInjector<DeleteHistoryArticle> membersInjector,
      Provider<HistoryStorage> historyStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    // With JVM assertions disabled, a null argument passes here and fails only later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert historyStorageProvider != null;
    this.historyStorageProvider = historyStorageProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public DeleteHistoryArticle get() {  
    // The arguments follow the constructor's order: storage first, then the scheduler used by
    // observeOn.
    DeleteHistoryArticle instance = new DeleteHistoryArticle(historyStorageProvider.get(), schedulerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * This is the only entry point, because the constructor is private.
   */
  public static Factory<DeleteHistoryArticle> create(MembersInjector<DeleteHistoryArticle> membersInjector, Provider<HistoryStorage> historyStorageProvider, Provider<Scheduler> schedulerProvider) {
    return new DeleteHistoryArticle_Factory(membersInjector, historyStorageProvider, schedulerProvider);
  }
}
