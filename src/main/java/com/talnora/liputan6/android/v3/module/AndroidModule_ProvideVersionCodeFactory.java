package com.talnora.liputan6.android.v3.module;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns the Integer that AndroidModule.provideVersionCode derives from a Context, recomputed on
 * every get call.
 */
public final class AndroidModule_ProvideVersionCodeFactory implements Factory<Integer> {
  private final AndroidModule module;

  private final Provider<Context> contextProvider;

  private AndroidModule_ProvideVersionCodeFactory(AndroidModule module,
      Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {  
    Integer result = module.provideVersionCode(contextProvider.get());
    // Rejecting null here matters because ServiceModule_ProvidePublishingServiceFactory unboxes an
    // Integer provider into the int parameter of providePublishingService. There, a null would
    // throw an unboxing NullPointerException further from its cause.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Integer> create(AndroidModule module, Provider<Context> contextProvider) {  
    return new AndroidModule_ProvideVersionCodeFactory(module, contextProvider);
  }
}
