package com.talnora.liputan6.android.injection.module;

import dagger.internal.Factory;

import rx.Scheduler;

/**
 * Supplies the Scheduler the interactors deliver on, with no dependencies. Written with InteractorModule's
 * provideScheduler in the form of the committed factories.
 */
public final class InteractorModule_ProvideSchedulerFactory implements Factory<Scheduler> {
  private final InteractorModule module;

  private InteractorModule_ProvideSchedulerFactory(InteractorModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {
    Scheduler instance = module.provideScheduler();
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }

  public static Factory<Scheduler> create(InteractorModule module) {
    return new InteractorModule_ProvideSchedulerFactory(module);
  }
}
