package com.talnora.liputan6.android.adapter.api

/**
 * Written from its callers (injection/module/AdapterModule, InteractorModule's factories): the sign-in with a
 * Facebook token (FacebookLoginResponseMapper maps its answers). Its implementation (FacebookLoginAPIImpl) and
 * the interactor that calls it (LoginFacebookImpl) are not in the tree, so no member is known; like
 * LiveStreamAPI it declares none.
 */
interface FacebookLoginAPI
