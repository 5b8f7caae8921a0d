/*
 * Declares the sign-in and registration events a tracker records. Most events take the AuthSource
 * where signing in began; the method, success and error events also take the AuthType, and the
 * error events add the ErrorSource.
 */
package com.talnora.liputan6.android.tracker

/**
 * Written from its implementation (LoginTrackerImpl) and caller (v3/presenter/auth/LoginPresenter): the sign-in and
 * registration screens and their outcomes.
 */
interface LoginTracker {
    fun trackLoginStart()

    fun trackLoginEnd()

    fun trackLoginSource(source: AuthSource)

    fun trackLoginMethod(source: AuthSource, type: AuthType)

    fun trackLoginSuccess(source: AuthSource, type: AuthType, registerFrom: String)

    fun trackLoginError(source: AuthSource, type: AuthType, errorSource: ErrorSource)

    fun trackLoginCancelled(source: AuthSource)

    fun trackRegisterStart(source: AuthSource)

    fun trackRegisterMethod(source: AuthSource, type: AuthType)

    fun trackEmailRegisterComplete(source: AuthSource)

    fun trackRegisterComplete(source: AuthSource, type: AuthType, registerFrom: String)

    fun trackRegisterError(source: AuthSource, type: AuthType, errorSource: ErrorSource)

    fun trackRegisterCancelled(source: AuthSource)

    fun trackLoginResult()

    /**
     * Implementations need not override this. It forwards its three arguments unchanged to
     * trackLoginError, so overriding trackLoginError also changes how failures are recorded.
     */
    fun trackLoginFailure(source: AuthSource, type: AuthType, errorSource: ErrorSource) =
            trackLoginError(source, type, errorSource)
}
