/*
 * Data-binding model for a TV stream screen that checks whether the Vidio app is installed and
 * exposes two opposite bindable flags: an install prompt when the app is missing and an installed
 * state when it is present. load must run first to set them, and the open methods only hand a link
 * to whichever callback the host has assigned.
 */
package com.talnora.liputan6.android.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.talnora.liputan6.android.BR
import com.talnora.liputan6.android.adapter.platform.InstalledApp
import com.talnora.liputan6.android.interactor.IsVidioInstalled

class TvStreamViewModel(
        private val isVidioInstalled: IsVidioInstalled
) : BaseObservable() {
    /**
     * Read through a bindable getter but written only by load, which notifies
     * BR.installPromptVisible after each write so bound views refresh.
     */
    var isInstallPromptVisible: Boolean = false
        @Bindable get
        private set

    var isVidioInstalledState: Boolean = false
        @Bindable get
        private set

    var onOpenUrlCallback: ((url: String) -> Unit)? = null
    var onOpenAppCallback: ((url: String) -> Unit)? = null

    fun load() {
        // A failed check counts as not installed, so the install prompt is shown.
        isVidioInstalled.observe()
                .onErrorReturn { false }
                .subscribe {
                    if (it) {
                        isInstallPromptVisible = false
                        notifyPropertyChanged(BR.installPromptVisible)
                        isVidioInstalledState = true
                        notifyPropertyChanged(BR.vidioInstalledState)
                    } else {
                        isInstallPromptVisible = true
                        notifyPropertyChanged(BR.installPromptVisible)
                        isVidioInstalledState = false
                        notifyPropertyChanged(BR.vidioInstalledState)
                    }
                }
    }

    fun openDownloadLink() {
        // Nothing happens if the callback is unset; the URL passed is a fixed download link.
        onOpenUrlCallback?.invoke("https://app.adjust.com/TRACKER_TOKEN")
    }

    fun openInstalledApp() {
        // Passes the link from InstalledApp.appLink() so the host can open the installed app.
        onOpenAppCallback?.invoke(InstalledApp.appLink())
    }
}
