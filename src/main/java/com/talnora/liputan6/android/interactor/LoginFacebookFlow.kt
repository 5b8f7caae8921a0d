/*
 * Runs the Facebook login for a Login. The mapped result's token and Facebook access token go to
 * the outer authFacebookToken call. The unwrapped Result then either reaches outer.apiToken on
 * success or takes the error branch, and the chain finally emits the original login object.
 */
package com.talnora.liputan6.android.interactor

import com.talnora.liputan6.android.entity.Login
import rx.Observable
import rx.functions.Func1
import rx.lang.kotlin.ObservablesKt

class LoginFacebookFlow(private val outer: LoginFacebookImpl) : Func1<Any?, Any?> {
    override fun call(login: Any?): Any? {
        val loginEntity = login as Login
        return ObservablesKt.a(loginEntity.a().a())
            .a(LoginFacebookMapper)
            .b { facebookLoginResult ->
                val result = facebookLoginResult as FBLoginResult<Result>

                outer.authFacebookToken(result.token, result.facebookAccessToken)
            }
            .d { LoginFacebookImpl.a(loginEntity.a().a()) }
            .a(LoginFacebookUnwrapper)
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
