package com.talnora.liputan6.android.constant

/*
 * Written from their caller (adapter/remote/FirebaseAdRemoteConfig): the Remote Config keys of the ads.
 */

const val ENABLE_HANGING_AD = "enable_hanging_ad"
const val HANGING_AD = "hanging_ad"
const val ENABLE_INTERSTITIAL_AD = "enable_interstitial_ad"
const val INTERSTITIAL_AD = "interstitial_ad"
