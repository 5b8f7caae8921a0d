/*
 * Builds a new SaveRecentSearch on every get() call from a RecentSearchStorage and a Scheduler
 * that the providers supply at that moment. It then finishes member injection and returns the
 * object. Because no instance is retained, callers that need one shared SaveRecentSearch must get
 * it from a scoped wrapper around this factory rather than by calling get() again.
 */
package com.talnora.liputan6.android.interactor;

import com.talnora.liputan6.android.adapter.storage.RecentSearchStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SaveRecentSearch_Factory implements Factory<SaveRecentSearch> {
  private final MembersInjector<SaveRecentSearch> membersInjector;
  private final Provider<RecentSearchStorage> recentSearchStorageProvider;
  private final Provider<Scheduler> schedulerProvider;

  private SaveRecentSearch_Factory(MembersInjector<SaveRecentSearch> membersInjector,
      Provider<RecentSearchStorage> recentSearchStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    // These guards work only with assertions enabled, so a null argument is otherwise kept and
    // first fails in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert recentSearchStorageProvider != null;
    this.recentSearchStorageProvider = recentSearchStorageProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SaveRecentSearch get() {  
    SaveRecentSearch instance = new SaveRecentSearch(recentSearchStorageProvider.get(), schedulerProvider.get());
    // Running the injector before the return means no caller sees a SaveRecentSearch with members
    // still unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SaveRecentSearch> create(MembersInjector<SaveRecentSearch> membersInjector, Provider<RecentSearchStorage> recentSearchStorageProvider, Provider<Scheduler> schedulerProvider) {
    return new SaveRecentSearch_Factory(membersInjector, recentSearchStorageProvider, schedulerProvider);
  }
}
