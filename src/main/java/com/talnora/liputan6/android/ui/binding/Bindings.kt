package com.talnora.liputan6.android.ui.binding

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding.widget.RxTextView
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.History
import com.talnora.liputan6.android.ui.adapter.ArticleAdListAdapter
import com.talnora.liputan6.android.ui.adapter.ArticleAdapter
import com.talnora.liputan6.android.ui.adapter.OnArticleClickListener
import com.talnora.liputan6.android.ui.history.adapter.HistoryAdapter
import com.talnora.liputan6.android.ui.widget.RefreshableList
import com.talnora.liputan6.android.ui.widget.SearchView
import rx.Observable
import rx.android.MainThreadSubscription
import rx.functions.Action1

/*
 * Written from their callers (ui/search/fragment/SearchResultFragment, ui/article/fragment/TopStoriesFragment,
 * ui/history/fragment/HistoryFragment):
 * RxBinding-style streams and actions of the app's own widgets, the ones whose receivers are built.
 */

/** The search field's text, the current one first, then each change. */
fun SearchView.textChanges(): Observable<CharSequence> = Observable.create(SearchViewTextChanges(this))

/** Puts each value in the search field. */
fun SearchView.textSetter(): Action1<CharSequence> =
        Action1 { text -> findViewById<EditText>(R.id.searchEditText)!!.setText(text) }

/** The field's text each time the keyboard's search action is pressed. */
fun SearchView.searches(): Observable<CharSequence> =
        RxTextView.editorActions(findViewById<EditText>(R.id.searchEditText)!!)
                .filter { actionId -> actionId == EditorInfo.IME_ACTION_SEARCH }
                .map { getQuery() }

/** Shows the list's loading indicator while the value is true. */
fun RefreshableList.loadingAnimator(): Action1<Any?> = LoadingIndicatorAction(this)

/** Each scroll that reaches the list's end: its one caller, the search (its pull disabled), loads the next page. */
fun RefreshableList.refreshes(): Observable<Unit> = loadMoreRequests()

/** Each scroll that reaches the end of the list's RecyclerView (`recyclerView`). */
fun RefreshableList.loadMoreRequests(): Observable<Unit> = Observable.create { subscriber ->
    val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !view.canScrollVertically(1) && !subscriber.isUnsubscribed) {
                subscriber.onNext(Unit)
            }
        }
    }
    recyclerView.addOnScrollListener(listener)
    subscriber.add(object : MainThreadSubscription() {
        override fun onUnsubscribe() {
            recyclerView.removeOnScrollListener(listener)
        }
    })
}

/** Each tap on a history row, with its history entry. */
fun HistoryAdapter.itemClicks(): Observable<History> = Observable.create { subscriber ->
    itemClickListener = { history -> if (!subscriber.isUnsubscribed) subscriber.onNext(history) }
    subscriber.add(object : MainThreadSubscription() {
        override fun onUnsubscribe() {
            itemClickListener = null
        }
    })
}

/** Each tap on a history row's delete button, with its history entry. */
fun HistoryAdapter.deleteClicks(): Observable<History> = Observable.create { subscriber ->
    deleteClickListener = { history -> if (!subscriber.isUnsubscribed) subscriber.onNext(history) }
    subscriber.add(object : MainThreadSubscription() {
        override fun onUnsubscribe() {
            deleteClickListener = null
        }
    })
}

/**
 * Each tap on an article row of the list (ui/article/fragment/TopStoriesFragment's TopStoriesAdapter,
 * ui/search/fragment/SearchResultFragment's SearchResultAdapter), with its article.
 */
fun ArticleAdapter.articleClicks(): Observable<Article> = Observable.create { subscriber ->
    setOnArticleClickListener(object : OnArticleClickListener {
        override fun onItemClick(article: Article) {
            if (!subscriber.isUnsubscribed) subscriber.onNext(article)
        }
    })
    subscriber.add(object : MainThreadSubscription() {
        override fun onUnsubscribe() {
            setOnArticleClickListener(null)
        }
    })
}

/** Shows each list of articles in the list (ui/search/fragment/SearchResultFragment's SearchResultAdapter). */
fun ArticleAdListAdapter.bindArticles(): Action1<List<Article>> = Action1 { articles -> setArticles(articles) }
