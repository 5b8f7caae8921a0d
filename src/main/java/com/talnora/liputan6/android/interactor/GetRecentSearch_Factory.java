/*
 * Produces a new GetRecentSearch per get() call, constructed from a RecentSearchStorage and a
 * Scheduler fetched from their providers at that moment. The members injector is then applied to
 * the instance before it is returned. The factory holds only the three injected collaborators, so
 * each call resolves its dependencies anew through the providers.
 */
package com.talnora.liputan6.android.interactor;

import com.talnora.liputan6.android.adapter.storage.RecentSearchStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetRecentSearch_Factory implements Factory<GetRecentSearch> {
  private final MembersInjector<GetRecentSearch> membersInjector;
  private final Provider<RecentSearchStorage> recentSearchStorageProvider;
  private final Provider<Scheduler> schedulerProvider;

  private GetRecentSearch_Factory(MembersInjector<GetRecentSearch> membersInjector,
      Provider<RecentSearchStorage> recentSearchStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    // With assertions disabled these checks do nothing, and a null provider would fail later
    // inside get() instead.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert recentSearchStorageProvider != null;
    this.recentSearchStorageProvider = recentSearchStorageProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetRecentSearch get() {  
    GetRecentSearch instance = new GetRecentSearch(recentSearchStorageProvider.get(), schedulerProvider.get());
    // Applying member injection before returning guarantees the caller gets a fully injected
    // GetRecentSearch, never a half-built one.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetRecentSearch> create(MembersInjector<GetRecentSearch> membersInjector, Provider<RecentSearchStorage> recentSearchStorageProvider, Provider<Scheduler> schedulerProvider) {
    return new GetRecentSearch_Factory(membersInjector, recentSearchStorageProvider, schedulerProvider);
  }
}
