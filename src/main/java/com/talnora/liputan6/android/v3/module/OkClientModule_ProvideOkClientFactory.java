package com.talnora.liputan6.android.v3.module;

import android.content.Context;

import com.kmklabs.reporting.reporter.AnalisisDotIoReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.client.OkClient;

/**
 * Produces a retrofit OkClient by handing a Context and an AnalisisDotIoReporter data provider to
 * OkClientModule.provideOkClient. ServiceModule includes OkClientModule, and it feeds the client
 * into the publishing service. The data provider type matches what
 * PlentyModule_ProvideAnalisisIODataProviderFactory produces.
 */
public final class OkClientModule_ProvideOkClientFactory implements Factory<OkClient> {
  private final OkClientModule module;

  private final Provider<Context> contextProvider;

  /**
   * This holds a provider of the reporter's data-provider interface, not a data value. It is
   * resolved once per get call.
   */
  private final Provider<AnalisisDotIoReporter.IAnalisisDotIoDataProvider> dataProvider;

  private OkClientModule_ProvideOkClientFactory(OkClientModule module,
      Provider<Context> contextProvider,
      Provider<AnalisisDotIoReporter.IAnalisisDotIoDataProvider> dataProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public OkClient get() {  
    // The Context is fetched before the data provider. Each call builds a new client unless the
    // module itself returns a shared one.
    OkClient result = module.provideOkClient(contextProvider.get(), dataProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<OkClient> create(OkClientModule module,
      Provider<Context> contextProvider,
      Provider<AnalisisDotIoReporter.IAnalisisDotIoDataProvider> dataProvider) {  
    return new OkClientModule_ProvideOkClientFactory(module, contextProvider, dataProvider);
  }
}
