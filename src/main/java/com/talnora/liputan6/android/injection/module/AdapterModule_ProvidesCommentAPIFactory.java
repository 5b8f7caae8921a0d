/*
 * Supplies a CommentAPI by passing the PublishingService from its provider to the module's
 * provideCommentAPI; create builds the factory, and get calls the module anew on every request,
 * caching nothing.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.CommentAPI;
import com.talnora.liputan6.android.apis.PublishingService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvidesCommentAPIFactory implements Factory<CommentAPI> {
  private final AdapterModule module;
  private final Provider<PublishingService> publishingServiceProvider;

  @Override
  public CommentAPI get() {
    CommentAPI api = module.provideCommentAPI(publishingServiceProvider.get());
    // A null from the module fails here with a NullPointerException.
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<CommentAPI> create(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    return new AdapterModule_ProvidesCommentAPIFactory(module, publishingServiceProvider);
  }

  private AdapterModule_ProvidesCommentAPIFactory(
      AdapterModule module, Provider<PublishingService> publishingServiceProvider) {
    // Active only when assertions are enabled; otherwise a null module or provider is detected
    // only when get dereferences it.
    assert module != null;
    this.module = module;
    assert publishingServiceProvider != null;
    this.publishingServiceProvider = publishingServiceProvider;
  }
}
