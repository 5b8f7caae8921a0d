/*
 * Supplies FetchAndStoreTopStories instances by handing an article API, article storage,
 * promoted-content storage, category storage and video storage to
 * InteractorModule.providesFetchAndStoreTopStories. create wires the module and the five providers
 * into a private constructor. Every get resolves all five providers in that fixed order before
 * delegating, so each provider is queried once per call even if the module ignores a value. A null
 * result from the module is stopped with a NullPointerException.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.ArticleAPI;
import com.talnora.liputan6.android.adapter.storage.ArticleStorage;
import com.talnora.liputan6.android.adapter.storage.CategoryStorage;
import com.talnora.liputan6.android.adapter.storage.PromotedContentStorage;
import com.talnora.liputan6.android.adapter.storage.VideoStorage;
import com.talnora.liputan6.android.interactor.FetchAndStoreTopStories;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for creating {@link FetchAndStoreTopStories} objects.
 */
public final class InteractorModule_ProvidesFetchAndStoreTopStoriesFactory implements Factory<FetchAndStoreTopStories> {

  /**
   * Module whose providesFetchAndStoreTopStories builds the result; it is held unchanged for the
   * factory's lifetime.
   */
  private final InteractorModule module;

  /**
   * The module receives this API and the storages below by position, so the argument order in get
   * must match the parameter order of providesFetchAndStoreTopStories.
   */
  private final Provider<ArticleAPI> articleApi;

  private final Provider<ArticleStorage> articleStorage;

  private final Provider<PromotedContentStorage> promotedContentStorage;

  private final Provider<CategoryStorage> categoryStorage;

  private final Provider<VideoStorage> videoStorage;

  /**
   * The factory does no caching, so two calls produce two module invocations; any reuse of
   * instances comes from the module or the providers themselves.
   */
  @Override public FetchAndStoreTopStories get() {
    FetchAndStoreTopStories provided = module.providesFetchAndStoreTopStories(articleApi.get(), articleStorage.get(), promotedContentStorage.get(), categoryStorage.get(), videoStorage.get());
    // The module method is treated as non-null, so a null return fails here instead of being
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesFetchAndStoreTopStoriesFactory(
      InteractorModule module,
      Provider<ArticleAPI> articleApi,
      Provider<ArticleStorage> articleStorage,
      Provider<PromotedContentStorage> promotedContentStorage,
      Provider<CategoryStorage> categoryStorage,
      Provider<VideoStorage> videoStorage) {  
    // The null checks are plain Java asserts, which are skipped unless assertions are enabled at
    // run time.
    assert module != null;
    this.module = module;  
    assert articleApi != null;
    this.articleApi = articleApi;  
    assert articleStorage != null;
    this.articleStorage = articleStorage;  
    assert promotedContentStorage != null;
    this.promotedContentStorage = promotedContentStorage;  
    assert categoryStorage != null;
    this.categoryStorage = categoryStorage;  
    assert videoStorage != null;
    this.videoStorage = videoStorage;  
  }

  /**
   * Public entry point; it passes the arguments to the private constructor unchanged and in the
   * same order.
   */
  public static Factory<FetchAndStoreTopStories> create(
      InteractorModule module,
      Provider<ArticleAPI> articleApi,
      Provider<ArticleStorage> articleStorage,
      Provider<PromotedContentStorage> promotedContentStorage,
      Provider<CategoryStorage> categoryStorage,
      Provider<VideoStorage> videoStorage) {  
    return new InteractorModule_ProvidesFetchAndStoreTopStoriesFactory(module, articleApi, articleStorage, promotedContentStorage, categoryStorage, videoStorage);
  }
}
