package com.talnora.liputan6.android.interactor

import rx.Observable

/**
 * Written from its callers (InteractorModule_ProvideIsVidioInstalledFactory; viewModel/TvStreamViewModel, which
 * gets it from InteractorComponent.getTvStreams()): whether the video site's app is installed on the device.
 */
interface IsVidioInstalled {

    fun observe(): Observable<Boolean>
}
