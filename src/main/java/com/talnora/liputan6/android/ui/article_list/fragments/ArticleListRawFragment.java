/*
 * Shows a paged article list loaded by a controller instead of a cursor. The controller is created
 * in initComponents, and setupViews builds the layout manager, scroll listener and adapter.
 * initData then shows the refresh spinner and requests the first page. Scrolling to the last row
 * requests the next page while the controller reports more, and results arrive through
 * showArticles. The spinner doubles as the in-flight flag and is cleared by matchesStored or an
 * OnApiFailure event. Taps on rows open the article screen.
 */
package com.talnora.liputan6.android.ui.article_list.fragments;

import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import com.trello.rxlifecycle.FragmentEvent;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.controllers.ArticleListRawController;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.ui.article_list.adapters.ArticleListRawAdapter;
import com.talnora.liputan6.android.ui.article_view.activities.ArticleViewContainerActivity;
import com.talnora.liputan6.android.ui.common.BaseFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.functions.Action1;
import rx.functions.Func1;

public abstract class ArticleListRawFragment extends BaseFragment {

    Toolbar toolbar;

    RecyclerView recyclerView;

    SwipeRefreshLayout swipeRefreshLayout;

    ArticleListRawController controller;
    LinearLayoutManager layoutManager;
    private ArticleListRawAdapter adapter;
    /**
     * Starts at 0 and is pre-incremented for each next-page request, so setPage first receives 1.
     */
    int page;

    @Override
    protected final void initComponents() {
        controller = createController();
    }

    @Override
    protected void initData() {
        showRefreshing();
        controller.loadArticles();
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        //toolbar
        if (toolbar != null) {
            // Needed for onOptionsItemSelected to receive the up button.
            setHasOptionsMenu(true);
            toolbar.setLogo(AndroidUtils.getPrimaryIcon(getContext()));

            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

            ActionBar actionBar = getActionBarCompat();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Drops listeners from an earlier setup, so repeated calls do not stack duplicates that
        // would each trigger loading.
        recyclerView.clearOnScrollListeners();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                loadMoreIfNeeded();
            }
        });

        adapter = createAdapter();

        // The click stream is unsubscribed at DESTROY_VIEW through bindUntilEvent, in step with
        // the adapter recreated on each setupViews.
        adapter.observeClicks()
            .filter(new Func1<Article, Boolean>() {
                @Override
                public Boolean call(Article article) {
                    // Ignores clicks that arrive after the fragment is detached, when starting an
                    // activity would fail.
                    return ArticleListRawFragment.this.isAdded();
                }
            })
            .map(new Func1<Article, Integer>() {
                @Override
                public Integer call(Article article) {
                    return article.getId();
                }
            })
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer articleId) {
                    openArticle(articleId);
                }
            });

        recyclerView.setAdapter(adapter);

        // Disabled so users cannot pull to refresh; the layout only serves as the loading
        // indicator that showRefreshing enables.
        swipeRefreshLayout.setEnabled(false);

        // ProgressBar indicator
        swipeRefreshLayout.setProgressViewOffset(false, AndroidUtils.dpToPx(getContext(), 55), AndroidUtils.dpToPx(getContext(), 80));

        // Scheme colors for animation
        swipeRefreshLayout.setColorSchemeResources(
            android.R.color.holo_blue_light,
            android.R.color.holo_green_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_red_light
        );
    }

    @Override
    protected final void releaseResources() {
        // Pairs with the register call in init, so the bus stops delivering events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void init() {
        super.init();
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;

            default:
                break;
        }

        // Reports every item as handled, including ones this switch ignores.
        return true;
    }

    protected abstract ArticleListRawController createController();

    protected ArticleListRawController getController() {
        // Returns a fresh instance that is not stored when called before initComponents.
        return controller == null ? createController() : controller;
    }

    protected abstract ArticleListRawAdapter createAdapter();

    protected final ArticleListRawAdapter getAdapter() {
        return adapter == null ? createAdapter() : adapter;
    }

    protected abstract void setPage(int page);

    // show new articles and whether more can be loaded
    protected final void showArticles(List<Article> articles, boolean hasMore) {
        adapter.addArticles(articles);
        // The controller's flag gates loadMoreIfNeeded.
        controller.setHasMore(hasMore);
    }

    protected final boolean matchesStored(BusEvents.OnArticlesStored event) {
        // Events for other lists leave the spinner running.
        if (event.getListId() != controller.getListType())
            return false;

        hideRefreshing();

        return true;
    }

    // for EventBus
    public void onEventMainThread(BusEvents.OnApiFailure event) {
        // Matching is by list type, as in the cursor fragment: lists post their list type as the event id.
        if (event.getListId() == controller.getListType()) {
            hideRefreshing();
            AndroidUtils.makeToast(getContext(), getString(R.string.message_api_failure))
                .show();
        }
    }

    // loads the next page once the last item is visible and nothing is loading
    private void loadMoreIfNeeded() {
        // Example: with 27 rows, loading starts only when row 26 is the last visible row, nothing
        // is refreshing and more pages exist. The isRefreshing check keeps repeated scroll events
        // from requesting the same page twice.
        if (swipeRefreshLayout != null
            && (recyclerView != null && recyclerView.getChildCount() > 0)
            && layoutManager.findLastVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1
            && !swipeRefreshLayout.isRefreshing()
            && controller.hasMore()) {
            showRefreshing();
            controller.loadNextPage();
            setPage(++page);
        }
    }

    private void openArticle(int articleId) {
        Intent intent = new Intent(getActivity(), ArticleViewContainerActivity.class);
        // The viewer receives both the tapped article id and the controller's section id.
        intent.putExtra("com.talnora.liputan6.android.bundle_key_current_article_id", articleId);
        intent.putExtra("com.talnora.liputan6.android.bundle_key_current_section_id", controller.getSectionId());
        startActivity(intent);
    }

    private void showRefreshing() {
        // After this, isRefreshing reads true, which blocks further page loads.
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setRefreshing(true);
    }

    private void hideRefreshing() {
        // Clearing the spinner reopens loadMoreIfNeeded for the next page.
        swipeRefreshLayout.setEnabled(false);
        swipeRefreshLayout.setRefreshing(false);
    }

}
