package com.talnora.liputan6.android.interactor

import javax.inject.Inject
import rx.Observable

/**
 * Written from its one caller (ui/article_view/fragments/ArticleViewBaseFragment, which asks `execute(channelName)`
 * for the article's channel and reads nothing of the answer). Nothing in the tree says what a channel's sponsor is
 * or where it comes from (no API method, stored table or Remote Config key names one), so no sponsor is known for
 * any channel: [execute] completes without a value.
 */
class GetChannelSponsor @Inject constructor() {

    fun execute(channelName: String): Observable<Any> = Observable.empty()
}
