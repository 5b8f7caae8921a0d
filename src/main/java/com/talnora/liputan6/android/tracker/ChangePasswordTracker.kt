package com.talnora.liputan6.android.tracker

/**
 * Written from its implementation (ChangePasswordTrackerImpl) and caller (ui/profile/fragments/ChangePasswordFragment,
 * whose names are the last four): the change-password screen and its results.
 */
interface ChangePasswordTracker {
    fun trackChangePasswordScreen()

    fun trackChangePasswordValidationError()

    fun trackChangePasswordSuccess()

    fun trackChangePasswordFailed()
}
