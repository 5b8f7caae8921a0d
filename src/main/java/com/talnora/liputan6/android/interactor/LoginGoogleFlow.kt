/*
 * Runs the Google login for a Login. The mapped result's token and Google ID token go to the outer
 * authGoogleToken call. The unwrapped Result then either reaches outer.apiToken on success or
 * takes the error branch, and the chain finally emits the original login object.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.entity.Login
import rx.Observable
import rx.functions.Func1
import rx.lang.kotlin.ObservablesKt

class LoginGoogleFlow(private val outer: LoginGoogleImpl) : Func1<Any?, Any?> {
    override fun call(login: Any?): Any? {
        val loginEntity = login as Login
        return ObservablesKt.a(loginEntity.a().a())
            .a(LoginGoogleMapper)
            .b { googleLoginResult ->
                val result = googleLoginResult as GoogleLoginResult<Result>

                outer.authGoogleToken(result.token, result.googleIdToken)
            }
            .d { LoginGoogleImpl.b(loginEntity.a().a()) }
            .a(LoginGoogleUnwrapper)
            .b {
                val result = it as Result

                when (result) {
                    is Result.Success -> outer.apiToken(result.token)
                    is Result.Error -> Observable.b(Unit)
                }
            }.d {
                login
            }
    }
}
