package com.talnora.liputan6.android.entity

/**
 * Written from its callers (adapter/api/AdsResponseToAds): the ads the API gives. No caller reads a member yet; they
 * come with the callers that read them (converter's toAds and the ads interactors are still out).
 */
class Ads
