/*
 * Produces an ArticleViewContainerController for each get call. It fetches a Context from its
 * provider and passes it to ControllerModule.provideArticleViewContainerController. The factory
 * keeps only the module and the provider, so every call goes back to the module, and a null result
 * becomes a NullPointerException.
 */
package com.talnora.liputan6.android.v3.module;

import android.content.Context;

import com.talnora.liputan6.android.controllers.ArticleViewContainerController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ControllerModule_ProvideArticleViewContainerControllerFactory implements Factory<ArticleViewContainerController> {
  private final ControllerModule module;

  private final Provider<Context> contextProvider;

  private ControllerModule_ProvideArticleViewContainerControllerFactory(ControllerModule module,
      Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArticleViewContainerController get() {  
    // The Context is obtained before the module call. If the provider throws, no controller is
    // created.
    ArticleViewContainerController result = module.provideArticleViewContainerController(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * create is the sole entry point because the constructor is private.
   */
  public static Factory<ArticleViewContainerController> create(ControllerModule module,
      Provider<Context> contextProvider) {  
    return new ControllerModule_ProvideArticleViewContainerControllerFactory(module, contextProvider);
  }
}
