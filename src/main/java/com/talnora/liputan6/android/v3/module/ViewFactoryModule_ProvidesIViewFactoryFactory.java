/*
 * Supplies the IViewFactory by calling ViewFactoryModule.providesIViewFactory on every get(). A
 * null result is refused with a NullPointerException.
 */
package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.v3.factory.IViewFactory;

import dagger.internal.Factory;

public final class ViewFactoryModule_ProvidesIViewFactoryFactory
    implements Factory<IViewFactory> {
  private final ViewFactoryModule module;

  private ViewFactoryModule_ProvidesIViewFactoryFactory(ViewFactoryModule module) {
    assert module != null;
    this.module = module;
  }

  @Override public IViewFactory get() {
    IViewFactory provided = module.providesIViewFactory();
    // The non-null check makes a module that forgets to return a factory fail at injection time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IViewFactory> create(ViewFactoryModule module) {
    return new ViewFactoryModule_ProvidesIViewFactoryFactory(module);
  }
}
