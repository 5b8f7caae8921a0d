package com.talnora.liputan6.android.tracker.provider

/**
 * Written from its callers (the trackers of tracker/, interactor/tracking/BreakingNewsTrackingImpl,
 * GoogleAnalyticsProviderImpl): the Google Analytics categories, labels and screen names the trackers send.
 * Screen names are built as "<prefix> - <part> - ...", as the trackers' literal ones ("[Section] - History") are.
 */
object AnalyticConstant {
    // screen names and their prefixes
    const val SCREEN_PREFIX = "[Section]"
    const val READ_SCREEN_PREFIX = "[Read]"
    const val SEARCH_SCREEN = "[Search]"
    const val TAG_SECTION = "[Tag]"
    const val TRENDING_TAG_SECTION = "Trending Tag"
    const val SCREEN_LOGIN = "[Section] - Login"
    const val SCREEN_LOGIN_END = "[Section] - Login - End"
    const val SCREEN_PROFILE = "[Section] - Profile"

    // event categories
    const val BREAKING_NEWS = "Breaking News"
    const val CATEGORY_ACCOUNT = "Account"
    const val CATEGORY_ADS = "Ads"
    const val CATEGORY_CHANNEL = "Channel"
    const val CATEGORY_COMMENT = "Comment"
    const val CATEGORY_COMMENT_ACTION = "Comment Action"
    const val CATEGORY_HANGING_AD = "Hanging Ad"
    const val CATEGORY_HISTORY = "History"
    const val CATEGORY_LIVE_STREAMING = "Live Streaming"
    const val CATEGORY_LOGIN = "Login"
    const val CATEGORY_LOGIN_RESULT = "Login Result"
    const val CATEGORY_NOTIFICATION = "Notification"
    const val CATEGORY_PROFILE = "Profile"
    const val CATEGORY_PROMOTED_ARTICLE = "Promoted Article"
    const val CATEGORY_READ = "Read"
    const val CATEGORY_REGISTER = "Register"
    const val CATEGORY_SEARCH = "Search"
    const val CATEGORY_SHARE = "Share"
    const val CATEGORY_TAG = "Tag"
    const val CATEGORY_VOD = "VOD"
    const val CATEGORY_ZOOM = "Zoom"
    const val SEARCH_CATEGORY = "Search"
    const val SHARE_CATEGORY = "Share"
    const val SMART_TOPIC_CATEGORY = "SmartTopic"
    const val TRENDING_TAG_CATEGORY = "Trending Tag"

    // event actions and labels
    const val TRENDING_TAG_ACTION = "Click"
    const val LABEL_ADS_DEFAULT = "Ads"
    const val LABEL_FULLSCREEN_ADS = "Fullscreen Ads"
    const val LABEL_HANGING_AD = "Hanging Ad"

    // custom dimensions: their indexes, and the login status values
    const val CD_LOGIN_STATUS = 1
    const val CUSTOM_DIMENSION_INDEX = 2
    const val LOGGED_IN = "logged_in"
    const val NOT_LOGGED_IN = "not_logged_in"
}
