package com.talnora.liputan6.android.tracker.provider

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * Written from its callers (injection/module/AdapterModule): sends each event through the AppsFlyer SDK, unless
 * tracking is disabled.
 */
class AppsFlyerProviderImpl(private val context: Context,
                            private val appsFlyerLib: AppsFlyerLib,
                            private val enabled: Boolean) : AppsFlyerProvider {

    override fun trackEvent(eventName: String, values: Map<String, Any>) {
        if (enabled) {
            appsFlyerLib.trackEvent(context, eventName, values)
        }
    }
}
