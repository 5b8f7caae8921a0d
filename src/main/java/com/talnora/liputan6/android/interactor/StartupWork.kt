package com.talnora.liputan6.android.interactor

import rx.Observable

/**
 * Written from its callers (DashboardActivity's dashboardInitInteractor() and ArticleSectionContainerFragment's
 * startupInteractor(), on start): start-up work whose result and errors both callers discard. Nothing in the tree says
 * what that work is (README, "Older architecture"), so it completes at once.
 */
class StartupWork {

    fun execute(): Observable<Unit> = Observable.empty()
}
