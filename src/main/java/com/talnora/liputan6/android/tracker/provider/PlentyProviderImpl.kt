/*
 * Sends analytics events to a tracking service when the provider is enabled. Each trackEvent call
 * may first register a visit, then posts one event under the current visit and visitor ids. The
 * event's properties are the caller's values plus app name, platform, version and logged-in state,
 * sent as one JSON string. Both requests are sent without waiting for a reply.
 */
package com.talnora.liputan6.android.tracker.provider

import android.content.Context
import android.os.Build
import com.talnora.liputan6.android.adapter.storage.UserStorage
import com.talnora.liputan6.android.apis.AhoyService
import com.talnora.liputan6.android.etc.AhoyUtil
import org.json.JSONObject
import retrofit.Callback
import retrofit.RetrofitError
import retrofit.client.Response

class PlentyProviderImpl(private val context: Context,
                         private val ahoyUtil: AhoyUtil,
                         private val ahoyService: AhoyService,
                         private val userStorage: UserStorage,
                         private val enabled: Boolean) : PlentyProvider {

  /**
   * Each lazy value is computed once, on first use, and then reused by every later call.
   */
  private val versionName: String by lazy { AhoyUtil.getVersionName(this.context) }
  private val screenWidth: String by lazy { AhoyUtil.getScreenWidth(this.context) }
  private val screenHeight: String by lazy { AhoyUtil.getScreenHeight(this.context) }

  /**
   * The visit reply is ignored: success and failure are both no-ops, so a failed visit is neither
   * retried nor reported.
   */
  private val visitCallback = object : Callback<Response> {
    override fun success(observable: Response, response: Response?) {
    }

    override fun failure(error: RetrofitError?) {
    }
  }

  /**
   * As with visits, the event reply is ignored.
   */
  private val eventCallback = object : Callback<Response> {
    override fun success(observable: Response, response: Response?) {
    }

    override fun failure(error: RetrofitError?) {
    }
  }

  /**
   * Does nothing when enabled is false. Any exception inside is swallowed, so a tracking failure
   * never reaches the caller and the event is simply dropped.
   */
  override fun trackEvent(name: String, values: Map<String, String>) {
    if (enabled) {
      try {
        // Register a visit first when one is due
        if (ahoyUtil.shouldTrackVisit()) {
          val visitProperties = hashMapOf<String, String>(
              PlentyConstant.KEY_PLATFORM to PlentyConstant.PLATFORM,
              PlentyConstant.KEY_APP_VERSION to versionName,
              PlentyConstant.KEY_OS_VERSION to Build.VERSION.RELEASE,
              PlentyConstant.KEY_DEVICE_TYPE to PlentyConstant.DEVICE_TYPE,
              PlentyConstant.KEY_CHANNEL to PlentyConstant.CHANNEL,
              PlentyConstant.KEY_SCREEN_WIDTH to screenWidth,
              PlentyConstant.KEY_SCREEN_HEIGHT to screenHeight,
              PlentyConstant.KEY_APP_NAME to PlentyConstant.APP_NAME
          )
          // The visit goes out before the event with the same visit and visitor ids, so the event
          // below can refer to it.
          ahoyService.visit(
              visitId = ahoyUtil.getVisit().UUID,
              ahoyVisitorId = ahoyUtil.getVisitor().UUID,
              properties = visitProperties,
              callback = visitCallback)

        }

        // Caller values are added first, so the fixed keys added next overwrite any caller entry
        // with the same name. For example, a caller value under KEY_APP_NAME is replaced by
        // APP_NAME.
        val props = JSONObject()
        for ((s, value) in values) {
          props.put(s, value)
        }
        props.put(PlentyConstant.KEY_APP_NAME, PlentyConstant.APP_NAME)
        props.put(PlentyConstant.KEY_PLATFORM, PlentyConstant.PLATFORM)
        props.put(PlentyConstant.KEY_APP_VERSION, versionName)
        // A stored token means the user is logged in
        props.put(PlentyConstant.KEY_LOGGED_IN_STATE,
            userStorage.getToken()
                .map { s -> !s.isNullOrEmpty() }
                .map { loggedIn ->
                  when (loggedIn) {
                    // A null or empty token means logged out. single() blocks the calling thread
                    // until the token stream emits. It throws unless exactly one item arrives, and
                    // the catch below then drops the whole event.
                    true -> PlentyConstant.LOGGED_IN
                    false -> PlentyConstant.LOGGED_OUT
                  }
                }
                .toBlocking()
                .single())

        // Each call gets a fresh event id and the current time. The merged properties are nested
        // as a single JSON string.
        val eventProperties = hashMapOf<String, String>(
            PlentyConstant.KEY_EVENT_ID to AhoyUtil.newEventId(),
            PlentyConstant.KEY_EVENT_NAME to name,
            PlentyConstant.KEY_EVENT_PROPERTIES to props.toString(),
            PlentyConstant.KEY_EVENT_TIME to AhoyUtil.currentTime()
        )

        ahoyService.event(
            visitId = ahoyUtil.getVisit().UUID,
            ahoyVisitorId = ahoyUtil.getVisitor().UUID,
            properties = eventProperties,
            callback = eventCallback)
      } catch (ignore: Exception) {
      }
    }
  }
}
