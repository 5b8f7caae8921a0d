package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.v3.exception.LoginFailureException
import rx.Observable
import rx.Scheduler

/**
 * STAND-IN for the Facebook sign-in service (sign-in services are not rebuilt): neither the tree nor the
 * stand-in server has a social sign-in endpoint (FacebookLoginAPI declares no member), so this never signs
 * anyone in. Every [login] fails with a [LoginFailureException], which LoginPresenter's error handler
 * (LoginPresenter.LoginErrorAction) tracks and shows as error_auth_response. Built by InteractorModule.providesLoginFacebook
 * (InteractorModule_ProvidesLoginFacebookFactory); answers on the UI [scheduler] like the other interactors.
 */
class LoginFacebookImpl(private val scheduler: Scheduler) : LoginFacebook {

    override fun login(facebookToken: String?, userId: String?): Observable<String> =
            Observable.error<String>(LoginFailureException("Facebook sign-in is not available"))
                    .observeOn(scheduler)
}
