package com.talnora.liputan6.android.viewmodel

import com.talnora.liputan6.android.PublishingApp
import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.entity.PromotedContent
import com.talnora.liputan6.android.interactor.FetchAndStoreTopStories
import com.talnora.liputan6.android.interactor.GetCategory
import com.talnora.liputan6.android.interactor.GetStoredPromotedContent
import com.talnora.liputan6.android.interactor.GetStoredTopStories
import com.talnora.liputan6.android.interactor.LoadMoreArticles
import com.talnora.liputan6.android.tracker.ArticleTracker
import com.talnora.liputan6.android.tracker.PromotedContentTracker
import rx.Scheduler
import rx.lang.kotlin.BehaviorSubject
import rx.lang.kotlin.PublishSubject

/**
 * Written from its callers (ui/article/fragment/TopStoriesFragment, viewmodel/PromotedContentTitleAction): the top
 * stories tab of a channel. It shows the channel's stored top stories and promoted content at once, then fetches
 * and stores the fresh ones (FetchAndStoreTopStories) and shows those; a pull refreshes, the list's end loads older
 * articles (LoadMoreArticles). Taps open an article (this list's section, [SECTION_ID], so the article view pages
 * through the same stored top stories; a promoted article alone) or the promoted content's link, and are tracked
 * under the channel's name (GetCategory).
 */
class TopStoriesViewModel(
        private val getStoredTopStories: GetStoredTopStories,
        private val getStoredPromotedContent: GetStoredPromotedContent,
        private val fetchAndStoreTopStories: FetchAndStoreTopStories,
        private val loadMoreArticles: LoadMoreArticles,
        private val getCategory: GetCategory,
        private val articleTracker: ArticleTracker,
        val promotedContentTracker: PromotedContentTracker,
        private val uiScheduler: Scheduler) {

    companion object {
        /** The name the tab is tracked under (the list fragments': "Latest", "Popular"). */
        const val SECTION_NAME = "Top Stories"

        /** The article view's section of a channel's stored top stories (ArticleViewContainerController: -1). */
        const val SECTION_ID = -1

        /** The article view's section that shows the one article it opens (ArticleViewContainerController: -4). */
        private const val SECTION_ID_SINGLE_ARTICLE = -4
    }

    /** Opens the article [articleId] in the article view's section [sectionId] of category [categoryId]. */
    data class OpenArticleAction(val articleId: Long, val sectionId: Int, val categoryId: Long)

    val channelId = BehaviorSubject<Long>()

    val articles = BehaviorSubject<List<Article>>()

    val promotedContents = BehaviorSubject<List<Article>>(emptyList())

    val promotedContentTitle = BehaviorSubject<String>()

    val promotedContentUrl = BehaviorSubject<String>()

    /** True when the remote config is to be fetched again (each time the tab comes back). */
    val syncFirebase = PublishSubject<Boolean>()

    val showError = PublishSubject<Unit>()

    val scrollToTop = PublishSubject<Unit>()

    /** An index in [articles] to scroll to. */
    val scrollToPosition = PublishSubject<Int>()

    val openArticleAction = PublishSubject<OpenArticleAction>()

    val showLoading = BehaviorSubject(false)

    val openLink = PublishSubject<String>()

    /** The channel shown; 188 (the home channel) until one is loaded. */
    private val currentChannelId: Long
        get() = channelId.value ?: 188L

    /** Loads the channel the tab was opened with, unless one is already shown (the view was only recreated). */
    fun loadCategory(categoryId: Long) {
        if (!channelId.hasValue()) {
            selectChannel(categoryId)
        }
    }

    /** Shows the channel [channelId]: its stored top stories and promoted content first, then fresh ones. */
    fun selectChannel(channelId: Long) {
        this.channelId.onNext(channelId)
        scrollToTop.onNext(Unit)
        getStoredTopStories(channelId)
                .observeOn(uiScheduler)
                .subscribe({ articles.onNext(it) }, { showError.onNext(Unit) })
        showPromotedContent(PromotedContent(channelId, "", "", "", emptyList()))
        getStoredPromotedContent(channelId)
                .observeOn(uiScheduler)
                .subscribe({ showPromotedContent(it) }, { showError.onNext(Unit) })
        refresh()
    }

    /** Fetches and stores the channel's top stories and promoted content, then shows them as stored. */
    fun refresh() {
        val channelId = currentChannelId
        // The run's article cache reset (ArticleListController.clearArticleCache, on the latest/popular lists' first
        // answer) would drop the top stories stored here; once this tab stores, the cache is this run's.
        PublishingApp.getAppController()?.markArticleCacheReset()
        showLoading.onNext(true)
        fetchAndStoreTopStories(channelId)
                .observeOn(uiScheduler)
                .subscribe({ (topStories, promotedContent) ->
                    articles.onNext(topStories)
                    showPromotedContent(promotedContent)
                }, {
                    showLoading.onNext(false)
                    showError.onNext(Unit)
                }, {
                    showLoading.onNext(false)
                })
    }

    /** Loads the channel's next, older articles; nothing while a load runs. */
    fun loadMore() {
        if (showLoading.value == true) {
            return
        }
        showLoading.onNext(true)
        loadMoreArticles(currentChannelId)
                .observeOn(uiScheduler)
                .subscribe({ articles.onNext(it) }, {
                    showLoading.onNext(false)
                    showError.onNext(Unit)
                }, {
                    showLoading.onNext(false)
                })
    }

    /** Asks for the remote config again and tracks the tab's view under the channel's name. */
    fun onResume() {
        syncFirebase.onNext(true)
        getCategory(currentChannelId)
                .observeOn(uiScheduler)
                .subscribe({ articleTracker.trackCategoryView(it, SECTION_NAME) }, { })
    }

    fun onArticleClicked(article: Article) {
        openArticleAction.onNext(OpenArticleAction(article.id, SECTION_ID, currentChannelId))
    }

    /** Opens the promoted article alone and tracks its place in the promoted list. */
    fun onPromotedArticleClicked(article: Article, position: Int) {
        openArticleAction.onNext(OpenArticleAction(article.id, SECTION_ID_SINGLE_ARTICLE, currentChannelId))
        getCategory(currentChannelId)
                .observeOn(uiScheduler)
                .subscribe({ promotedContentTracker.trackPromotedContentList(it, position) }, { })
    }

    /** Opens the promoted content's link and tracks its title. */
    fun onPromotedTitleClicked(url: String, title: String) {
        openLink.onNext(url)
        getCategory(currentChannelId)
                .observeOn(uiScheduler)
                .subscribe(PromotedContentTitleAction(this, title), { })
    }

    /**
     * The article view paged to the article at [position] of this list: tracked as opened, and the list follows
     * it.
     */
    fun trackArticleOpened(position: Int) {
        val article = articles.value?.getOrNull(position) ?: return
        articleTracker.trackArticleOpen(article)
        scrollToPosition.onNext(position)
    }

    private fun showPromotedContent(promotedContent: PromotedContent) {
        promotedContentTitle.onNext(promotedContent.displayName)
        promotedContentUrl.onNext(promotedContent.link)
        promotedContents.onNext(promotedContent.articles)
    }
}
