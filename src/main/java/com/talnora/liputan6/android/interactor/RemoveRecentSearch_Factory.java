/*
 * Creates a new RemoveRecentSearch for every get() call from a RecentSearchStorage and a Scheduler
 * obtained from their providers. It then runs the members injector on it before returning it. It
 * uses the same storage provider type as the recent-search getter and saver, so all three reach
 * the same storage whenever that provider yields one shared instance.
 */
package com.talnora.liputan6.android.interactor;

import com.talnora.liputan6.android.adapter.storage.RecentSearchStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class RemoveRecentSearch_Factory implements Factory<RemoveRecentSearch> {
  private final MembersInjector<RemoveRecentSearch> membersInjector;
  private final Provider<RecentSearchStorage> recentSearchStorageProvider;
  private final Provider<Scheduler> schedulerProvider;

  private RemoveRecentSearch_Factory(MembersInjector<RemoveRecentSearch> membersInjector,
      Provider<RecentSearchStorage> recentSearchStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    // If assertions are off, these lines do not reject null, and the failure moves to the first
    // provider call in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert recentSearchStorageProvider != null;
    this.recentSearchStorageProvider = recentSearchStorageProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public RemoveRecentSearch get() {  
    RemoveRecentSearch instance = new RemoveRecentSearch(recentSearchStorageProvider.get(), schedulerProvider.get());
    // Without this step, any members set by injection rather than by the constructor would stay
    // unset on the returned object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RemoveRecentSearch> create(MembersInjector<RemoveRecentSearch> membersInjector, Provider<RecentSearchStorage> recentSearchStorageProvider, Provider<Scheduler> schedulerProvider) {
    return new RemoveRecentSearch_Factory(membersInjector, recentSearchStorageProvider, schedulerProvider);
  }
}
