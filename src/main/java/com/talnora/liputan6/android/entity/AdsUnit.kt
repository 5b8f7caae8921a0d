package com.talnora.liputan6.android.entity

/**
 * Written from its callers (adapter/preference/AdsStorageImpl, interactor/ads, ArticleListRecyclerViewAdapter): one
 * ad slot: the article list ([articleId]) or the channel(s) ([channel]) it belongs to and its ad unit. Kept as JSON.
 */
data class AdsUnit(val articleId: Long,
                   val channel: String,
                   val adUnitId: String?)
