package com.talnora.liputan6.android.entity

/**
 * Written from its callers (adapter/api/FacebookLoginResponseMapper, GoogleLoginResponseMapper): the API token a
 * sign-in gave.
 */
data class Authentication(val token: String)
