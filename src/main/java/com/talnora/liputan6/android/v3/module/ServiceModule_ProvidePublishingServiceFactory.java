package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.apis.PublishingService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.client.OkClient;

/**
 * Produces the PublishingService by handing ServiceModule.providePublishingService an OkClient, an
 * Integer version code, and the user-token provider itself. The client and version code are
 * resolved on each get call, while the token provider is passed along unresolved, so the token is
 * read later by the service's interceptor.
 */
public final class ServiceModule_ProvidePublishingServiceFactory implements Factory<PublishingService> {
  private final ServiceModule module;

  private final Provider<OkClient> clientProvider;

  private final Provider<Integer> versionCodeProvider;

  /**
   * This provider is kept and passed on as is. The module calls its get method lazily.
   */
  private final Provider<String> userTokenProvider;

  private ServiceModule_ProvidePublishingServiceFactory(ServiceModule module,
      Provider<OkClient> clientProvider, Provider<Integer> versionCodeProvider,
      Provider<String> userTokenProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert versionCodeProvider != null;
    this.versionCodeProvider = versionCodeProvider;
    assert userTokenProvider != null;
    this.userTokenProvider = userTokenProvider;
  }

  @Override
  public PublishingService get() {  
    // versionCodeProvider.get() is unboxed into the module's int parameter. A null Integer would
    // throw here, before the module method runs.
    PublishingService result = module.providePublishingService(clientProvider.get(), versionCodeProvider.get(), userTokenProvider);
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<PublishingService> create(ServiceModule module,
      Provider<OkClient> clientProvider, Provider<Integer> versionCodeProvider,
      Provider<String> userTokenProvider) {  
    return new ServiceModule_ProvidePublishingServiceFactory(module, clientProvider, versionCodeProvider, userTokenProvider);
  }
}
