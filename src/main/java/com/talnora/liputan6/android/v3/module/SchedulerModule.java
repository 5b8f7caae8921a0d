package com.talnora.liputan6.android.v3.module;

import com.talnora.liputan6.android.v3.util.RxUtils;

import dagger.Module;
import dagger.Provides;

import rx.Scheduler;

/**
 * Written from its generated factory (SchedulerModule_ProvideObserveOnSchedulerFactory): the
 * scheduler the managers observe their results on, the main thread.
 */
@Module
public class SchedulerModule {

    @Provides
    Scheduler provideObserveOnScheduler() {
        return RxUtils.mainThread();
    }
}
