package com.talnora.liputan6.android.injection.module

import android.util.Base64

import javax.inject.Provider

import retrofit.RequestInterceptor

/**
 * Runs for every request made through PublishingService.
 */
internal class PublishingRequestInterceptor(private val appVersionCode: Int, private val userToken: Provider<String>) : RequestInterceptor {

    override fun intercept(facade: RequestInterceptor.RequestFacade) {

        facade.addHeader("Accept", "application/json")

        // The API auth token is stored Base64-encoded
        val authorization = String(Base64.decode("d1EwZjdGZ0U5d0xocS1F".toByteArray(), Base64.DEFAULT),
                Charsets.UTF_8)

        // This header is sent on every request, whether a user is signed in or not.
        facade.addHeader("X-API-Auth", authorization)
        facade.addHeader("X-API-Platform", "android")
        facade.addHeader("X-APP-Version", appVersionCode.toString())
        // The Bearer header is added only when the token is non-blank, so signed-out requests go
        // without it. The provider is read twice, once to check and once to send.
        if (!userToken.get().isNullOrBlank()) {
            facade.addHeader("Authorization", "Bearer ${userToken.get()}")
        }
    }
}
