/*
 * Holds a Firebase Remote Config instance and shared preferences privately and declares no members
 * beyond its interface.
 */
package com.talnora.liputan6.android.adapter.storage

import android.content.SharedPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class VersionStorageImpl(private val remoteConfig: FirebaseRemoteConfig,
                         private val sharedPreferences: SharedPreferences): VersionStorage
