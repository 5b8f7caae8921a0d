package com.talnora.liputan6.android.injection.module

import retrofit.RequestInterceptor

/**
 * Written from its caller (ServiceModule): runs for every request made through VidioService. Like the interceptor
 * of v3/module/ServiceModule's VidioService with auth, it adds the fixed Authorization header.
 */
internal object VidioRequestInterceptor : RequestInterceptor {

    override fun intercept(request: RequestInterceptor.RequestFacade) {
        request.addHeader("Authorization", "YOUR_AUTH_TOKEN")
    }
}
