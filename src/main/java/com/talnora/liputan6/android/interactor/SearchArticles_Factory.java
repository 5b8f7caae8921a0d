/*
 * Creates a new SearchArticles on each get() call, passing a SearchAPI, an ArticleStorage and a
 * Scheduler from their providers to its constructor in that order. It then injects the instance's
 * members and returns it. The order of arguments in create() must match the constructor parameters
 * here, because the search and storage providers cannot be swapped without breaking type-checking.
 */
package com.talnora.liputan6.android.interactor;

import com.talnora.liputan6.android.adapter.api.SearchAPI;
import com.talnora.liputan6.android.adapter.storage.ArticleStorage;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SearchArticles_Factory implements Factory<SearchArticles> {
  private final MembersInjector<SearchArticles> membersInjector;
  private final Provider<SearchAPI> searchApiProvider;
  private final Provider<ArticleStorage> articleStorageProvider;
  private final Provider<Scheduler> schedulerProvider;

  private SearchArticles_Factory(MembersInjector<SearchArticles> membersInjector,
      Provider<SearchAPI> searchApiProvider,
      Provider<ArticleStorage> articleStorageProvider,
      Provider<Scheduler> schedulerProvider) {
    // These four null checks act only when assertions are enabled, and without them a null
    // provider fails later at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert searchApiProvider != null;
    this.searchApiProvider = searchApiProvider;
    assert articleStorageProvider != null;
    this.articleStorageProvider = articleStorageProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchArticles get() {  
    // Each provider is called once per get(), so one call resolves one SearchAPI, one
    // ArticleStorage and one Scheduler for the new instance.
    SearchArticles instance = new SearchArticles(searchApiProvider.get(), articleStorageProvider.get(), schedulerProvider.get());
    // Injection follows construction so that members set outside the constructor are in place
    // before the object is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchArticles> create(MembersInjector<SearchArticles> membersInjector, Provider<SearchAPI> searchApiProvider, Provider<ArticleStorage> articleStorageProvider, Provider<Scheduler> schedulerProvider) {
    return new SearchArticles_Factory(membersInjector, searchApiProvider, articleStorageProvider, schedulerProvider);
  }
}
