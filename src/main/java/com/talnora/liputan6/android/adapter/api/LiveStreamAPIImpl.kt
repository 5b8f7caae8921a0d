/*
 * Holds a PublishingService but implements nothing, because LiveStreamAPI declares no members.
 */
package com.talnora.liputan6.android.adapter.api

import com.talnora.liputan6.android.apis.PublishingService

class LiveStreamAPIImpl(
    private val publishingService: PublishingService
) : LiveStreamAPI
