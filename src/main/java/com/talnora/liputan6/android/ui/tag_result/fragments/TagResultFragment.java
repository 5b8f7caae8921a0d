/*
 * Shows the articles for one tag. createController supplies an ArticleListTagController, init
 * hands it the fragment arguments, setupViews titles the toolbar from its tag, matching
 * OnArticlesStored events are shown with its topic, and page changes go to the trending-tag
 * tracker. onViewCreated closes the screen when the arguments lack a tag, and otherwise wires two
 * adapter click streams for the life of the view: smart-topic clicks open SmartTopicActivity, and
 * article clicks are tracked once the controller has a topic. The static helper classes keep the
 * fragment and read its controller and trackers.
 */
package com.talnora.liputan6.android.ui.tag_result.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.trello.rxlifecycle.FragmentEvent;
import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.controllers.ArticleListRawController;
import com.talnora.liputan6.android.controllers.ArticleListTagController;
import com.talnora.liputan6.android.entity.ArticleType;
import com.talnora.liputan6.android.etc.StringUtils;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.injection.component.InteractorComponent;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.tracker.SmartTopicTracker;
import com.talnora.liputan6.android.tracker.TrendingTagTracker;
import com.talnora.liputan6.android.ui.article_list.adapters.ArticleListRawAdapter;
import com.talnora.liputan6.android.ui.article_list.fragments.ArticleListRawFragment;
import com.talnora.liputan6.android.ui.smarttopicdetail.activity.SmartTopicActivity;

import org.parceler.Parcels;

import rx.functions.Action1;
import rx.functions.Func1;

public class TagResultFragment extends ArticleListRawFragment {

    // Set by TagResultFragment$$ViewInjector
    Toolbar toolbar;

    SmartTopicTracker smartTopicTracker;
    private TrendingTagTracker trendingTagTracker;

    /**
     * Field initializers run before the constructor body, so the component is ready when the
     * trackers are taken from it.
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
            // Both are needed: a name with an empty or missing slug still counts as no tag.
            hasParams = (tagName != null && !StringUtils.isEmpty(tagSlug));
        }
        if (!hasParams) {
            // Without a tag there is nothing to show, so the screen is closed
            lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
            getActivity().finish();
        } else {
            super.onViewCreated(view, savedInstanceState);
            // bindUntilEvent ends the subscription at DESTROY_VIEW, so each created view gets its
            // own pair of subscriptions and none outlive it.
            getAdapter().getSmartTopicClicks()
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new OpenSmartTopicAction(this, view));

            // HasTopicFilter lets a top article through only once the controller has a topic.
            getAdapter().observeClicks()
                    .filter(new HasTopicFilter(this))
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new TrackTopArticleTapAction(this));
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
        // After the parent's init the arguments go to the controller; the cast holds because
        // createController returns an ArticleListTagController, and setupViews and later handlers
        // read the tag and topic from it.
        super.init();
        ((ArticleListTagController) getController()).loadArguments(getArguments());
    }

    @Override
    protected final void setupViews() {
        super.setupViews();
        // For a tag named Jakarta the title reads "# Jakarta".
        toolbar.setTitle("# " + ((ArticleListTagController) getController()).getTag().getName());
    }

    @Override
    protected final void initData() {
        super.initData();
    }

    public final ArticleListTagController getTagController() {
        // Same cast as in init, exposed for the static helper classes.
        return (ArticleListTagController) super.getController();
    }

    public void onEventMainThread(BusEvents.OnArticlesStored event) {
        // The adapter gets the controller's current topic before the articles of a matching event
        // are shown.
        if (matchesStored(event)) {
            getAdapter().setTopic(((ArticleListTagController) getController()).getTopic());
            showArticles(event.getArticles(), event.getHasMore());
        }
    }

    @Override
    protected final void setPage(int newPage) {
        // No page state is kept here: the new page goes to the tracker once with the tag slug and
        // once on its own.
        trendingTagTracker.trackTagPosition((((ArticleListTagController) getController()).getTag().getSlug()), newPage);
        this.trendingTagTracker.trackTagListPosition(newPage);
    }

    static class OpenSmartTopicAction implements Action1 {

        final TagResultFragment fragment;
        final View view;

        OpenSmartTopicAction(TagResultFragment fragment, View view) {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public void call(Object event) {
            // The topic is passed wrapped by Parceler, with the tag's name and slug as separate
            // extras.
            fragment.smartTopicTracker.trackTopicProfileTap();
            Intent intent = new Intent(view.getContext(), SmartTopicActivity.class);
            intent.putExtra("bundle_smart_topic", Parcels.wrap(fragment.getTagController().getTopic()));
            intent.putExtra("bundle_smart_topic_name", fragment.getTagController().getTag().getName());
            intent.putExtra("bundle_smart_topic_slug", fragment.getTagController().getTag().getSlug());
            fragment.startActivity(intent);
        }
    }

    static class TrackTopArticleTapAction implements Action1 {

        final TagResultFragment fragment;

        TrackTopArticleTapAction(TagResultFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void call(Object event) {
            // Each adapter click is taken to be an Article.
            Article topArticle = (Article) event;
            ArticleType type = ArticleType.TEXT;
            try {
                // The type stays TEXT unless an ArticleType value equals the article's type
                // string, e.g. an unknown type is tracked as TEXT.
                for (ArticleType articleType : ArticleType.values()) {
                    if (articleType.getValue().equals(topArticle.getType())) {
                        type = articleType;
                        break;
                    }
                }
            } catch (IllegalArgumentException e) {
                // ignore
            }
            String tagSlug = "";
            // An empty slug is tracked when the controller or its tag is missing.
            if (fragment.getTagController() != null && fragment.getTagController().getTag() != null) {
                tagSlug = fragment.getTagController().getTag().getSlug();
            }
            fragment.smartTopicTracker.trackTopicArticleTap(type, tagSlug);
        }
    }

    static class HasTopicFilter implements Func1 {

        final TagResultFragment fragment;

        HasTopicFilter(TagResultFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public Object call(Object event) {
            // RxJava reads this returned Boolean as the filter result: true only when the
            // controller has a topic.
            return fragment.getTagController().getTopic() != null;
        }
    }
}
