/*
 * Makes a new SaveHistoryArticle on each get() call, building it from a HistoryStorage and a
 * Scheduler drawn from their providers. It then applies member injection before handing the object
 * back. Its storage provider has the same type as the one used for reading article histories, so
 * saves and reads reach one store when that provider returns a shared instance.
 */
package com.talnora.liputan6.android.interactor;

import com.talnora.liputan6.android.adapter.storage.HistoryStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SaveHistoryArticle_Factory implements Factory<SaveHistoryArticle> {
  private final MembersInjector<SaveHistoryArticle> membersInjector;
  private final Provider<HistoryStorage> historyStorageProvider;
  private final Provider<Scheduler> schedulerProvider;

  private SaveHistoryArticle_Factory(MembersInjector<SaveHistoryArticle> membersInjector,
      Provider<HistoryStorage> historyStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    // Assertions must be enabled for these checks to reject null, and otherwise a null provider
    // fails only when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert historyStorageProvider != null;
    this.historyStorageProvider = historyStorageProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SaveHistoryArticle get() {  
    SaveHistoryArticle instance = new SaveHistoryArticle(historyStorageProvider.get(), schedulerProvider.get());
    // Member injection must happen after the constructor runs, because it needs a live instance to
    // act on.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SaveHistoryArticle> create(MembersInjector<SaveHistoryArticle> membersInjector, Provider<HistoryStorage> historyStorageProvider, Provider<Scheduler> schedulerProvider) {
    return new SaveHistoryArticle_Factory(membersInjector, historyStorageProvider, schedulerProvider);
  }
}
