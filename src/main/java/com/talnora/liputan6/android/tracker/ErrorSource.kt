package com.talnora.liputan6.android.tracker

/**
 * Written from its callers (LoginTrackerImpl, v3/presenter/auth/LoginPresenter): where a sign-in failed, the
 * sign-in provider ([ThirdParty]) or the app's server ([L6Server]); [toName] is its part of a tracking label.
 */
enum class ErrorSource {
    ThirdParty,
    L6Server;

    fun toName(): String = name
}
