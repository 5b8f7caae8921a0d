package com.talnora.liputan6.android.tracker.provider

/**
 * Written from its callers (GoogleAnalyticsProviderImpl, the trackers of tracker/,
 * interactor/tracking/BreakingNewsTrackingImpl): Google Analytics screen views and events. An impression is sent
 * as a non-interaction event; the trackers' names for it ([trackNonInteractionEvent], [trackNonInteractiveEvent],
 * [trackImpressionEvent]) all send one.
 */
interface GoogleAnalyticsProvider {

    fun sendScreenView(screenName: String, customDimens: Map<Int, String>, campaignUrl: String?)

    fun sendEvent(category: String, action: String, label: String, customDimens: Map<Int, String> = emptyMap())

    fun sendEventImpression(category: String, action: String, label: String, customDimens: Map<Int, String>)

    fun trackScreen(screenName: String, customDimens: Map<Int, String> = emptyMap(), campaignUrl: String? = null) =
            sendScreenView(screenName, customDimens, campaignUrl)

    fun trackEvent(category: String, action: String, label: String) =
            sendEvent(category, action, label, emptyMap())

    fun trackNonInteractionEvent(category: String, action: String, label: String) =
            sendEventImpression(category, action, label, emptyMap())

    fun trackNonInteractiveEvent(category: String, action: String, label: String) =
            sendEventImpression(category, action, label, emptyMap())

    fun trackImpressionEvent(category: String, action: String, label: String) =
            sendEventImpression(category, action, label, emptyMap())
}
