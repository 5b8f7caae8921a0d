/*
 * Supplies an ArticleAPI by passing the PublishingService from its provider to the module's
 * provideArticleAPI; create builds the factory, and get repeats the module call on every request.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.ArticleAPI;
import com.talnora.liputan6.android.apis.PublishingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesArticleAPIFactory implements Factory<ArticleAPI> {
  private final AdapterModule module;
  private final Provider<PublishingService> publishingServiceProvider;

  @Override
  public ArticleAPI get() {
    ArticleAPI api = module.provideArticleAPI(publishingServiceProvider.get());
    // A null from provideArticleAPI raises a NullPointerException here instead of reaching the
    // class being injected.
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<ArticleAPI> create(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    return new AdapterModule_ProvidesArticleAPIFactory(module, publishingServiceProvider);
  }

  private AdapterModule_ProvidesArticleAPIFactory(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    // Enforced only when assertions are enabled; otherwise a null surfaces in get.
    assert module != null;
    this.module = module;
    assert publishingServiceProvider != null;
    this.publishingServiceProvider = publishingServiceProvider;
  }
}
