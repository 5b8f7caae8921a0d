/*
 * Hands CommentApiAdapter instances to Dagger, built by the module's provideCommentApiAdapter from
 * a PublishingService and a CommentConverter supplied by providers. create is the only way to
 * obtain this factory, since its constructor is private.
 */
package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.CommentApiAdapter;
import com.talnora.liputan6.android.v3.converter.response.CommentConverter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterModule_ProvideCommentApiAdapterFactory implements Factory<CommentApiAdapter> {
  private final AdapterModule module;

  private final Provider<PublishingService> publishingServiceProvider;

  private final Provider<CommentConverter> commentConverterProvider;

  @Override
  public CommentApiAdapter get() {
    CommentApiAdapter provided = module.provideCommentApiAdapter(publishingServiceProvider.get(), commentConverterProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private AdapterModule_ProvideCommentApiAdapterFactory(AdapterModule module, Provider<PublishingService> publishingServiceProvider, Provider<CommentConverter> commentConverterProvider) {
    // The asserts guard the arguments only when assertions are enabled; otherwise nulls are
    // accepted and fail on the first get.
    assert module != null;
    this.module = module;
    assert publishingServiceProvider != null;
    this.publishingServiceProvider = publishingServiceProvider;
    assert commentConverterProvider != null;
    this.commentConverterProvider = commentConverterProvider;
  }

  public static Factory<CommentApiAdapter> create(AdapterModule module, Provider<PublishingService> publishingServiceProvider, Provider<CommentConverter> commentConverterProvider) {
    return new AdapterModule_ProvideCommentApiAdapterFactory(module, publishingServiceProvider, commentConverterProvider);
  }
}
