/*
 * Builds a Retrofit OkClient through ClientModule.provideOkClient, combining an Android Context
 * with an AnalisisDotIoReporter.IAnalisisDotIoDataProvider. Both inputs are taken from providers
 * when get() runs. A null client is rejected. No client is kept, so each get() calls the module
 * again.
 */
package com.talnora.liputan6.android.injection.module;

import android.content.Context;

import com.kmklabs.reporting.reporter.AnalisisDotIoReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.client.OkClient;

public final class ClientModule_ProvideOkClientFactory implements Factory<OkClient> {
  private final ClientModule module;
  private final Provider<Context> contextProvider;
  /**
   * Second input to provideOkClient. It is requested on every get(), after the context.
   */
  private final Provider<AnalisisDotIoReporter.IAnalisisDotIoDataProvider> dataProvider;
  
  private ClientModule_ProvideOkClientFactory(
      ClientModule module,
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
  public final OkClient get() {
    // Java evaluates arguments left to right, so the Context is fetched before the data provider.
    // A failure in the first skips the second, and the module is not called.
    OkClient result = module.provideOkClient(contextProvider.get(), dataProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<OkClient> create(
      ClientModule module,
      Provider<Context> contextProvider,
      Provider<AnalisisDotIoReporter.IAnalisisDotIoDataProvider> dataProvider) {
    return new ClientModule_ProvideOkClientFactory(module, contextProvider, dataProvider);
  }
}
