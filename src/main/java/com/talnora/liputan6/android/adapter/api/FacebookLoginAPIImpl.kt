package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.apis.PublishingService

/**
 * Written from its caller (injection/module/AdapterModule): overrides nothing, because FacebookLoginAPI declares no methods
 * (no caller in the tree calls one); it only holds a PublishingService.
 */
class FacebookLoginAPIImpl(
    private val publishingService: PublishingService
) : FacebookLoginAPI
