package com.talnora.liputan6.android.tracker.provider

/**
 * Written from its callers (PlentyProviderImpl and the trackers of tracker/): the Plenty (Ahoy) event names,
 * property keys and values. [PLATFORM] is the app's platform value of every visit and event; ShareArticleTrackerImpl
 * also puts it as the key of the share's platform.
 */
object PlentyConstant {
    // event names
    const val EVENT_AD_CLICK = "ad_click"
    const val EVENT_AD_VIEW = "ad_view"
    const val EVENT_ARTICLE_CLOSE = "article_close"
    const val EVENT_ARTICLE_VIEW = "article_view"
    const val SHARE_EVENT = "share"
    const val RECEIVED = "push_received"
    const val OPEN = "push_open"
    const val ERROR = "push_error"

    // keys of the trackers' event values
    const val KEY_ARTICLE_ID = "article_id"
    const val ARTICLE_ID = "article_id"
    const val KEY_NEXT_ARTICLE_ID = "next_article_id"
    const val KEY_CLOSED_ARTICLE_ID = "closed_article_id"
    const val KEY_SCREEN_UUID = "screen_uuid"
    const val KEY_TIME_ON_PAGE = "time_on_page"
    const val KEY_WORD_COUNT = "word_count"
    const val GCM_ID = "gcm_id"
    const val SERIAL = "serial"
    const val DEVICE_ID = "device_id"
    const val LINK = "link"
    const val MSG = "message"
    const val ERROR_MSG = "error_message"

    // keys the provider adds to visits and events
    const val KEY_APP_NAME = "app_name"
    const val KEY_APP_VERSION = "app_version"
    const val KEY_CHANNEL = "channel"
    const val KEY_DEVICE_TYPE = "device_type"
    const val KEY_LOGGED_IN_STATE = "logged_in_state"
    const val KEY_OS_VERSION = "os_version"
    const val KEY_PLATFORM = "platform"
    const val KEY_SCREEN_HEIGHT = "screen_height"
    const val KEY_SCREEN_WIDTH = "screen_width"
    const val KEY_EVENT_ID = "id"
    const val KEY_EVENT_NAME = "name"
    const val KEY_EVENT_PROPERTIES = "properties"
    const val KEY_EVENT_TIME = "time"

    // values the provider adds
    const val APP_NAME = "Liputan6"
    const val CHANNEL = "app"
    const val DEVICE_TYPE = "mobile"
    const val PLATFORM = "android"
    const val LOGGED_IN = "logged_in"
    const val LOGGED_OUT = "logged_out"
}
