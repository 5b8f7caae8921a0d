package com.talnora.liputan6.android.v3.adapter.api.liputan6.response;

/**
 * Written from its callers (adapter/api/AdsResponseToAds, converter's toAds): the ads the news API gives.
 * No caller reads a member yet (the ads entity holds none), and no service method in the tree answers it.
 */
public class AdsResponse {
}
