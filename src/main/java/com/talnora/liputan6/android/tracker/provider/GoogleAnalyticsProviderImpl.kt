/*
 * Sends screen views and events to a Google Analytics Tracker. Each hit carries the caller's
 * custom dimensions, a login-status dimension and, for screen views, optional campaign parameters
 * taken from a URL. Nothing is sent while enabled is false. Each hit is built and sent inside
 * observableFrom, whose result is mapped to Unit and subscribed to at once. The login status is
 * read by blocking on the user's token stream while the hit is built.
 */
package com.talnora.liputan6.android.tracker.provider

import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.talnora.liputan6.android.adapter.storage.UserStorage
import com.talnora.liputan6.android.util.rx.observableFrom
import rx.observables.BlockingObservable

class GoogleAnalyticsProviderImpl(
    private val tracker: Tracker,
    private val userStorage: UserStorage,
    private val enabled: Boolean
) : GoogleAnalyticsProvider {

    override fun sendScreenView(screenName: String, customDimens: Map<Int, String>, campaignUrl: String?) {
        if (enabled) {
            observableFrom {
                // setScreenName stays on the tracker, so the name also applies to later hits sent
                // through this tracker, including events.
                tracker.setScreenName(screenName)
                // The login dimension is set after customDimens, so it replaces any value the
                // caller put at CD_LOGIN_STATUS.
                tracker.send(HitBuilders.ScreenViewBuilder()
                        .withCustomDimens(customDimens)
                        .withLoggedInDimension()
                        .withCampaignUrl(campaignUrl)
                        .build())
            }.map { Unit }.subscribe()
        }
    }

    override fun sendEvent(category: String, action: String, label: String, customDimens: Map<Int, String>) {
        if (enabled) {
            observableFrom {
                // Events never carry campaign parameters, because withCampaignUrl skips a null
                // URL.
                tracker.send(HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setLabel(label)
                        .withCustomDimens(customDimens)
                        .withLoggedInDimension()
                        .withCampaignUrl(null)
                        .build())
            }.map { Unit }.subscribe()
        }
    }

    /**
     * Builds the same hit as sendEvent, marked as a non-interaction hit after the label.
     */
    override fun sendEventImpression(category: String, action: String, label: String, customDimens: Map<Int, String>) {
        if (enabled) {
            observableFrom {
                tracker.send(HitBuilders.EventBuilder()
                        .setCategory(category)
                        .setAction(action)
                        .setLabel(label)
                        .setNonInteraction(true)
                        .withCustomDimens(customDimens)
                        .withLoggedInDimension()
                        .withCampaignUrl(null)
                        .build())
            }.map { Unit }.subscribe()
        }
    }

    /**
     * Returns the same builder so the chain keeps the concrete EventBuilder type; the
     * ScreenViewBuilder twin below does the same.
     */
    private fun HitBuilders.EventBuilder.withCampaignUrl(campaignUrl: String?): HitBuilders.EventBuilder {
        // A null or empty URL leaves the builder untouched; otherwise setCampaignParamsFromUrl
        // reads campaign parameters from the URL.
        if (campaignUrl != null && campaignUrl.isNotEmpty()) {
            setCampaignParamsFromUrl(campaignUrl)
        }
        return this
    }

    private fun HitBuilders.EventBuilder.withCustomDimens(customDimens: Map<Int, String>): HitBuilders.EventBuilder {
        // Each map key is used as the dimension index, so {1: "news"} sets dimension 1 to "news".
        for ((index, value) in customDimens) {
            setCustomDimension(index, value)
        }
        return this
    }

    /**
     * Calls getLoggedInState, which blocks until userStorage.getToken() completes. If that stream
     * emits nothing or more than one item, single() throws and the hit is never sent.
     */
    private fun HitBuilders.EventBuilder.withLoggedInDimension(): HitBuilders.EventBuilder =
            setCustomDimension(AnalyticConstant.CD_LOGIN_STATUS, getLoggedInState())

    private fun HitBuilders.ScreenViewBuilder.withCampaignUrl(campaignUrl: String?): HitBuilders.ScreenViewBuilder {
        if (campaignUrl != null && campaignUrl.isNotEmpty()) {
            setCampaignParamsFromUrl(campaignUrl)
        }
        return this
    }

    private fun HitBuilders.ScreenViewBuilder.withCustomDimens(customDimens: Map<Int, String>): HitBuilders.ScreenViewBuilder {
        for ((index, value) in customDimens) {
            setCustomDimension(index, value)
        }
        return this
    }

    /**
     * Same blocking token read and overwrite order as the EventBuilder variant.
     */
    private fun HitBuilders.ScreenViewBuilder.withLoggedInDimension(): HitBuilders.ScreenViewBuilder =
            setCustomDimension(AnalyticConstant.CD_LOGIN_STATUS, getLoggedInState())

    /**
     * Turns the token check into the AnalyticConstant label that is stored in the login dimension;
     * a null or empty token gives NOT_LOGGED_IN.
     */
    private fun loggedInLabel(loggedIn: Boolean): String =
            if (loggedIn) AnalyticConstant.LOGGED_IN else AnalyticConstant.NOT_LOGGED_IN

    // A non-empty token means the user is logged in
    private fun getLoggedInState(): String =
            BlockingObservable.from(userStorage.getToken()
                    .map { !it.isNullOrEmpty() }
                    .map { loggedInLabel(it) }).single()
}
