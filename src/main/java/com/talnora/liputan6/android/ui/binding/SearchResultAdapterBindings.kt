package com.talnora.liputan6.android.ui.binding

import com.talnora.liputan6.android.ui.adapter.SearchResultAdapter
import rx.Observable
import rx.android.MainThreadSubscription
import rx.functions.Action1

/*
 * Written from their caller (ui/search/fragment/SearchResultFragment): the search result list's actions for the
 * view model's subjects and its suggestion clicks, in the form of the other bindings here (its article clicks
 * and articles: ArticleAdapter.articleClicks, ArticleAdListAdapter.bindArticles).
 */

/** The search's done state: once a search is done, an empty result shows the empty row. */
fun SearchResultAdapter.bindSearchDone(): Action1<Boolean> = Action1 { done -> setShowEmpty(done) }

/** The result's tags, shown as the clickable suggestions above the articles. */
fun SearchResultAdapter.bindTags(): Action1<List<String>> = Action1 { tags -> setSuggestions(tags) }

/** The corrected keyword ("did you mean"), shown above the suggestions when not empty. */
fun SearchResultAdapter.bindSuggestions(): Action1<String> = Action1 { suggestion -> setKeyword(suggestion) }

/** Each tap on a suggestion, with its text. */
fun SearchResultAdapter.clickSuggestions(): Observable<String> = Observable.create { subscriber ->
    setClickListener(object : SearchResultAdapter.OnClickSuggestionListener {
        override fun onClickSuggestion(keyword: String) {
            if (!subscriber.isUnsubscribed) subscriber.onNext(keyword)
        }
    })
    subscriber.add(object : MainThreadSubscription() {
        override fun onUnsubscribe() {
            setClickListener(null)
        }
    })
}
