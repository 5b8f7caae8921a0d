/*
 * Supplies the shared FirebaseRemoteConfig instance each time it is called, as a function object.
 */
package com.talnora.liputan6.android.extension

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object FirebaseRemoteConfigProvider : () -> FirebaseRemoteConfig {
    override fun invoke(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }
}
