/*
 * Produces a NotificationManager on each get call. It pulls a Context from its provider and passes
 * it to AndroidModule.provideNotificationManager. Nothing is stored between calls, and a null
 * result fails fast instead of reaching the caller.
 */
package com.talnora.liputan6.android.v3.module;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private AndroidModule_ProvideNotificationManagerFactory(AndroidModule module,
      Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {  
    // contextProvider.get() runs first on every call, so any failure there prevents the module
    // method from running.
    NotificationManager result = module.provideNotificationManager(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<NotificationManager> create(AndroidModule module,
      Provider<Context> contextProvider) {  
    return new AndroidModule_ProvideNotificationManagerFactory(module, contextProvider);
  }
}
