package com.talnora.liputan6.android.entity

/**
 * Written from its callers (adapter/api/FacebookLoginResponseMapper, GoogleLoginResponseMapper, interactor/Login*):
 * a sign-in's result, its token and where the account was registered from.
 */
data class Login(val authentication: Authentication,
                 val registerFrom: String)
