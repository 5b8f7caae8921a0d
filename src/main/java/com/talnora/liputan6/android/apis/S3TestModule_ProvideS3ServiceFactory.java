package com.talnora.liputan6.android.apis;

import dagger.internal.Factory;

/**
 * Supplies the S3Service of S3TestModule. It has no dependencies, and each get() asks the module again.
 */
public final class S3TestModule_ProvideS3ServiceFactory implements Factory<S3Service> {
  private final S3TestModule module;

  private S3TestModule_ProvideS3ServiceFactory(S3TestModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public S3Service get() {
    S3Service result = module.provideS3Service();
    // The binding is not nullable, so a null result throws.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<S3Service> create(S3TestModule module) {
    return new S3TestModule_ProvideS3ServiceFactory(module);
  }
}
