package com.talnora.liputan6.android.tracker

/**
 * Written from its callers (LoginTrackerImpl, v3/presenter/auth/LoginPresenter): how the reader signs in; [toName]
 * is its part of a tracking label.
 */
enum class AuthType {
    Email,
    Facebook,
    Google;

    fun toName(): String = name
}
