package com.talnora.liputan6.android.tracker.provider

/**
 * Written from its callers (the trackers of tracker/, interactor/tracking/BreakingNewsTrackingImpl): the event
 * actions and label parts the trackers send. The ACTION_ and plain names that callers use for the same action
 * (ACTION_CLICK and CLICK) hold the same value.
 */
object EventConstant {
    const val ACTION_CHANGE = "Change"
    const val ACTION_CLICK = "Click"
    const val ACTION_DISMISS = "Dismiss"
    const val ACTION_IM = "Impression"
    const val ACTION_LAUNCH = "Launch"
    const val ACTION_LOGIN = "Login"
    const val ACTION_NOTIFICATION_CLICK = "Click"
    const val ACTION_NOTIFICATION_DISMISS = "Dismiss"
    const val ACTION_PINCH = "Pinch"
    const val ACTION_PLAY = "Play"
    const val ACTION_RESULT = "Result"
    const val ACTION_SCROLL = "Scroll"
    const val ACTION_SELECT = "Select"
    const val ACTION_SHARE = "Share"
    const val ACTION_SWIPE = "Swipe"
    const val ACTION_STOP = "Stop"
    const val ACTION_TAP = "Tap"
    const val CLICK = "Click"
    const val IMPRESSION = "Impression"
    const val SUBMIT = "Submit"
    const val VIEW = "View"
    const val ZOOM = "Zoom"

    const val LABEL_CANCELLED = "Cancelled"
    const val LABEL_ERROR = "Error"
    const val LABEL_LIKE = "Like"
    const val LABEL_REPLY = "Reply"
    const val LABEL_SUCCESS = "Success"
}
