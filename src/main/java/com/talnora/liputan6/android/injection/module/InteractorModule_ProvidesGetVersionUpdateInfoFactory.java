/*
 * Produces GetVersionUpdateInfo objects from a VersionStorage and an Integer version code through
 * InteractorModule.providesGetVersionUpdateInfo. create stores the module and both providers. Each
 * get reads the current storage and version code, delegates to the module, and throws if the
 * module returns null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.storage.VersionStorage;
import com.talnora.liputan6.android.interactor.GetVersionUpdateInfo;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for creating {@link GetVersionUpdateInfo} objects.
 */
public final class InteractorModule_ProvidesGetVersionUpdateInfoFactory implements Factory<GetVersionUpdateInfo> {

  private final InteractorModule module;

  private final Provider<VersionStorage> versionStorage;

  /**
   * The version code arrives as a boxed Integer from whatever binding supplies it, and it is read
   * fresh on each get.
   */
  private final Provider<Integer> versionCode;

  /**
   * Both values are resolved on every call with no caching here.
   */
  @Override public GetVersionUpdateInfo get() {
    GetVersionUpdateInfo provided = module.providesGetVersionUpdateInfo(versionStorage.get(), versionCode.get());
    // A null from the module is rejected with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesGetVersionUpdateInfoFactory(
      InteractorModule module,
      Provider<VersionStorage> versionStorage,
      Provider<Integer> versionCode) {  
    // These checks are active only when assertions are enabled.
    assert module != null;
    this.module = module;  
    assert versionStorage != null;
    this.versionStorage = versionStorage;  
    assert versionCode != null;
    this.versionCode = versionCode;  
  }

  /**
   * Only public way to create this factory.
   */
  public static Factory<GetVersionUpdateInfo> create(
      InteractorModule module,
      Provider<VersionStorage> versionStorage,
      Provider<Integer> versionCode) {  
    return new InteractorModule_ProvidesGetVersionUpdateInfoFactory(module, versionStorage, versionCode);
  }
}
