/*
 * Shows a paged article list in a RecyclerView with pull-to-refresh, while subclasses supply the
 * controller, the adapter and how views are updated. initComponents builds the controller and
 * setupViews hands it to createAdapter, then wires three paths: an item click opens
 * ArticleViewContainerActivity, scrolling to the end calls loadMore, and a swipe calls refresh.
 * Loaded data comes back as EventBus events, so the fragment registers in init and unregisters in
 * releaseResources. OnArticlesStored updates hasMore, refreshes the views, stops the spinner and
 * passes the stored article ids to the article manager.
 */
package com.talnora.liputan6.android.ui.article_list.fragments;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.trello.rxlifecycle.FragmentEvent;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.controllers.ArticleListController;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.etc.StringUtils;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.extension.FirebaseExtensionKt;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.tracker.ArticleTracker;
import com.talnora.liputan6.android.ui.article.fragment.HasSectionName;
import com.talnora.liputan6.android.ui.article_list.adapters.ArticleListRecyclerViewAdapter;
import com.talnora.liputan6.android.ui.article_view.activities.ArticleViewContainerActivity;
import com.talnora.liputan6.android.ui.common.BaseFragment;
import com.talnora.liputan6.android.ui.drawermenu.adapter.ChannelItem;
import com.talnora.liputan6.android.v3.util.RxUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

@SuppressWarnings({"unchecked"})
public abstract class BaseArticleListFragment extends BaseFragment implements HasSectionName {

    // Assigned by the generated view injector, so these stay package-private. They are null once
    // the injector resets them.
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;
    protected LinearLayoutManager layoutManager;
    protected ArticleListRecyclerViewAdapter adapter;
    protected ArticleListController controller;

    // Fetched from the application's interactor component when the fragment is constructed.
    ArticleTracker tracker = ApplicationExtensionsKt.getInteractorComponent().getArticleTracker();

    // Page number sent to the tracker on each tracked load-more. It starts at 1, is
    // post-incremented there, and goes back to 1 when another channel is picked.
    int page = 1;

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_article_list;
    }

    @Override
    protected void initComponents() {
        // setupViews passes this controller to createAdapter, so it must exist before the views
        // are set up.
        controller = createController();
    }

    @Override
    protected final void setupViews() {
        adapter = createAdapter(controller);
        // Errors end the click stream quietly instead of reaching subscribe. The subscription is
        // dropped at DESTROY_VIEW.
        adapter.observeClicks()
                .map(new Func1<Article, Integer>() {
                    @Override
                    public Integer call(Article article) {
                        return article.getId();
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Throwable throwable) {
                        return Observable.empty();
                    }
                })
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        Intent i = new Intent(getActivity(), ArticleViewContainerActivity.class);
                        // The list type travels under the section key, and the category id is
                        // passed along with it.
                        i.putExtra("com.talnora.liputan6.android.bundle_key_current_article_id", (int) integer);
                        i.putExtra("com.talnora.liputan6.android.bundle_key_current_section_id", controller.getListType());
                        i.putExtra("com.talnora.liputan6.android.bundle_key_current_category_id", controller.getCategoryId());
                        startActivity(i);
                    }
                });
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Leaves this listener as the only one that can trigger loadMore, so repeated setup does
        // not add listeners.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(RecyclerView recyclerView1, int dx, int dy) {
                // Checks the fragment's own recyclerView field, not the callback parameter, and
                // skips the check when the views are gone or the list has no children.
                if (swipeRefreshLayout == null
                        || !(recyclerView != null && recyclerView.getChildCount() > 0)) {
                    return;
                }
                // load the next page once the end of the list is reached
                int offset = (adapter.getItemCount() % 11 == 0 && adapter.getItemCount() != 0) ? 2
                        : 1;
                // An exact match, so the trigger fires only while that position is the last one
                // visible.
                boolean lastItem = layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - offset;
                // showRefreshing sets isRefreshing, which stops later scroll events from repeating
                // loadMore until hideRefreshing runs. List type -3 never loads more.
                if (lastItem && !swipeRefreshLayout.isRefreshing()
                        && controller.getHasMore() && controller.getListType() != -3) {
                    showRefreshing();
                    controller.loadMore();
                    // Tracking runs only while the user-visible hint is set. An empty section
                    // title is reported as "Newsroom".
                    if(getUserVisibleHint()) {
                        int categoryId = controller.getCategoryId();
                        String titleToTrack = controller.getSectionTitle(categoryId);
                        titleToTrack = StringUtils.isEmpty(titleToTrack)?"Newsroom":titleToTrack;
                        tracker.trackCategoryIndexView(titleToTrack, getSectionName(), page++);
                    }
                }
            }
        });
        swipeRefreshLayout.setProgressViewOffset(false, 0,AndroidUtils.dpToPx(getContext(),80));
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                refreshArticles();
                // The remote config fetch is subscribed until DESTROY_VIEW, and both its result
                // and its errors are ignored.
                FirebaseExtensionKt.fetchAsObservable(FirebaseRemoteConfig.getInstance())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {}
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {}
                });
            }
        });
    }

    @Override
    protected final void init() {
        super.init();
        // Registration lets the onEventMainThread handlers receive bus events. releaseResources
        // undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected final void releaseResources() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateViews is skipped until setupViews has built the adapter. The controller is used
        // without a check, so it must already exist here.
        if (adapter != null)
            updateViews();
        // -1 means no pending scroll. Otherwise the adapter position stored by
        // OnTrackArticleOpened is scrolled to once and then cleared.
        if (controller.getSectionId() != -1) {
            recyclerView.scrollToPosition(controller.getSectionId());
            controller.setSectionId(-1);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final BusEvents.OnMenuClicked e) {
        // Only channel menu items change the list. Other menu clicks are ignored.
        if(!(e.getMenuItem() instanceof ChannelItem)) return;

        if(e.getMenuItem() instanceof ChannelItem) {
            // page is reset only when the channel differs from the current category, so picking
            // the same channel again keeps the count.
            if(controller.getCategoryId() != ((ChannelItem)e.getMenuItem()).getChannelId()) page =1;
        }

        // The list scrolls to the top and the adapter gets the new title and section id before
        // reloading.
        controller.setCategoryId((int)((ChannelItem)e.getMenuItem()).getChannelId());
        recyclerView.scrollToPosition(0);
        adapter.setSectionTitle(e.getMenuItem().getTitle());
        adapter.setSectionId(((ChannelItem)e.getMenuItem()).getChannelId());
        refreshArticles();
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(BusEvents.OnTrackArticleOpened e) {
        if (recyclerView != null && e.getListType() == controller.getListType()) {
            // Converts the article's position into an adapter position by adding the ads placed
            // before it. onResume then scrolls there.
            int sectionId = e.getPosition() + ArticleListRecyclerViewAdapter.getAdCount(e.getPosition());
            controller.setSectionId(sectionId);
        }
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(BusEvents.OnArticlesStored e) {
        // Each instance handles only results for its own list type.
        if (e.getListType() != controller.getListType())
            return;

        // hasMore gates the scroll listener's loadMore.
        controller.setHasMore(e.getHasMore());
        updateViews();
        hideRefreshing();

        // Null ids are dropped and the rest are collected into one list for a single
        // updateArticles call. Results and errors are ignored, and binding to DESTROY rather than
        // DESTROY_VIEW keeps the call alive across view recreation.
        if (e.getArticles() != null) {
            Observable.from(e.getArticles())
                    .map(new Func1<Article, Integer>() {
                        @Override
                        public Integer call(Article article) {
                            return article.getId();
                        }
                    })
                    .filter(new Func1<Integer, Boolean>() {
                        @Override
                        public Boolean call(Integer articleId) {
                            return articleId != null;
                        }
                    })
                    .compose(RxUtils.ioSchedulers())
                    .toList()
                    .flatMap(new Func1<List<Integer>, Observable<?>>() {
                        @Override
                        public Observable<?> call(List<Integer> articleIds) {
                            return getManagerFactory().getArticleManager()
                                    .updateArticles(articleIds);
                        }
                    }).compose(RxUtils.applySchedulers())
                    .compose(BaseArticleListFragment.this.bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {}
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {}
                    });
        }

    }

    // updateViews runs before the reload. The spinner stays on until an OnArticlesStored event for
    // this list type hides it.
    public final void refreshArticles() {
        updateViews();
        loadArticles();
    }

    protected final void loadArticles() {
        showRefreshing();
        controller.refresh();
    }

    // Safe to call after the injector reset, when the layout is null.
    private void showRefreshing() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(true);
    }

    protected final void hideRefreshing() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    // Called once from initComponents, and the result is shared with the adapter and every
    // handler.
    protected abstract ArticleListController createController();

    protected abstract ArticleListRecyclerViewAdapter createAdapter(ArticleListController articleListController);

    protected abstract void updateViews();
}
