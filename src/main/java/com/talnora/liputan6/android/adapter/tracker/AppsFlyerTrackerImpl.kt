package com.talnora.liputan6.android.adapter.tracker

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * Written from its caller (injection/module/AdapterModule): the adapter over the AppsFlyer SDK.
 */
class AppsFlyerTrackerImpl(private val context: Context,
                           private val appsFlyerLib: AppsFlyerLib) : AppsFlyerTracker
