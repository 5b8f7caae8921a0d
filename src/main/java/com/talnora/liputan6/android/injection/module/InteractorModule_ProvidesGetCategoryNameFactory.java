/*
 * Produces a GetCategory by passing a CategoryStorage from its provider to
 * InteractorModule.providesGetCategoryName each time get is called, and it throws if the module
 * returns null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.storage.CategoryStorage;
import com.talnora.liputan6.android.interactor.GetCategory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory} for creating {@link GetCategory} objects.
 */
public final class InteractorModule_ProvidesGetCategoryNameFactory implements Factory<GetCategory> {

  private final InteractorModule module;

  private final Provider<CategoryStorage> categoryStorage;

  /**
   * A new module call happens on each invocation, and the storage provider is resolved first.
   */
  @Override public GetCategory get() {
    GetCategory provided = module.providesGetCategoryName(categoryStorage.get());
    // A null result is rejected here, so callers of get never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  private InteractorModule_ProvidesGetCategoryNameFactory(
      InteractorModule module,
      Provider<CategoryStorage> categoryStorage) {  
    // These checks are active only with assertions enabled; without them a null is stored
    // silently.
    assert module != null;
    this.module = module;  
    assert categoryStorage != null;
    this.categoryStorage = categoryStorage;  
  }

  /**
   * The constructor is private, so this is the only construction path.
   */
  public static Factory<GetCategory> create(
      InteractorModule module,
      Provider<CategoryStorage> categoryStorage) {  
    return new InteractorModule_ProvidesGetCategoryNameFactory(module, categoryStorage);
  }
}
