package com.talnora.liputan6.android.v3.module;

import android.content.Context;

import com.kmklabs.reporting.reporter.AnalisisDotIoReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces the AnalisisDotIoReporter data-provider interface from a Context via
 * PlentyModule.provideAnalisisIODataProviderFactory's module method, repeated on each get call.
 * OkClientModule_ProvideOkClientFactory consumes this same type. Any null from the module is
 * turned into a NullPointerException here.
 */
public final class PlentyModule_ProvideAnalisisIODataProviderFactory implements Factory<AnalisisDotIoReporter.IAnalisisDotIoDataProvider> {
  private final PlentyModule module;

  private final Provider<Context> contextProvider;

  private PlentyModule_ProvideAnalisisIODataProviderFactory(PlentyModule module,
      Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalisisDotIoReporter.IAnalisisDotIoDataProvider get() {  
    // Only the Context is needed. The module decides which implementation of the interface comes
    // back.
    AnalisisDotIoReporter.IAnalisisDotIoDataProvider result = module.provideAnalisisIODataProvider(contextProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<AnalisisDotIoReporter.IAnalisisDotIoDataProvider> create(PlentyModule module,
      Provider<Context> contextProvider) {  
    return new PlentyModule_ProvideAnalisisIODataProviderFactory(module, contextProvider);
  }
}
