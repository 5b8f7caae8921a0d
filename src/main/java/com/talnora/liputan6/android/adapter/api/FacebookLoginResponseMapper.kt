/*
 * Turns a login API response into a Login entity. It wraps the token in Authentication and passes
 * registerFrom through unchanged, just as GoogleLoginResponseMapper does.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.entity.Authentication
import com.talnora.liputan6.android.entity.Login
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.LoginApiResponse
import rx.functions.Func1

internal object FacebookLoginResponseMapper : Func1<LoginApiResponse, Login> {
    override fun call(response: LoginApiResponse) =
        Login(Authentication(response.token), response.registerFrom)
}
