/*
 * Displays the top stories list in a swipe-to-refresh list and connects it to a view model. In
 * onViewCreated, view-model streams feed the adapter, toasts, scrolling, loading state and
 * navigation, while article clicks, promoted-content clicks, swipe refreshes and load-more
 * requests go back to the view model. The category is then loaded from the fragment arguments.
 * Menu channel selections and article-open tracking arrive over EventBus only between
 * onViewCreated and onDestroyView. countWithAds turns a view-model list index into an adapter
 * position.
 */
package com.talnora.liputan6.android.ui.article.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.constant.PAGE_SIZE
import com.talnora.liputan6.android.entity.Article
import com.talnora.liputan6.android.etc.AndroidUtils
import com.talnora.liputan6.android.events.BusEvents
import com.talnora.liputan6.android.extension.bind
import com.talnora.liputan6.android.extension.fetchObservable
import com.talnora.liputan6.android.extension.getInteractorComponent
import com.talnora.liputan6.android.extension.openLink
import com.talnora.liputan6.android.extension.showToast
import com.talnora.liputan6.android.ui.article.adapter.TopStoriesAdapter
import com.talnora.liputan6.android.ui.article_view.activities.ArticleViewContainerActivity
import com.talnora.liputan6.android.ui.binding.articleClicks
import com.talnora.liputan6.android.ui.binding.loadMoreRequests
import com.talnora.liputan6.android.ui.common.BaseFragment
import com.talnora.liputan6.android.ui.drawermenu.adapter.ChannelItem
import com.talnora.liputan6.android.ui.widget.RefreshableList
import com.talnora.liputan6.android.viewmodel.TopStoriesViewModel
import de.greenrobot.event.EventBus
import rx.android.schedulers.AndroidSchedulers

public class TopStoriesFragment : BaseFragment(), HasSectionName {

    override val sectionName: String get() {
        return TopStoriesViewModel.SECTION_NAME
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_top_stories

    /**
     * Built in the property initializer, so one view model lives for the whole fragment instance
     * and survives view recreation, while the bindings below are made again on each new view.
     */
    private val viewModel = TopStoriesViewModel(
            getInteractorComponent().getStoredTopStories(),
            getInteractorComponent().getStoredPromotedContent(),
            getInteractorComponent().fetchAndStoreTopStories(),
            getInteractorComponent().loadMoreArticles(),
            getInteractorComponent().getCategory(),
            getInteractorComponent().articleTracker(),
            getInteractorComponent().promotedContentTracker(),
            AndroidSchedulers.mainThread())

    private lateinit var adapter: TopStoriesAdapter

    /**
     * Looked up again on every access. The view!! throws if this is read before onViewCreated or
     * after the view is destroyed.
     */
    private val refreshableList: RefreshableList
        get() = view!!.findViewById<View>(R.id.refreshable_list) as RefreshableList

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is made for each created view. The lateinit field throws if it is used
        // before this line runs.
        adapter = TopStoriesAdapter(requireContext())

        // The progress indicator is pushed down by 80 dp, converted to pixels for the current
        // display.
        refreshableList.setProgressOffset(0, AndroidUtils.dpToPx(context, 80))
        (refreshableList.findViewById<View>(R.id.recyclerView) as RecyclerView).adapter = adapter

        bind(viewModel.channelId) {
            adapter.setChannelId(it)
        }

        bind(viewModel.articles) {
            adapter.setArticles(it)
        }

        bind(viewModel.promotedContents) {
            adapter.articles2 = it
        }

        bind(viewModel.promotedContentTitle) {
            adapter.title = it
        }

        bind(viewModel.promotedContentUrl) {
            adapter.url = it
        }

        // filter { true } lets every emission through. Each one starts a Remote Config fetch whose
        // success and error handlers are both empty, so any failure is dropped.
        bind(viewModel.syncFirebase.filter { true }) {
            FirebaseRemoteConfig.getInstance().fetchObservable().subscribe({}, {})
        }

        bind(viewModel.showError) {
            showToast(R.string.error_displaying_top_stories)
        }

        bind(viewModel.scrollToTop) {
            (refreshableList.findViewById<View>(R.id.recyclerView) as RecyclerView).scrollToPosition(0)
        }

        // The view model gives a list index, but the adapter also holds extra items, so the index
        // is mapped through countWithAds before scrolling.
        bind(viewModel.scrollToPosition) {
            (refreshableList.findViewById<View>(R.id.recyclerView) as RecyclerView).scrollToPosition(countWithAds(this, it))
        }

        // articleId and categoryId are narrowed to Int for the extras, and sectionId is passed as
        // it is.
        bind(viewModel.openArticleAction) {
            val intent = Intent(activity, ArticleViewContainerActivity::class.java)
            intent.putExtra("com.talnora.liputan6.android.bundle_key_current_article_id", it.articleId.toInt())
            intent.putExtra("com.talnora.liputan6.android.bundle_key_current_section_id", it.sectionId)
            intent.putExtra("com.talnora.liputan6.android.bundle_key_current_category_id", it.categoryId.toInt())
            startActivity(intent)
        }

        bind(viewModel.showLoading.filter { true }) {
            if (it) {
                refreshableList.setLoading(true)
            } else {
                refreshableList.setLoading(false)
            }
        }

        bind(viewModel.openLink) {
            requireContext().openLink(it)
        }

        bind(adapter.articleClicks()) {
            viewModel.onArticleClicked(it)
        }

        // Each swipe gesture is mapped to Unit and triggers a full refresh.
        bind(RxSwipeRefreshLayout.refreshes(refreshableList).map { Unit }) {
            viewModel.refresh()
        }

        bind(refreshableList.loadMoreRequests()) {
            viewModel.loadMore()
        }

        adapter.setArticleClickListener(object : TopStoriesAdapter.OnPromotedContentArticleClickListener {
            override fun onArticleClick(article: Article, position: Int) {
                viewModel.onPromotedArticleClicked(article, position)
            }
        })

        adapter.setTitleClickListener(object : TopStoriesAdapter.OnPromotedContentTitleClickListener {
            override fun onTitleClick(url: String, title: String) {
                viewModel.onPromotedTitleClicked(url, title)
            }
        })

        // Falls back to category 188 when the arguments are null or lack the key. The Int is
        // widened to Long for the view model.
        viewModel.loadCategory((arguments?.getInt("com.talnora.liputan6.android.bundle_key_category_id", 188) ?: 188).toLong())

        // Registered after all bindings are set up, so events that arrive can reach a ready view
        // model. The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, not only the first one.
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // Unregistered before the view goes away, so menu and tracking events stop once the view
        // is gone.
        EventBus.getDefault().unregister(this)

        super.onDestroyView()
    }

    /**
     * EventBus delivers these on the main thread. Only ChannelItem menus change the channel, and
     * all other menu types are ignored.
     */
    public fun onEventMainThread(event: BusEvents.OnMenuClicked) {
        val menu = event.menu

        if (menu is ChannelItem) {
            viewModel.selectChannel(menu.channelId)
        }
    }

    /**
     * Open events from other sections are ignored, and only this fragment's section is tracked by
     * position.
     */
    public fun onEventMainThread(event: BusEvents.OnTrackArticleOpened) {
        if (event.sectionId == TopStoriesViewModel.SECTION_ID) {
            viewModel.trackArticleOpened(event.articlePosition)
        }
    }

    companion object {

        // Adapter position for a list index: one extra item per PAGE_SIZE entries,
        // plus one when promoted content is present and the index is past the first.
        private fun countWithAds(fragment: TopStoriesFragment, count: Int): Int {
            // For a non-negative count, floor acts like integer division. For example, with a
            // PAGE_SIZE of 10, index 25 and promoted content present, the result is 25 + 2 + 1 =
            // 28. Index 0 always maps to 0, because the promoted term needs count > 0.
            return count + Math.floor(count.toDouble() / PAGE_SIZE).toInt() + (if (!fragment.viewModel.promotedContents.getValue().isEmpty() && count > 0) 1 else 0)
        }
    }
}
