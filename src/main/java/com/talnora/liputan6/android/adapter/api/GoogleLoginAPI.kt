package com.talnora.liputan6.android.adapter.api

/**
 * Written from its callers (injection/module/AdapterModule, InteractorModule's factories): the sign-in with a
 * Google token (GoogleLoginResponseMapper maps its answers). Its implementation (GoogleLoginAPIImpl) and the
 * interactor that calls it (LoginGoogleImpl) are not in the tree, so no member is known; like LiveStreamAPI it
 * declares none.
 */
interface GoogleLoginAPI
