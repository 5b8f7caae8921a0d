package com.talnora.liputan6.android.v3.module;

import retrofit.RequestInterceptor;

/**
 * Written from its caller (ServiceModule.providePublishingService, which subclasses it with the token
 * it reads per request): the headers of every news API request, the app's platform and version code
 * and, while a user is signed in, the user's token.
 */
abstract class ExtendedRequestInterceptor implements RequestInterceptor {
    private final int versionCode;

    ExtendedRequestInterceptor(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * The signed-in user's token, empty or null when there is none.
     */
    abstract String provideUserToken();

    @Override
    public void intercept(RequestFacade request) {
        request.addHeader("Accept", "application/json");
        request.addHeader("X-API-Platform", "android");
        request.addHeader("X-APP-Version", String.valueOf(versionCode));
        String token = provideUserToken();
        if (token != null && !token.trim().isEmpty()) {
            request.addHeader("Authorization", "Bearer " + token);
        }
    }
}
