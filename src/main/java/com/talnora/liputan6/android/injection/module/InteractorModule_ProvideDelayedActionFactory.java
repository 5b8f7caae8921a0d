/*
 * Produces a DelayedAction by giving an RxJava Scheduler to InteractorModule.provideDelayedAction;
 * get() draws the scheduler from its provider. Which Scheduler is used is decided by the provider
 * passed to create. This factory only forwards it and checks the module's result for null.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.interactor.DelayedAction;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class InteractorModule_ProvideDelayedActionFactory implements Factory<DelayedAction> {
  private final InteractorModule module;
  private final Provider<Scheduler> schedulerProvider;
  
  private InteractorModule_ProvideDelayedActionFactory(
      InteractorModule module, Provider<Scheduler> schedulerProvider) {
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public final DelayedAction get() {
    // The scheduler is requested on every call, so a provider that yields different schedulers
    // would give each DelayedAction a different one.
    DelayedAction result = module.provideDelayedAction(schedulerProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<DelayedAction> create(
      InteractorModule module, Provider<Scheduler> schedulerProvider) {
    return new InteractorModule_ProvideDelayedActionFactory(module, schedulerProvider);
  }
}
