package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.adapter.platform.InstalledApp
import rx.Observable
import rx.Scheduler

/**
 * Written from its factory (InteractorModule_ProvideIsVidioInstalledFactory: the installed apps and the UI
 * scheduler): asks the package manager, through [installedApp], for the video site's app
 * ([InstalledApp.appLink]) when subscribed, and answers on the UI scheduler.
 */
class IsVidioInstalledImpl(
        private val installedApp: InstalledApp,
        private val uiScheduler: Scheduler) : IsVidioInstalled {

    override fun observe(): Observable<Boolean> =
            Observable.fromCallable { installedApp.isInstalled(InstalledApp.appLink()) }
                    .observeOn(uiScheduler)
}
