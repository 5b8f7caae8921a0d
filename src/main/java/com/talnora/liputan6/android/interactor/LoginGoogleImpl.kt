package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.v3.exception.LoginFailureException
import rx.Observable
import rx.Scheduler

/**
 * STAND-IN for the Google sign-in service (sign-in services are not rebuilt): neither the tree nor the
 * stand-in server has a social sign-in endpoint (GoogleLoginAPI declares no member), so this never signs
 * anyone in. Every [login] fails with a [LoginFailureException], which LoginPresenter's error handler
 * (LoginPresenter.LoginErrorAction) tracks and shows as error_auth_response. Built by InteractorModule.providesLoginGoogle
 * (InteractorModule_ProvidesLoginGoogleFactory); answers on the UI [scheduler] like the other interactors.
 */
class LoginGoogleImpl(private val scheduler: Scheduler) : LoginGoogle {

    override fun login(googleUserId: String?): Observable<String> =
            Observable.error<String>(LoginFailureException("Google sign-in is not available"))
                    .observeOn(scheduler)
}
