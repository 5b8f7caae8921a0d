/*
 * Creates GetStoredPromotedContent objects by giving an ArticleStorage and a
 * PromotedContentStorage to InteractorModule.providesGetStoredPromotedContent. create captures the
 * module and both providers. Each get resolves them in that order and delegates to the module, and
 * it throws if the module returns null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.storage.ArticleStorage;
import com.talnora.liputan6.android.adapter.storage.PromotedContentStorage;
import com.talnora.liputan6.android.interactor.GetStoredPromotedContent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for creating {@link GetStoredPromotedContent} objects.
 */
public final class InteractorModule_ProvidesGetStoredPromotedContentFactory implements Factory<GetStoredPromotedContent> {

  /**
   * Module holding the providesGetStoredPromotedContent method that get delegates to.
   */
  private final InteractorModule module;

  private final Provider<ArticleStorage> articleStorage;

  private final Provider<PromotedContentStorage> promotedContentStorage;

  /**
   * Both storages are fetched on every call, with no caching in this factory, so instance reuse
   * depends on the providers and the module.
   */
  @Override public GetStoredPromotedContent get() {
    GetStoredPromotedContent provided = module.providesGetStoredPromotedContent(articleStorage.get(), promotedContentStorage.get());
    // A null return is reported here as a NullPointerException rather than being passed on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesGetStoredPromotedContentFactory(
      InteractorModule module,
      Provider<ArticleStorage> articleStorage,
      Provider<PromotedContentStorage> promotedContentStorage) {  
    // These null checks run only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;  
    assert articleStorage != null;
    this.articleStorage = articleStorage;  
    assert promotedContentStorage != null;
    this.promotedContentStorage = promotedContentStorage;  
  }

  /**
   * Public construction path; the arguments go to the private constructor in the same order.
   */
  public static Factory<GetStoredPromotedContent> create(
      InteractorModule module,
      Provider<ArticleStorage> articleStorage,
      Provider<PromotedContentStorage> promotedContentStorage) {  
    return new InteractorModule_ProvidesGetStoredPromotedContentFactory(module, articleStorage, promotedContentStorage);
  }
}
