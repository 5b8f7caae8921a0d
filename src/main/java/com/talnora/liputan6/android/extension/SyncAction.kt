package com.talnora.liputan6.android.extension

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Written from its caller (FirebaseSyncListener): a Remote Config sync; its listener activates the values fetched
 * into [remoteConfig].
 */
class SyncAction(val remoteConfig: FirebaseRemoteConfig)
