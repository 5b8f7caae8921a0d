/*
 * Produces a NotificationWrapper on each get call by fetching a Context and handing it to
 * AndroidModule.provideNotificationWrapper. A null result raises NullPointerException instead of
 * being returned, so callers never see null.
 */
package com.talnora.liputan6.android.v3.module;

import android.content.Context;

import com.talnora.liputan6.android.v3.wrapper.android.NotificationWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideNotificationWrapperFactory implements Factory<NotificationWrapper> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private AndroidModule_ProvideNotificationWrapperFactory(AndroidModule module,
      Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationWrapper get() {  
    // Neither the Context nor the wrapper is cached. Each call yields whatever the provider and
    // module return at that moment.
    NotificationWrapper result = module.provideNotificationWrapper(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NotificationWrapper> create(AndroidModule module,
      Provider<Context> contextProvider) {  
    return new AndroidModule_ProvideNotificationWrapperFactory(module, contextProvider);
  }
}
