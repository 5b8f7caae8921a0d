/*
 * Creates GetStoredTopStories objects by passing an ArticleStorage and a CategoryStorage to
 * InteractorModule.providesGetStoredTopStories. create captures the module and both providers.
 * Every get resolves them in that order, calls the module again, and rejects a null result.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.storage.ArticleStorage;
import com.talnora.liputan6.android.adapter.storage.CategoryStorage;
import com.talnora.liputan6.android.interactor.GetStoredTopStories;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for creating {@link GetStoredTopStories} objects.
 */
public final class InteractorModule_ProvidesGetStoredTopStoriesFactory implements Factory<GetStoredTopStories> {

  /**
   * Module that builds GetStoredTopStories; it stays fixed for the factory's lifetime.
   */
  private final InteractorModule module;

  private final Provider<ArticleStorage> articleStorage;

  private final Provider<CategoryStorage> categoryStorage;

  /**
   * The article storage is resolved before the category storage, matching the module's parameter
   * order, and the result is not cached.
   */
  @Override public GetStoredTopStories get() {
    GetStoredTopStories provided = module.providesGetStoredTopStories(articleStorage.get(), categoryStorage.get());
    // A null result from the module fails here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesGetStoredTopStoriesFactory(
      InteractorModule module,
      Provider<ArticleStorage> articleStorage,
      Provider<CategoryStorage> categoryStorage) {  
    // These asserts are skipped unless assertions are enabled, so a null argument could be stored.
    assert module != null;
    this.module = module;  
    assert articleStorage != null;
    this.articleStorage = articleStorage;  
    assert categoryStorage != null;
    this.categoryStorage = categoryStorage;  
  }

  /**
   * The constructor is private, so construction goes through this method.
   */
  public static Factory<GetStoredTopStories> create(
      InteractorModule module,
      Provider<ArticleStorage> articleStorage,
      Provider<CategoryStorage> categoryStorage) {  
    return new InteractorModule_ProvidesGetStoredTopStoriesFactory(module, articleStorage, categoryStorage);
  }
}
