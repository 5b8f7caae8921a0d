package com.talnora.liputan6.android.tracker.provider

/**
 * Written from its callers (AppsFlyerProviderImpl, the trackers of tracker/): AppsFlyer in-app events, by name
 * with their values (none by default).
 */
interface AppsFlyerProvider {

    fun trackEvent(eventName: String, values: Map<String, Any> = emptyMap())
}
