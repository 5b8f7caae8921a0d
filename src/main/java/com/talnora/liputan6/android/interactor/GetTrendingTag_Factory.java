/*
 * Builds a GetTrendingTag each time get() runs, handing its constructor a TrendingTagApi and a
 * Scheduler from their providers. It then injects the instance's members before giving it back. No
 * result is cached, so every call creates a new object, and any sharing of the API or scheduler
 * comes from their providers.
 */
package com.talnora.liputan6.android.interactor;

import com.talnora.liputan6.android.adapter.api.TrendingTagApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetTrendingTag_Factory implements Factory<GetTrendingTag> {
  private final MembersInjector<GetTrendingTag> membersInjector;
  private final Provider<TrendingTagApi> trendingTagApiProvider;
  private final Provider<Scheduler> schedulerProvider;

  private GetTrendingTag_Factory(MembersInjector<GetTrendingTag> membersInjector,
      Provider<TrendingTagApi> trendingTagApiProvider,
      Provider<Scheduler> schedulerProvider) {
    // These asserts are skipped unless assertions are enabled, so a null argument otherwise shows
    // up as a NullPointerException at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert trendingTagApiProvider != null;
    this.trendingTagApiProvider = trendingTagApiProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetTrendingTag get() {  
    GetTrendingTag instance = new GetTrendingTag(trendingTagApiProvider.get(), schedulerProvider.get());
    // Constructor arguments are supplied first and remaining members second, so this call cannot
    // move ahead of the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GetTrendingTag> create(MembersInjector<GetTrendingTag> membersInjector, Provider<TrendingTagApi> trendingTagApiProvider, Provider<Scheduler> schedulerProvider) {
    return new GetTrendingTag_Factory(membersInjector, trendingTagApiProvider, schedulerProvider);
  }
}
