package com.talnora.liputan6.android.ui.tag_result.fragments;

import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.trello.rxlifecycle.FragmentEvent;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.controllers.ArticleListRawController;
import com.talnora.liputan6.android.controllers.ArticleListTagController;
import com.talnora.liputan6.android.etc.StringUtils;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.injection.component.InteractorComponent;
import com.talnora.liputan6.android.tracker.SmartTopicTracker;
import com.talnora.liputan6.android.tracker.TrendingTagTracker;
import com.talnora.liputan6.android.ui.article_list.adapters.ArticleListRawAdapter;
import com.talnora.liputan6.android.ui.article_list.fragments.ArticleListRawFragment;

/**
 * Article list for one tag, with the tag name in the toolbar, a smart topic entry and top-article
 * tracking.
 */
public class TagResultFragment extends ArticleListRawFragment {

    // Set by TagResultFragment$$ViewInjector
    Toolbar toolbar;

    SmartTopicTracker smartTopicTracker;
    private TrendingTagTracker trendingTagTracker;

    /**
     * This is set before the constructor body runs, so the trackers below can be taken from it.
     */
    private InteractorComponent interactorComponent = ApplicationExtensionsKt.getInteractorComponent();

    public TagResultFragment() {
        super();
        this.trendingTagTracker = interactorComponent.trendingTagTracker();
        this.smartTopicTracker = interactorComponent.smartTopicTracker();
    }

    @Override
    public final ArticleListRawController createController() {
        return new ArticleListTagController(getContext(), PublishingApp.getInstance().getManagerFactory().videoManagerOther());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        boolean hasParams = false;
        final Bundle bundle = getArguments();
        if (bundle != null) {
            final String tagName = bundle.getString("com.talnora.liputan6.android.bundle_tag_name");
            final String tagSlug = bundle.getString("com.talnora.liputan6.android.bundle_tag_slug");
            // The name only has to be non-null, but the slug must not be empty according to
            // StringUtils.isEmpty.
            hasParams = (tagName != null && !StringUtils.isEmpty(tagSlug));
        }
        if (!hasParams) {
            // Without a tag there is nothing to show, so the screen is closed
            lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
            getActivity().finish();
        } else {
            super.onViewCreated(view, savedInstanceState);
            // Both subscriptions end at DESTROY_VIEW, so a recreated view does not pile up
            // handlers.
            getAdapter().getSmartTopicClicks()
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new TagResultFragment$1(this, view));

            // TagResultFragment$3 lets a top article through only once the controller has a topic.
            getAdapter().observeClicks()
                    .filter(new TagResultFragment$3(this))
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new TagResultFragment$2(this));
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_tag_article_list;
    }

    @Override
    protected final ArticleListRawAdapter createAdapter() {
        super.getController();
        return new ArticleListRawAdapter("Liputan6");
    }

    @Override
    protected final void init() {
        // The tag controller reads the same bundle that onViewCreated checked for a name and slug.
        super.init();
        ((ArticleListTagController) getController()).loadArguments(getArguments());
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        // Needs the injected toolbar and a loaded tag; if either is null, this throws.
        toolbar.setTitle("# " + ((ArticleListTagController) getController()).getTag().getName());
    }

    @Override
    protected final void initData() {
        super.initData();
    }

    public final ArticleListTagController getTagController() {
        // The cast matches the controller type built in createController.
        return (ArticleListTagController) super.getController();
    }

    public void onEventMainThread(BusEvents.OnArticlesStored event) {
        // Events for other lists are ignored. The topic reaches the adapter before the articles
        // are shown.
        if (matchesStored(event)) {
            getAdapter().setTopic(((ArticleListTagController) getController()).getTopic());
            showArticles(event.getArticles(), event.getHasMore());
        }
    }

    @Override
    protected final void setPage(int newPage) {
        // The slug page view is sent before the plain page view, so a loaded tag is required.
        trendingTagTracker.trackTagPosition((((ArticleListTagController) getController()).getTag().getSlug()), newPage);
        this.trendingTagTracker.trackTagListPosition(newPage);
    }
}
