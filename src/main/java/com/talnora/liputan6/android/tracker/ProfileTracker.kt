package com.talnora.liputan6.android.tracker

/**
 * Written from its implementation (ProfileTrackerImpl) and caller (ui/profile/fragments/EditProfileFragment, whose
 * names are the last five): the profile screen and editing it.
 */
interface ProfileTracker {
    fun trackProfileOpen()

    fun trackEditProfile()

    fun trackEditProfileSuccess()

    fun trackEditProfileFailure()

    fun trackEditProfileValidationError()
}
