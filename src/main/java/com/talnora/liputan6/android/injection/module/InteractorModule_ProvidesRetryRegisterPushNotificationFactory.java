/*
 * Assembles a RetryRegisterPushNotification interactor from four dependencies: the
 * push-notification API, its storage, ApplicationInfo and an RxJava Scheduler. get() resolves them
 * in declaration order and passes them to InteractorModule.provideRetryRegisterPushNotification.
 * create() is the only way to build the factory, because the constructor is private.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.PushNotificationAPI;
import com.talnora.liputan6.android.adapter.platform.ApplicationInfo;
import com.talnora.liputan6.android.adapter.storage.PushNotificationStorage;
import com.talnora.liputan6.android.interactor.RetryRegisterPushNotification;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class InteractorModule_ProvidesRetryRegisterPushNotificationFactory implements Factory<RetryRegisterPushNotification> {
  private final InteractorModule module;

  private final Provider<PushNotificationAPI> pushNotificationApi;

  private final Provider<PushNotificationStorage> pushNotificationStorage;

  private final Provider<ApplicationInfo> applicationInfo;

  /**
   * The Scheduler is taken like any other dependency, so which thread the interactor uses is
   * decided by whatever binding supplies it, not here.
   */
  private final Provider<Scheduler> scheduler;

  private InteractorModule_ProvidesRetryRegisterPushNotificationFactory(
      InteractorModule module, Provider<PushNotificationAPI> pushNotificationApi, Provider<PushNotificationStorage> pushNotificationStorage, Provider<ApplicationInfo> applicationInfo, Provider<Scheduler> scheduler) {
    assert module != null;
    this.module = module;
    assert pushNotificationApi != null;
    this.pushNotificationApi = pushNotificationApi;
    assert pushNotificationStorage != null;
    this.pushNotificationStorage = pushNotificationStorage;
    assert applicationInfo != null;
    this.applicationInfo = applicationInfo;
    assert scheduler != null;
    this.scheduler = scheduler;
  }

  @Override
  public RetryRegisterPushNotification get() {
    // Each dependency is fetched anew on every get() call. Whether those are shared instances
    // depends on the providers passed to create(), not on this class.
    RetryRegisterPushNotification provided =
        module.provideRetryRegisterPushNotification(
            pushNotificationApi.get(),
            pushNotificationStorage.get(),
            applicationInfo.get(),
            scheduler.get());
    // A null interactor stops injection here with a NullPointerException instead of failing later,
    // when it is used.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RetryRegisterPushNotification> create(
      InteractorModule module, Provider<PushNotificationAPI> pushNotificationApi, Provider<PushNotificationStorage> pushNotificationStorage, Provider<ApplicationInfo> applicationInfo, Provider<Scheduler> scheduler) {
    return new InteractorModule_ProvidesRetryRegisterPushNotificationFactory(module, pushNotificationApi, pushNotificationStorage, applicationInfo, scheduler);
  }
}
