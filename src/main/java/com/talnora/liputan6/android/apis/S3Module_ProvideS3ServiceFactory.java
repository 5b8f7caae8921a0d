package com.talnora.liputan6.android.apis;

import dagger.internal.Factory;

/**
 * Supplies the S3Service of S3Module. It has no dependencies, and each get() asks the module again.
 */
public final class S3Module_ProvideS3ServiceFactory implements Factory<S3Service> {
  private final S3Module module;

  private S3Module_ProvideS3ServiceFactory(S3Module module) {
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

  public static Factory<S3Service> create(S3Module module) {
    return new S3Module_ProvideS3ServiceFactory(module);
  }
}
