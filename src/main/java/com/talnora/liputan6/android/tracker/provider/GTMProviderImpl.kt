/*
 * Pushes screen-view and tracking events into the Google Tag Manager data layer, tagged with the
 * user's login status and, when a profile exists, the user's id. Both send methods do nothing when
 * enabled is false. Otherwise each builds its map inside Observable.defer, so the profile lookup
 * and the pushes run on backgroundScheduler and only once subscribed. After each pushEvent the
 * same keys are pushed again with null values. Exceptions from either push are swallowed.
 */
package com.talnora.liputan6.android.tracker.provider

import android.content.Context
import com.google.android.gms.tagmanager.DataLayer
import com.google.android.gms.tagmanager.TagManager
import com.talnora.liputan6.android.adapter.storage.UserStorage
import com.talnora.liputan6.android.entity.Profile
import rx.Observable
import rx.Scheduler
import rx.observables.BlockingObservable
import rx.schedulers.Schedulers

/**
 * The scheduler can only be chosen here; the public constructor always passes Schedulers.io().
 */
class GTMProviderImpl private constructor(
    private val context: Context,
    private val userStorage: UserStorage,
    private val enabled: Boolean,
    private val backgroundScheduler: Scheduler
) : GTMProvider {

    constructor(context: Context, userStorage: UserStorage, enabled: Boolean) :
            this(context, userStorage, enabled, Schedulers.io())

    /**
     * Resolved on first access, which happens inside the deferred blocks, so on the background
     * scheduler rather than at construction.
     */
    private val dataLayer: DataLayer by lazy { TagManager.getInstance(context).dataLayer }

    override fun sendScreen(screenName: String) {
        if (enabled) {
            Observable.defer {
                // Blocks the background thread until the profile stream completes. An empty stream
                // yields null, which is reported as not logged in. More than one item makes
                // singleOrDefault throw, and that happens outside the try below.
                val profile: Profile? = BlockingObservable.from(userStorage.getUserProfile()).singleOrDefault(null)
                val data: Map<String, Any> = if (profile == null) {
                    // DataLayer.mapOf takes alternating keys and values; a profile with id 42
                    // gives screenName, loginStatus logged_in and userId "42".
                    DataLayer.mapOf(KEY_SCREEN_NAME, screenName, KEY_LOGIN_STATUS, VALUE_NOT_LOGGED_IN)
                } else {
                    DataLayer.mapOf(KEY_SCREEN_NAME, screenName, KEY_LOGIN_STATUS, VALUE_LOGGED_IN,
                            KEY_USER_ID, profile.id.toString())
                }
                // Reset the pushed keys so they don't carry over into the next push
                val reset = data.mapValues { null }
                try {
                    // The reset is pushed only after pushEvent returns; if pushEvent throws, the
                    // catch skips the reset and nothing is retried.
                    dataLayer.pushEvent(EVENT_OPEN_SCREEN, data)
                    dataLayer.push(reset)
                } catch (e: Exception) {
                }
                Observable.just(Unit)
            }.subscribeOn(backgroundScheduler).subscribe()
        }
    }

    override fun sendEvent(category: String, action: String, label: String, nonInteraction: Boolean) {
        if (enabled) {
            Observable.defer {
                val profile: Profile? = BlockingObservable.from(userStorage.getUserProfile()).singleOrDefault(null)
                val eventData: Map<String, Any> = mapOf(
                        KEY_EVENT_CATEGORY to category,
                        KEY_EVENT_ACTION to action,
                        KEY_EVENT_LABEL to label)
                // Plain map addition, where the right side wins on clashing keys, though these
                // keys never overlap. Example: nonInteraction true and no profile give category,
                // action, label, eventDetails.nonInteraction 1 and loginStatus not_logged_in.
                val data: Map<String, Any> =
                        (if (nonInteraction) eventData + mapOf(KEY_EVENT_NON_INTERACTION to 1) else eventData) +
                        (if (profile == null) mapOf(KEY_LOGIN_STATUS to VALUE_NOT_LOGGED_IN)
                        else mapOf(KEY_LOGIN_STATUS to VALUE_LOGGED_IN, KEY_USER_ID to profile.id.toString()))
                // Reset the pushed keys so they don't carry over into the next push
                val reset = data.mapValues { null }
                try {
                    dataLayer.pushEvent(EVENT_TRACK, data)
                    dataLayer.push(reset)
                } catch (e: Exception) {
                }
                Observable.just(Unit)
            }.subscribeOn(backgroundScheduler).subscribe()
        }
    }

    companion object {
        @JvmField val EVENT_OPEN_SCREEN = "openScreen"
        @JvmField val EVENT_TRACK = "trackEvent"
        @JvmField val KEY_SCREEN_NAME = "screenName"
        @JvmField val KEY_EVENT_CATEGORY = "eventDetails.category"
        @JvmField val KEY_EVENT_ACTION = "eventDetails.action"
        @JvmField val KEY_EVENT_LABEL = "eventDetails.label"
        @JvmField val KEY_EVENT_NON_INTERACTION = "eventDetails.nonInteraction"
        @JvmField val KEY_LOGIN_STATUS = "loginStatus"
        @JvmField val KEY_USER_ID = "userId"
        @JvmField val VALUE_LOGGED_IN = "logged_in"
        @JvmField val VALUE_NOT_LOGGED_IN = "not_logged_in"
    }
}
