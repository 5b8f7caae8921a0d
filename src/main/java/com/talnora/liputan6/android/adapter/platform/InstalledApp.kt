package com.talnora.liputan6.android.adapter.platform

import android.content.Context
import android.content.pm.PackageManager

/**
 * Written from its callers (injection/module/AppModule and its factory; interactor/IsVidioInstalledImpl, which
 * InteractorModule's factory builds from it; viewModel/TvStreamViewModel, which opens the app [appLink] names):
 * the apps installed beside this one, asked through [context].
 */
class InstalledApp(private val context: Context) {

    /** Whether the package [packageName] is installed. */
    fun isInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        /** The video site's (Vidio's) app: its package name, which TvStreamFragment opens. */
        @JvmStatic
        fun appLink(): String = "com.vidio.android"
    }
}
