/*
 * Hosts a swipeable pager of articles and keeps it in step with a controller that holds the
 * section, article id, position and related-article history. Articles come from a cursor loader:
 * without a URI argument the loader starts at once, otherwise the controller loads the URI and the
 * stored-articles bus event restarts the loader. Each loader result is swapped into the pager
 * adapter, and page changes then record history, send tracking, mark the article read, load its
 * comments and post a sticky related-articles request. Bus events drive the loading, retry and
 * not-found views, and a nested subscriber handles next and previous requests only while the
 * fragment is resumed.
 */
package com.talnora.liputan6.android.ui.article_view.fragments;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.analytics.AppsFlyerManager;
import com.talnora.liputan6.android.controllers.ArticleViewContainerController;
import com.talnora.liputan6.android.converter.ModelConverterKt;
import com.talnora.liputan6.android.database.tasks.UpdateReadStateArticleAsyncTask;
import com.talnora.liputan6.android.entity.History;
import com.talnora.liputan6.android.entity.Profile;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.interactor.GetUserProfile;
import com.talnora.liputan6.android.interactor.SaveHistoryArticle;
import com.talnora.liputan6.android.interactor.ShouldShowInterstitialAd;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.models.RelatedArticleHistory;
import com.talnora.liputan6.android.tracker.CommentTracker;
import com.talnora.liputan6.android.ui.article.activity.DashboardActivity;
import com.talnora.liputan6.android.ui.article_view.activities.ArticleViewContainerActivity;
import com.talnora.liputan6.android.ui.article_view.adapters.ArticleViewContainerViewPagerAdapter;
import com.talnora.liputan6.android.ui.comment.activities.CommentActivity;
import com.talnora.liputan6.android.ui.common.BaseFragment;
import com.talnora.liputan6.android.util.NoOpSubscriber;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

import rx.functions.Action1;
import rx.functions.Func1;

public class ArticleViewContainerFragment extends BaseFragment implements
        LoaderManager.LoaderCallbacks<Cursor> {

    View loadingLayout;
    View retryLayout;
    View boxComment;

    ViewPager viewPager;
    Button retryButton;
    Toolbar toolbar;
    AppCompatTextView articleStatusTextView;
    View loadingProgressBar;

    ArticleViewContainerController controller;
    /**
     * Set false before a next or previous page change and true after every page selection, so only
     * user swipes are sent as Swipe analytics events.
     */
    boolean trackSwipe;
    private String uri;
    /**
     * The same id is used by initLoader and restartLoader, so a restart replaces the cursor the
     * adapter already shows.
     */
    private int loaderId = 8473;
    /**
     * Registered apart from the fragment itself, in onResume and unregistered in onPause, so next
     * and previous events are only acted on while this fragment is resumed.
     */
    private NextPrevEventBus nextPrevBus = new NextPrevEventBus(this);
    private GetUserProfile getUserProfile = ApplicationExtensionsKt.getInteractorComponent().getUserProfile();
    private SaveHistoryArticle saveHistoryArticle = ApplicationExtensionsKt.getInteractorComponent().getSaveHistoryArticle();
    private ShouldShowInterstitialAd shouldShowInterstitialAd = ApplicationExtensionsKt.getInteractorComponent().getShouldShowInterstitialAd();
    /**
     * Created in setupViews only when the layout has a pager; the loader callbacks skip their work
     * while it is null, and getCurrentArticle and getFragmentAt expect it to be set.
     */
    private ArticleViewContainerViewPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.article_view_container_fragment;
    }

    @Override
    protected void init() {
        // The controller must already be set by initComponents, because the fragment arguments are
        // handed to it before the article is loaded.
        super.init();
        controller.loadArguments(getArguments());
        // Registering here and unregistering in releaseResources keeps the fragment's
        // onEventMainThread handlers live for its whole lifetime, not just while resumed.
        EventBus.getDefault().register(this);
        loadArticle();
    }

    @Override
    protected void initComponents() {
        controller = PublishingApp.getInstance().getManagerFactory().articleViewContainerController();
        // Starting with pendingLoad false makes the first loader result take the branch that
        // attaches the adapter and jumps to the requested article.
        controller.setPendingLoad(false);
    }

    @Override
    protected void initData() {
        // With a URI the loader is not started here; loadArticle asks the controller to load that
        // URI, and the OnArticlesStored handler restarts the loader once articles are stored.
        if (!hasUri() && getActivity() != null && getActivity().getSupportLoaderManager() != null) {
            getActivity().getSupportLoaderManager().initLoader(loaderId, null, this);
        }
    }

    @Override
    protected void setupViews() {
        if (toolbar != null) {
            setHasOptionsMenu(true);
            toolbar.setNavigationIcon(AndroidUtils.getPrimaryIcon(getContext()));
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        }

        if (viewPager != null) {
            // The adapter is built before any cursor arrives and is attached to the pager only in
            // onLoadFinished.
            adapter = new ArticleViewContainerViewPagerAdapter(getChildFragmentManager(), controller.getSectionId());
            adapter.setUri(getUri());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    //do nothings
                }

                @Override
                public void onPageSelected(int position) {

                    // Opening the article and swipe tracking only happen once onLoadFinished has
                    // set pendingLoad; before that, a selection only updates the position and the
                    // comments.
                    if (controller.getPendingLoad()) {
                        openArticle(position);
                        Article currentArticle = getCurrentArticle();
                        // trackSwipe is false for the first selection after a next or previous
                        // event, so those moves are not reported as swipes.
                        if (trackSwipe && currentArticle != null) {
                            getManagerFactory().googleAnalyticsManager().trackEvent(
                                    controller.getCategoryTitle(currentArticle.getCategoryId()),
                                    "Swipe",
                                    currentArticle.getTitle()
                            );
                        }
                    }

                    // Section -4 is not tracked as opened
                    if (controller.getSectionId() != -4) {
                        BusEvents.OnTrackArticleOpened trackArticleOpened = new BusEvents.OnTrackArticleOpened();
                        trackArticleOpened.setSectionId(controller.getSectionId());
                        trackArticleOpened.setArticlePosition(controller.getArticlePosition());
                        EventBus.getDefault().post(trackArticleOpened);
                    }

                    // Runs for every selection, even before pendingLoad is set, so the current
                    // page always loads comments for the article at the new position.
                    notifyPageChanged(position);
                    trackSwipe = true;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    //do nothings
                }
            });

        }
        hideRetry();
        // Only articles opened from an external source try an interstitial ad; a false result is
        // filtered out and errors reach the empty handler, so the page still shows.
        if (getArguments().getBoolean("from_external_source")) {
            shouldShowInterstitialAd.execute().filter(new Func1<Boolean, Boolean>() {
                @Override
                public Boolean call(Boolean shouldShow) {
                    // Only go on when an ad should be shown
                    return shouldShow;
                }
            }).subscribe(new Action1<Boolean>() {
                @Override
                public void call(final Boolean shouldShow) {
                    // A new ad manager is created for each true result and is not kept in a field.
                    InterstitialAdManager interstitialAdManager = new InterstitialAdManager(getContext());
                    interstitialAdManager.createAndLoadAd();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, not only home.
        switch (item.getItemId()) {
            case android.R.id.home:
                // With a URI the screen may have been opened directly, so up navigation either
                // rebuilds the parent task stack or restarts the dashboard as a fresh task;
                // without one it finishes the activity through the bus event handled below.
                if (hasUri()) {
                    Intent upIntent = NavUtils.getParentActivityIntent(getActivity());
                    if (NavUtils.shouldUpRecreateTask(getActivity(), upIntent)) {
                        TaskStackBuilder.create(getActivity())
                                .addNextIntentWithParentStack(upIntent)
                                .startActivities();
                    } else {
                        upIntent = new Intent(getActivity(), DashboardActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity in the current
                        // task before the dashboard starts, so back does not return to this
                        // screen.
                        upIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(upIntent);
                    }
                } else {
                    EventBus.getDefault().post(new BusEvents.OnFinishArticleViewContainerActivity());
                }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(nextPrevBus);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(nextPrevBus);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void releaseResources() {
        // Pairs with the register call in init, so the bus stops holding this fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Which query runs depends on the arguments the controller received through loadArguments.
        return controller.createLoader();
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (adapter != null) {
            showBoxComment();
            // The bkfp flag is passed on once and then cleared in the arguments, so only the first
            // load after the fragment starts is marked as restored.
            adapter.setRestored(
                    getArguments().getBoolean("bkfp"));
            getArguments().putBoolean("bkfp", false);

            adapter.swapCursor(cursor);

            // An empty cursor, or any later reload once pendingLoad is true, keeps the pager where
            // it is and only refreshes related articles and comments; the first non-empty result
            // attaches the adapter, finds the target article's position and selects it.
            if (adapter.getCount() == 0 || controller.getPendingLoad()) {
                postRelatedArticlesRequest(controller.getArticleId());
                notifyPageChanged(controller.getArticlePosition());
            } else {
                viewPager.setAdapter(adapter);
                controller.findArticlePosition(cursor);
                controller.setPendingLoad(true);
                // If the pager already sits on the target page, for example position 0 right after
                // setAdapter, setCurrentItem would raise no selection, so the article is opened
                // directly; otherwise the selection callback opens it.
                if (viewPager.getCurrentItem() == controller.getArticlePosition()) {
                    openArticle(controller.getArticlePosition());
                } else {
                    // Jumps without animation.
                    viewPager.setCurrentItem(controller.getArticlePosition(), false);
                }
                notifyPageChanged(controller.getArticlePosition());
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Takes the cursor out of the adapter when the loader's data is reset.
        if (adapter != null)
            adapter.swapCursor(null);
    }

    public void onEventMainThread(BusEvents.OnArticlesStored event) {
        // New articles were stored, so restarting the loader brings in a fresh cursor and the
        // retry and loading views give way to the content.
        restartLoader();
        hideRetry();
        hideLoading();
        showBoxComment();
    }

    public void onEventMainThread(BusEvents.OnCategoriesStored event) {
    }

    public void onEventMainThread(BusEvents.OnRequestArticleFromApi event) {
        // Only reacts when the fetch is for the article being shown; events for other ids are
        // ignored.
        if (controller.getArticleId() == event.getArticleId()) {
            setArticleStatus(getString(R.string.article_view_msg_fetching_from_server));
            showLoading();
            hideBoxComment();
            hideRetry();
        }
    }

    public void onEventMainThread(BusEvents.OnArticleNotFound event) {
        setArticleStatus(getString(R.string.article_view_msg_not_found));
        // The spinner is hidden but the loading layout is made visible, so the not-found message
        // shows without a progress indicator.
        loadingProgressBar.setVisibility(View.GONE);
        showLoading();
        hideBoxComment();
        controller.deleteArticle();
    }

    public void onEventMainThread(BusEvents.OnApiFailure event) {
        // Failures for other article ids are ignored; for this one the title shows the error and
        // the retry layout appears.
        if (event.getArticleId() == controller.getArticleId()) {
            toolbar.setTitle(getString(R.string.article_view_msg_error_occurred));
            if (retryLayout != null && retryLayout.getVisibility() == View.GONE) {
                retryLayout.setVisibility(View.VISIBLE);
            }
            hideLoading();
        }
    }

    public void onEventMainThread(BusEvents.OnFinishArticleViewContainerActivity event) {
        getActivity().finish();
    }

    public void onEventMainThread(BusEvents.OnRelatedArticleOpened event) {
        // Casts the host to ArticleViewContainerActivity, so this fragment must live in that
        // activity; only then, when opened from an external source, are the current article and
        // its related ids pushed onto the history that restoreFromHistory pops.
        boolean isFromExternalSource = ((ArticleViewContainerActivity) getActivity()).isFromExternalSource();
        if (isFromExternalSource){
            controller.pushHistory(controller.getArticleId(), controller.getRelatedArticleIds());
            openArticle(event.getPosition());
        }
    }

    /**
     * Returns false when there is no controller or no history, leaving back handling to the
     * caller; otherwise it pops one entry and reloads the pager with that entry's article and
     * related ids.
     */
    public boolean restoreFromHistory() {
        if (controller == null || !controller.hasHistory()) {
            return false;
        }

        Bundle args = new Bundle();
        RelatedArticleHistory relatedArticleHistory = controller.popHistory();
        args.putIntegerArrayList("com.talnora.liputan6.android.bundle_key_related_article_ids", relatedArticleHistory.getRelatedArticleIds());
        args.putInt("com.talnora.liputan6.android.bundle_key_current_article_id", relatedArticleHistory.getCurrentArticleId());
        args.putInt("com.talnora.liputan6.android.bundle_key_current_section_id", -5);
        startRelatedArticles(args);
        return true;
    }

    public void retryLoadArticle() {
        loadArticle();
    }

    /**
     * The position is stored first because getCurrentArticle reads it; when the adapter has no
     * article there, nothing is recorded.
     */
    private void openArticle(final int position) {
        controller.setArticlePosition(position);
        final Article article = getCurrentArticle();
        if (article == null) {
            return;
        }

        int articleId = article.getId();
        String title = article.getTitle();
        // Saves a history entry stamped with the current time; its result goes to a no-op
        // subscriber.
        History history = new History(articleId, title, Calendar.getInstance().getTimeInMillis());
        saveHistoryArticle.execute(history).subscribe(new NoOpSubscriber());

        // defaultIfEmpty makes the subscriber run with a null profile when there is none, so the
        // article is still tracked, with a null user id.
        getUserProfile.getProfile()
                .defaultIfEmpty((Profile) null)
                .map(new Func1<Profile, Profile>() {
                    @Override
                    public Profile call(Profile profile) {
                        return profile;
                    }
                })
                .subscribe(new Action1<Profile>() {
                    @Override
                    public void call(Profile profile) {
                        // The source is reported only once
                        String source = getArguments().getString("com.talnora.liputan6.android.bundle_key_source");
                        getArguments().remove("com.talnora.liputan6.android.bundle_key_source");

                        ApplicationExtensionsKt.getInteractorComponent().getArticleTracker().trackArticle(
                                ModelConverterKt.toEntity(article),
                                controller.getCategoryName(article.getCategoryId()),
                                getArticleText(position),
                                getUri(),
                                0,
                                source,
                                profile == null ? null : profile.getId()
                        );
                    }
                });

        if (article != null)
            AppsFlyerManager.trackArticleView(controller.getTitleAt(article.getCategoryId()), article.getTitle());

        if (article != null && article.containSeeAlso()) {
            getManagerFactory().googleAnalyticsManager().trackSeeAlso(article.getTitle());
        }

        controller.setArticleId(article.getId());

        if (getCurrentArticle() != null) {
            String channelName = getCurrentArticle().getChannelName();
            if (getActivity() != null && getActionBarCompat() != null && getCurrentArticle() != null) {
                getActionBarCompat().setTitle(channelName);
            }
        }

        // Only unread articles start the background update, which runs on the shared thread pool
        // instead of the serial executor.
        if (!article.isRead()) {
            UpdateReadStateArticleAsyncTask updateReadStateArticleAsyncTask = new UpdateReadStateArticleAsyncTask(controller.getContext());
            updateReadStateArticleAsyncTask.executeOnExecutor(UpdateReadStateArticleAsyncTask.THREAD_POOL_EXECUTOR, article.getId());
        }

        // Related articles are requested for the article just opened, on every open.
        postRelatedArticlesRequest(article.getId());
    }

    private void startRelatedArticles(Bundle bundle) {
        // Clearing pendingLoad makes the next loader result reattach the adapter and select the
        // restored article just as a first load does.
        controller.setPendingLoad(false);
        controller.loadArguments(bundle);
        restartLoader();
    }

    private void loadArticle() {
        if (hasUri()) {
            controller.loadArticle(getUri());
        }
    }

    String getUri() {
        // Cached after the first non-null read; while the argument is absent it is read again on
        // each call.
        if (uri == null) {
            uri = getArguments().getString("com.talnora.liputan6.android.bundle_key_uri");
        }
        return uri;
    }

    private void restartLoader() {
        if (getActivity() != null && getActivity().getSupportLoaderManager() != null) {
            getActivity().getSupportLoaderManager().restartLoader(loaderId, null, this);
        }
    }

    private ArticleViewBaseFragment getFragmentAt(int position) {
        // instantiateItem gives the page fragment the adapter holds or creates for that position.
        return (ArticleViewBaseFragment) adapter.instantiateItem(viewPager, position);
    }

    String getArticleText(int position) {
        try {
            // Any failure while finding the page fragment or its id yields the text empty, so the
            // tracking call in openArticle does not throw from here.
            return getFragmentAt(position) != null ? getFragmentAt(position).getAhoyId(true) : "empty";
        } catch (Exception ignored) {
            return "empty";
        }
    }

    /**
     * Comments for the article at position are loaded into the fragment at the pager's current
     * item; it returns early when there is no article or the pager has no adapter yet.
     */
    void notifyPageChanged(int position) {
        controller.setArticlePosition(position);
        Article article = getCurrentArticle();

        if (article == null) {
            return;
        }

        int articleId = article.getId();

        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }

        PagerAdapter pagerAdapter = viewPager.getAdapter();
        int currentItem = viewPager.getCurrentItem();
        ((ArticleViewBaseFragment) pagerAdapter.instantiateItem(viewPager, currentItem)).loadComments(articleId);
    }

    /**
     * Posted sticky, so the bus keeps the latest request and also delivers it to subscribers that
     * register after it was posted.
     */
    private static void postRelatedArticlesRequest(int articleId) {
        BusEvents.getRelatedArticles getRelatedArticle = new BusEvents.getRelatedArticles();
        getRelatedArticle.setArticleId(articleId);
        EventBus.getDefault().postSticky(getRelatedArticle);
    }

    Article getCurrentArticle() {
        // Depends on the stored position, so callers set it first and check the result for null.
        return adapter.getArticle(controller.getArticlePosition());
    }

    private boolean hasUri() {
        return getUri() != null;
    }

    private void hideBoxComment() {
        boxComment.setVisibility(View.GONE);
    }

    private void showBoxComment() {
        boxComment.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        // Checking visibility first makes these helpers do nothing when the view is already in the
        // wanted state or the layout lacks it.
        if (loadingLayout != null && loadingLayout.getVisibility() == View.GONE) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    private void hideRetry() {
        if (retryLayout != null && retryLayout.getVisibility() == View.VISIBLE) {
            retryLayout.setVisibility(View.GONE);
        }
    }

    private void setArticleStatus(String status) {
        articleStatusTextView.setText(status);
    }

    public void openComment() {
        CommentTracker commentTracker = ApplicationExtensionsKt.getInteractorComponent().getCommentTracker();
        Article article = getCurrentArticle();
        if (article != null)
            commentTracker.trackCommentClick(ModelConverterKt.toEntity(article));
        // Tracking needs an article, but the comment screen is launched either way.
        CommentActivity.launch(getActivity(), getCurrentArticle());
    }

    /**
     * Holds only a reference to the fragment and forwards next and previous bus events into it.
     */
    public static final class NextPrevEventBus {

        final ArticleViewContainerFragment fragment;

        public NextPrevEventBus(ArticleViewContainerFragment articleViewFragment) {
            fragment = articleViewFragment;
        }

        public void onEventMainThread(BusEvents.OnNextArticle event) {
            fragment.trackSwipe = false;
            // Moves one page with animation; ViewPager clamps the index, so a next on the last
            // page or a previous on the first leaves the pager where it is.
            fragment.viewPager.setCurrentItem(fragment.viewPager.getCurrentItem() + 1, true);
        }

        public void onEventMainThread(BusEvents.OnPreviousArticle event) {
            fragment.trackSwipe = false;
            fragment.viewPager.setCurrentItem(fragment.viewPager.getCurrentItem() - 1, true);
        }
    }
}
