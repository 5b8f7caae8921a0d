/*
 * Builds LoadMoreArticles objects by passing an ArticleAPI, an ArticleStorage and a
 * CategoryStorage to InteractorModule.providesLoadMoreArticles. create wires the module and the
 * three providers into a private constructor. Every get resolves the API, then the article
 * storage, then the category storage, delegates to the module, and rejects a null result.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.ArticleAPI;
import com.talnora.liputan6.android.adapter.storage.ArticleStorage;
import com.talnora.liputan6.android.adapter.storage.CategoryStorage;
import com.talnora.liputan6.android.interactor.LoadMoreArticles;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for creating {@link LoadMoreArticles} objects.
 */
public final class InteractorModule_ProvidesLoadMoreArticlesFactory implements Factory<LoadMoreArticles> {

  /**
   * Module holding providesLoadMoreArticles; it stays fixed for the factory's lifetime.
   */
  private final InteractorModule module;

  /**
   * The module receives the API and the two storages by position, so the order used in get must
   * follow its parameter list.
   */
  private final Provider<ArticleAPI> articleApi;

  private final Provider<ArticleStorage> articleStorage;

  private final Provider<CategoryStorage> categoryStorage;

  /**
   * No result is cached, so each call triggers the three provider lookups and a fresh module call.
   */
  @Override public LoadMoreArticles get() {
    LoadMoreArticles provided = module.providesLoadMoreArticles(articleApi.get(), articleStorage.get(), categoryStorage.get());
    // A null result becomes a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesLoadMoreArticlesFactory(
      InteractorModule module,
      Provider<ArticleAPI> articleApi,
      Provider<ArticleStorage> articleStorage,
      Provider<CategoryStorage> categoryStorage) {  
    // These asserts are skipped unless assertions are enabled.
    assert module != null;
    this.module = module;  
    assert articleApi != null;
    this.articleApi = articleApi;  
    assert articleStorage != null;
    this.articleStorage = articleStorage;  
    assert categoryStorage != null;
    this.categoryStorage = categoryStorage;  
  }

  /**
   * Public method that forwards its arguments unchanged to the private constructor.
   */
  public static Factory<LoadMoreArticles> create(
      InteractorModule module,
      Provider<ArticleAPI> articleApi,
      Provider<ArticleStorage> articleStorage,
      Provider<CategoryStorage> categoryStorage) {  
    return new InteractorModule_ProvidesLoadMoreArticlesFactory(module, articleApi, articleStorage, categoryStorage);
  }
}
