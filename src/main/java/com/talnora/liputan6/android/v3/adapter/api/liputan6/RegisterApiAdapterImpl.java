package com.talnora.liputan6.android.v3.adapter.api.liputan6;

import com.talnora.liputan6.android.apis.PublishingService;

/**
 * Written from its caller (v3/module/AdapterModule): the sign-up adapter over the news API. It has no
 * member beyond its service (RegisterApiAdapter declares none).
 */
public class RegisterApiAdapterImpl implements RegisterApiAdapter {

    private final PublishingService publishingService;

    public RegisterApiAdapterImpl(PublishingService publishingService) {
        this.publishingService = publishingService;
    }
}
