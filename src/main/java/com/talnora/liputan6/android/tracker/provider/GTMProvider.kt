package com.talnora.liputan6.android.tracker.provider

/**
 * Written from its callers (GTMProviderImpl, the trackers of tracker/): screen views and events pushed to the
 * Tag Manager data layer. The trackers' [trackEvent] without its last argument is an interaction event.
 */
interface GTMProvider {

    fun sendScreen(screenName: String)

    fun sendEvent(category: String, action: String, label: String, nonInteraction: Boolean)

    fun trackScreen(screenName: String) = sendScreen(screenName)

    fun trackEvent(category: String, action: String, label: String, nonInteraction: Boolean = false) =
            sendEvent(category, action, label, nonInteraction)
}
