package com.talnora.liputan6.android.v3.module;

import dagger.internal.Factory;

import rx.Scheduler;

/**
 * Exposes SchedulerModule.provideObserveOnScheduler as a factory with no inputs. Each get call
 * asks the module again and turns a null Scheduler into a NullPointerException.
 */
public final class SchedulerModule_ProvideObserveOnSchedulerFactory implements Factory<Scheduler> {
  private final SchedulerModule module;

  private SchedulerModule_ProvideObserveOnSchedulerFactory(SchedulerModule module) {  
    // This check only runs when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Scheduler get() {  
    Scheduler result = module.provideObserveOnScheduler();
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<Scheduler> create(SchedulerModule module) {  
    return new SchedulerModule_ProvideObserveOnSchedulerFactory(module);
  }
}
