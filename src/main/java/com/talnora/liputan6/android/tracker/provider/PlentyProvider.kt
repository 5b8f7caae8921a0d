package com.talnora.liputan6.android.tracker.provider

/**
 * Written from its callers (PlentyProviderImpl, the trackers of tracker/): named events with their string values,
 * sent to Plenty (Ahoy). [track] is the trackers' other name for [trackEvent].
 */
interface PlentyProvider {

    fun trackEvent(name: String, values: Map<String, String>)

    fun track(name: String, values: Map<String, String>) = trackEvent(name, values)
}
