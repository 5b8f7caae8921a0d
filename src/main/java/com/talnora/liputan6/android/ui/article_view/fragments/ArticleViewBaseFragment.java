/*
 * Shows one article in a scrolling fragment: header fields, image, previous and next links, tags,
 * related articles and comments, while reporting opens, reads, tag views and shares to trackers.
 * Subclasses plug in through the BaseFragment hooks. initComponents creates the
 * ArticleViewController, init restores it from the arguments and registers for sticky EventBus
 * events, initData binds the article and pushes an openScreen event to the Tag Manager data layer,
 * and setupViews wires scroll tracking, sharing and the tag list. init and initData need the
 * controller, so initComponents has to run before them. Related articles and newly posted comments
 * arrive as bus events handled on the main thread, and comments are fetched through loadComments.
 */
package com.talnora.liputan6.android.ui.article_view.fragments;

import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.kmklabs.share.dialog.ShareDialog;
import com.kmklabs.share.dialog.UtmUrlProcessor;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.controllers.ArticleViewController;
import com.talnora.liputan6.android.converter.ModelConverterKt;
import com.talnora.liputan6.android.converter.ResponseConvertersKt;
import com.talnora.liputan6.android.entity.Article;
import com.talnora.liputan6.android.entity.Comment;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.etc.ArticleUtil;
import com.talnora.liputan6.android.etc.AuthUtil;
import com.talnora.liputan6.android.etc.ShareUtils;
import com.talnora.liputan6.android.etc.TimeUtil;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.gtm.GtmManager;
import com.talnora.liputan6.android.injection.component.InteractorComponent;
import com.talnora.liputan6.android.interactor.GetComment;
import com.talnora.liputan6.android.tracker.ArticleTracker;
import com.talnora.liputan6.android.tracker.CommentTracker;
import com.talnora.liputan6.android.ui.article_view.adapters.ArticleViewRelatedGridViewAdapter;
import com.talnora.liputan6.android.ui.comment.activities.CommentActivity;
import com.talnora.liputan6.android.ui.common.BaseFragment;
import com.talnora.liputan6.android.ui.widget.ShareView;
import com.talnora.liputan6.android.ui.widgets.ExpandableHeightGridView;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CommentApiResponse;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse;
import com.talnora.liputan6.android.v3.converter.response.AvatarConverter;
import com.talnora.liputan6.android.v3.converter.response.CommentConverter;
import com.talnora.liputan6.android.v3.converter.response.CoverConverter;
import com.talnora.liputan6.android.v3.converter.response.ProfileConverter;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Abstract; concrete article fragments build on the BaseFragment hooks overridden here, most of
 * which are final so the binding and tracking order cannot be changed by a subclass.
 */
public abstract class ArticleViewBaseFragment extends BaseFragment {
    /**
     * Assigned by ArticleViewBaseFragment$$ViewInjector on inject and set back to null on reset;
     * while they are null, the comment helpers below skip their view updates through null checks.
     */
    TextView nextArticleTitle;
    View nextArticleLayout;
    ProgressBar commentProgressIndicator;
    View prevAndNextArticleSeparator;
    TextView titleTextView;
    TextView categoryTextView;
    RecyclerView tagList;
    View previousArticleLayout;
    SimpleDraweeView articleImageView;
    TextView dateTextView;
    LinearLayout nextArticleIndicator;
    View prevAndNextArticleContainer;
    ShareView shareViewTop;
    LinearLayout container;
    LinearLayout articleContentContainer;
    ExpandableHeightGridView articleViewRelatedGridView;
    LinearLayout articleViewCommentContainer;
    TextView previousArticleTitle;
    LinearLayout articleViewRelatedContainer;
    TextView articleCommentFailLabel;
    ObservableScrollView observableScrollView;
    TextView editorTextView;

    /**
     * Set only when related articles arrive; ArticleViewRelatedItemClickListener reads it back to
     * map a grid position to an article.
     */
    ArticleViewRelatedGridViewAdapter relatedAdapter;
    /**
     * Created in initComponents and read by almost every method, so it must exist before init
     * runs.
     */
    protected ArticleViewController controller;
    final InteractorComponent interactorComponent = ApplicationExtensionsKt.getInteractorComponent();

    /**
     * Stamped in init and subtracted from the clock in bindArticle to give the screen load timing;
     * for example, init at 1000 ms and bind at 1350 ms reports 350.
     */
    private long openTimeMillis;
    private GtmManager gtmManager;
    /**
     * Only used here in releaseResources, where its ad listener is cleared if a view was assigned.
     */
    PublisherAdView publisherAdView;
    PublisherAdRequest adRequest;
    /**
     * One-shot flags so each scroll-driven event fires at most once per fragment instance;
     * relatedSeenTracked guards the tags-seen event.
     */
    boolean passedImageTracked = false;
    boolean relatedSeenTracked = false;
    private GetComment getComment = interactorComponent.getComment();

    /**
     * bindArticle attaches this listener only when the controller has a previous article, so
     * trackArticleEvent gets a non-null article; tracking is recorded before the bus event is
     * posted.
     */
    private View.OnClickListener previousClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            trackArticleEvent(controller.getPreviousArticle(), "Previous");
            EventBus.getDefault().post(new BusEvents.OnPreviousArticle());
        }
    };

    /**
     * Same pattern as the previous-article listener, attached by bindArticle only when a next
     * article exists.
     */
    private View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override public void onClick(View v) {
            trackArticleEvent(controller.getNextArticle(), "Next");
            EventBus.getDefault().post(new BusEvents.OnNextArticle());
        }
    };

    ArticleTracker articleTracker = ApplicationExtensionsKt.getInteractorComponent().articleTracker();
    /**
     * One instance shared by setupViews, which attaches it to the tag list, bindArticle, which
     * fills it, and the scroll callback, which checks its item count.
     */
    TagAdapter tagAdapter = new TagAdapter(this);
    /**
     * Cleared in onCreateView and set in onDestroyView; onFailMessageClicked checks it so that a
     * click delivered after teardown does nothing.
     */
    boolean viewDestroyed = false;

    public ArticleViewBaseFragment() {
    }

    /**
     * Reached from the comment-failure label's click listener. When the controller has an article,
     * it records a comment click and opens the comment screen for that article; with no article,
     * nothing happens.
     */
    public final void onFailMessageClicked() {
        if (!viewDestroyed) {
            com.talnora.liputan6.android.models.Article article = controller.getArticle();

            CommentTracker tracker = ApplicationExtensionsKt.getInteractorComponent().commentTracker();
            if (article != null) {
                tracker.trackCommentClick(ModelConverterKt.toEntity(article));

                CommentActivity.launch(getActivity(), article);
            }
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewDestroyed = false;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public void onDestroyView() {
        // super runs first, so the flag flips only after BaseFragment's own view teardown.
        super.onDestroyView();
        viewDestroyed = true;
    }

    /**
     * Requires non-null arguments and an already created controller; subclasses cannot override
     * it, so the restore and the sticky registration always happen.
     */
    @Override protected final void init() {
        super.init();

        // Built once and kept for later ad loads; the emulator is registered as a test device.
        adRequest = new PublisherAdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

        openTimeMillis = System.currentTimeMillis();
        gtmManager = GtmManager.getInstance();
        // Restores the article, its neighbours and its position from the fragment arguments; all
        // later reads go through the controller.
        controller.restoreState(getArguments());

        // Track Article Open via Push Notification
        final boolean fromPush = getArguments().getBoolean("bkfp");
        // The flag is cleared in the arguments right after it is read, so recreating the fragment
        // from the same arguments does not count the push click a second time.
        getArguments().putBoolean("bkfp", false);

        Log.d("Open Push", "Open Notification " + fromPush);

        if (fromPush) {
            com.talnora.liputan6.android.models.Article article = controller.getArticle();

            if (article != null) {
                ApplicationExtensionsKt.getInteractorComponent().pushNotificationTracker()
                        .trackNotificationClick(article.getChannelName());
            }
        }

        // Sticky registration also delivers sticky BusEvents posted before this fragment
        // registered, so an earlier related-articles request still reaches onEventMainThread;
        // releaseResources unregisters.
        EventBus.getDefault().registerSticky(this);
    }


    /**
     * Unregisters from the bus so events stop reaching a released fragment, and detaches the ad
     * listener so the ad view no longer calls back into it.
     */
    @Override protected final void releaseResources() {
        EventBus.getDefault().unregister(this);
        if (publisherAdView != null) {
            publisherAdView.setAdListener((AdListener) null);
        }
    }


    /**
     * Unlike the other hooks, this one is not final, so a subclass can set up its controller
     * differently.
     */
    @Override protected void initComponents() {
        controller = new ArticleViewController(getContext());
    }


    /**
     * Makes the content visible and binds the article, then reports the screen to Tag Manager only
     * when a non-empty label can be built from the article and its position.
     */
    @Override protected final void initData() {
        articleContentContainer.setVisibility(LinearLayout.VISIBLE);

        bindArticle();

        FragmentActivity activity = getActivity();
        String screenName = ArticleUtil.buildAnalyticsLabel(controller.getArticle(), controller.getPosition());
        if (screenName != null && !screenName.isEmpty()) {
            Map<String, Object> openScreenData;
            Map<String, Object> clearData;

            ProfileApiResponse profileApiResponse = AuthUtil.getLoggedInProfile();

            // Logged-out users send screenName and loginStatus; logged-in users also send userId
            // taken from the profile id, so an id of 42 is sent as "42".
            if (profileApiResponse == null) {
                openScreenData = DataLayer.mapOf(
                    "screenName", screenName,
                    "loginStatus", "not_logged_in");

                clearData = DataLayer.mapOf(
                        "screenName", null,
                        "loginStatus", null);
            } else {
                openScreenData = DataLayer.mapOf(
                    "screenName", screenName,
                    "loginStatus", "logged_in",
                    "userId", String.valueOf(profileApiResponse.getId()));

                clearData = DataLayer.mapOf(
                        "screenName", null,
                        "loginStatus", null,
                        "userId", null);
            }

            DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
            dataLayer.pushEvent("openScreen", openScreenData);
            // The same keys are pushed with null values so the next push to the shared data layer
            // does not carry over this screen's name, status or user id.
            dataLayer.push(clearData); // Reset the dataLayer
        }
    }


    @Override protected void setupViews() {
        observableScrollView.setTouchInterceptionViewGroup(observableScrollView);
        observableScrollView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                // scrollY and scrollBottom bound the visible band in scroll coordinates; with
                // scrollY 300 and a view height of 800, the band runs from 300 to 1100.
                int scrollBottom = scrollY + observableScrollView.getHeight();
                int imageTop = articleImageView.getTop();
                int imageBottom = imageTop + articleImageView.getHeight();

                int tagsTop = tagList.getTop();
                int tagsBottom = tagList.getBottom();
                // This is an overlap test: tags spanning 1050 to 1150 overlap the 300–1100 band
                // and count as visible even though they are only partly on screen.
                boolean tagsVisible = tagsTop < scrollBottom && tagsBottom > scrollY;
                if (tagsVisible && !relatedSeenTracked) {
                    // The flag is set only after the non-empty and non-null checks pass, so with
                    // no tags the test repeats on every scroll without tracking anything.
                    if (tagAdapter.getItemCount() > 0) {
                        com.talnora.liputan6.android.models.Article article = controller.getArticle();
                        if (article != null) {
                            articleTracker.trackTagsSeen(ModelConverterKt.toEntity(article));

                            relatedSeenTracked = true;
                        }
                    }
                }

                // The article counts as read once the band's bottom passes the image's bottom
                // edge; for example, an image bottom of 600 against a band bottom of 1100. The
                // flag is set before tracking, so it fires once.
                if (!passedImageTracked && scrollBottom > imageBottom) {
                    passedImageTracked = true;

                    articleTracker.trackArticleRead(ModelConverterKt.toEntity(controller.getArticle()));
                }
            }

            // ObservableScrollView 1.6's other two callbacks: nothing to do on them
            @Override public void onDownMotionEvent() {
            }

            @Override public void onUpOrCancelMotionEvent(com.github.ksoichiro.android.observablescrollview.ScrollState scrollState) {
            }
        });

        // The channel sponsor request starts only when the controller, the article and its channel
        // name are all present; both subscriber callbacks leave their argument unused.
        if (controller != null && controller.getArticle() != null && controller.getArticle().getChannelName() != null) {
            interactorComponent.getChannelSponsor().execute(controller.getArticle().getChannelName())
                    .subscribe(new Action1<Object>() {
                @Override public void call(Object sponsor) {
                }
            }, new Action1<Throwable>() {
                @Override public void call(Throwable throwable) {
                }
            });
        }

        // The top share button opens the share dialog, which shows nothing when the controller has
        // no article.
        shareViewTop.setShareCallback(new ShareView.IShareCallback() {
            @Override public void onShare() {
                showShareDialog();
            }
        });

        // Update tags by article
        tagList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // This is the same adapter instance that bindArticle fills and the scroll callback counts.
        tagList.setAdapter(tagAdapter);
    }


    /**
     * Fills the header views from the controller's article and assumes it is non-null. The
     * previous and next links are hidden side by side, and when both are missing the whole
     * container is hidden.
     */
    @SuppressWarnings("deprecation") protected void bindArticle() {
        com.talnora.liputan6.android.models.Article article = controller.getArticle();

        titleTextView.setText(Html.fromHtml(article.getTitle()));

        if ("l6".equalsIgnoreCase("bola")) {
            categoryTextView.setVisibility(View.GONE);
        } else {
            categoryTextView.setVisibility(View.VISIBLE);
            categoryTextView.setText(article.getCategoryName());
        }

        dateTextView.setText(article.getPublishedDateString());
        editorTextView.setText(controller.getReporterNames());

        if (article.hasImage()) {

            String imageUrl = article.getFirstImageUrl();
            // densityDpi, for example 480, lets resizeImageUrl pick an image size for the screen;
            // without an image, the image view is left untouched.
            float density = getActivity().getResources().getDisplayMetrics().densityDpi;
            String resizedUrl = ArticleUtil.resizeImageUrl(density, imageUrl);
            articleImageView.setImageURI(Uri.parse(resizedUrl));
        }

        if (controller.getPreviousArticle() == null && controller.getNextArticle() == null) {
            prevAndNextArticleContainer.setVisibility(View.GONE);
        } else {
            prevAndNextArticleContainer.setVisibility(View.VISIBLE);

            if (controller.getPreviousArticle() != null) {
                previousArticleTitle.setText(controller.getPreviousArticle().getTitle());
                previousArticleLayout.setOnClickListener(previousClickListener);
            } else {
                // With no previous link only the next link remains, so the separator is hidden and
                // the next label and title are aligned left.
                previousArticleLayout.setVisibility(View.GONE);
                prevAndNextArticleSeparator.setVisibility(View.GONE);

                nextArticleIndicator.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                nextArticleTitle.setGravity(Gravity.LEFT);
            }

            if (controller.getNextArticle() != null) {
                nextArticleTitle.setText(controller.getNextArticle().getTitle());
                nextArticleLayout.setOnClickListener(nextClickListener);
            } else {
                nextArticleLayout.setVisibility(View.GONE);
                // The separator is only meaningful between two links, so it is hidden whenever
                // either side is missing.
                prevAndNextArticleSeparator.setVisibility(View.GONE);
            }
        }

        // The adapter is told to redraw after its tag list is replaced.
        tagAdapter.setTags(article.getTags());
        tagAdapter.notifyDataSetChanged();

        GtmManager.sendScreenLoadTiming(getActivity(), controller.getArticle(), controller.getPosition(), System.currentTimeMillis() - openTimeMillis);
    }

    /**
     * The id check makes only the fragment showing that article act on the event; removing the
     * sticky event then stops it from being redelivered on a later registration.
     */
    public void onEventMainThread(BusEvents.getRelatedArticles getRelatedArticles) {
        if (controller.getArticle().getId() == getRelatedArticles.getArticleId()) {
            EventBus.getDefault().removeStickyEvent(getRelatedArticles);

            com.talnora.liputan6.android.models.Article article = controller.getArticle();
            if (article != null) {
                // Related articles are fetched by article id and delivered on the main thread,
                // where showRelatedArticles touches views; an error leaves the related section as
                // it was.
                interactorComponent.getRelatedArticles().invoke(article.getId()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<List<Article>>() {
                    @Override public void call(List<Article> relatedArticles) {
                        showRelatedArticles(relatedArticles);
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                    }
                });
            }

            // The container takes focus before its children
            articleContentContainer.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        }
    }

    /**
     * Handles a newly posted comment: for the matching article it records the comment, hides any
     * failure message and inserts the comment at the top of the list.
     */
    public void onEventMainThread(BusEvents.PostArticleComment postArticleComment) {
        if (controller.getArticle().getId() == postArticleComment.getComment().getArticleId()) {
            com.talnora.liputan6.android.models.Article article = controller.getArticle();

            getManagerFactory().googleAnalyticsManager().trackComment(article.getChannelName());

            CommentConverter commentConverter = new CommentConverter(
                new ProfileConverter(
                    new AvatarConverter(), new CoverConverter()
                )
            );

            hideCommentFailure();

            // The posted comment model is copied field by field into an API response, which
            // ResponseConvertersKt.toComment turns into the Comment that createCommentView
            // expects.
            com.talnora.liputan6.android.v3.model.Comment response = postArticleComment.getComment();
            CommentApiResponse commentApiResponse;
            if (response == null) {
                commentApiResponse = null;
            } else {
                commentApiResponse = new CommentApiResponse();
                commentApiResponse.setArticleId(response.getArticleId());
                commentApiResponse.setContent(response.getContent());
                commentApiResponse.setCreatedAt(response.getCreatedAt());
                commentApiResponse.setProfile((ProfileApiResponse) ProfileConverter.toProfileApi(response.getProfile()));
            }

            // The container is made visible here in case no comments had been shown before.
            if (articleViewCommentContainer.getVisibility() != View.VISIBLE) {
                articleViewCommentContainer.setVisibility(View.VISIBLE);
            }

            // Index 0 puts the new comment above the existing ones; passing false for
            // isLastComment keeps its separator.
            articleViewCommentContainer.addView(createCommentView(ResponseConvertersKt.toComment(commentApiResponse), false), 0);
        }
    }

    /**
     * A null list leaves the related section untouched, while an empty list still makes the
     * container visible.
     */
    private void showRelatedArticles(List<Article> relatedArticles) {
        if (relatedArticles != null) {
            articleViewRelatedContainer.setVisibility(View.VISIBLE);

            relatedAdapter = new ArticleViewRelatedGridViewAdapter(getContext(), relatedArticles);
            articleViewRelatedGridView.setAdapter(relatedAdapter);
            articleViewRelatedGridView.expand();
            // The listener reads relatedAdapter back from this fragment, so the field has to be
            // assigned before any click, as it is just above.
            articleViewRelatedGridView.setOnItemClickListener(new ArticleViewRelatedItemClickListener(this));
        }
    }

    /**
     * position is 1-based, because the click listener adds one to the grid index.
     */
    void trackRelatedArticleClick(Article article, int position) {
        getManagerFactory().googleAnalyticsManager().trackRelatedArticle(article.getChannelName(), article.getTitle(), position);
    }

    private void showShareDialog() {
        final com.talnora.liputan6.android.models.Article article = controller.getArticle();
        if (article != null) {
            new ShareDialog.Builder()
                    .setTitle(getString(R.string.share_dialog_title))
                    .setUrl(article.getCanonicalUrl())
                    .setUtmUrlProcessor(new UtmUrlProcessor("Share", "app"))
                    .setShareListener(new ShareDialog.ShareListener() {
                        @Override public void onCopyLink() {
                            copyArticleLink(article);
                        }

                        @Override public void onShare(String platform, boolean completed) {
                            trackShare(article, platform, completed);
                        }
                    })
                    .build()
                    .show(getFragmentManager(), "share dialog fragment tag");
        }
    }

    /**
     * The clipboard receives the canonical URL with tracking parameters added by ShareUtils, and a
     * short toast confirms the copy.
     */
    private void copyArticleLink(com.talnora.liputan6.android.models.Article article) {
        AndroidUtils.copyToClipboard(ShareUtils.addUtmParams(article.getCanonicalUrl(), "App", ShareUtils.copyLinkName, ShareUtils.shareName));
        Toast.makeText(getActivity(), R.string.article_msg_link_copied, Toast.LENGTH_SHORT).show();
    }

    private void trackShare(com.talnora.liputan6.android.models.Article article, String platform, boolean completed) {
        interactorComponent.shareTracker().trackShare(ModelConverterKt.toEntity(article), platform, completed);
    }

    /**
     * Disables the failure label and shows the spinner while loading, then subscribes to
     * GetComment. Every view access is null-checked, so a call made while the view fields are null
     * just skips those updates.
     */
    public final void loadComments(long articleId) {
        if (articleCommentFailLabel != null) {
            articleCommentFailLabel.setEnabled(false);
        }

        if (commentProgressIndicator != null) {
            commentProgressIndicator.setVisibility(View.VISIBLE);
        }

        hideCommentFailure();

        getComment.execute(articleId).subscribe(new Subscriber<List<Comment>>() {
            @Override public void onCompleted() {
            }

            @Override public void onError(Throwable throwable) {
                hideCommentProgress();

                // On an error, the error message appears only if nothing is shown yet; comments
                // already on screen, for example one added by a post event, are kept.
                if (!hasComments()) {
                    showCommentLoadError();
                }
            }

            @Override public void onNext(List<Comment> comments) {
                hideCommentProgress();

                showComments(comments);
            }
        });
    }

    /**
     * Replaces the whole list, so a reload never duplicates rows, and only the last row loses its
     * separator. An empty or null list re-enables the label and shows the no-comment message, and
     * clicking it opens the comment screen.
     */
    private void showComments(List<Comment> comments) {
        if (articleViewCommentContainer != null) {
            // remove previous comments if any
            articleViewCommentContainer.removeAllViews();

            if (comments != null && !comments.isEmpty()) {
                int size = comments.size();
                for (int i = 0; i < size; i++) {
                    boolean isLastComment = (i == size - 1);
                    articleViewCommentContainer.addView(createCommentView(comments.get(i), isLastComment));
                }
            } else {
                if (articleCommentFailLabel != null) {
                    articleCommentFailLabel.setEnabled(true);
                }

                showCommentFailure(R.string.article_msg_no_comment);
            }
        }
    }

    private void hideCommentProgress() {
        if (commentProgressIndicator != null) {
            commentProgressIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the rows currently in the container; loadComments uses it to decide whether an error
     * should replace the list.
     */
    private boolean hasComments() {
        return articleViewCommentContainer != null && articleViewCommentContainer.getChildCount() > 0;
    }

    private void showCommentLoadError() {
        showCommentFailure(R.string.article_msg_error_load_comment);
    }

    /**
     * message is a string resource id, which setText resolves.
     */
    private void showCommentFailure(int message) {
        if (articleCommentFailLabel != null) {
            articleCommentFailLabel.setVisibility(View.VISIBLE);
            articleCommentFailLabel.setText(message);
        }
    }

    private void hideCommentFailure() {
        if (articleCommentFailLabel != null) {
            articleCommentFailLabel.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates with the container as parent only for layout params and without attaching, so the
     * caller picks the insert position.
     */
    private View createCommentView(Comment c, boolean isLastComment) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        View view = layoutInflater.inflate(R.layout.article_comment_item, articleViewCommentContainer, false);

        TextView authorNameTextView = (TextView) view.findViewById(R.id.comment_author_name);
        // A comment without a user keeps the layout's default name and avatar.
        if (c.getUser() != null) {
            authorNameTextView.setText(c.getUser().getName());
        }

        TextView timeElapsedTextView = (TextView) view.findViewById(R.id.comment_time_ago);
        long timestamp = c.getTimestamp();
        String timeStr = TimeUtil.getRelativeTime(TimeUtil.fromTimestamp(timestamp));

        // if time ago message is empty, show the formatted comment time
        if (TextUtils.isEmpty(timeStr)) {
            timeElapsedTextView.setText(ArticleUtil.formatTimestampWib(timestamp));
        } else {
            timeElapsedTextView.setText(timeStr);
        }

        TextView contentTextView = (TextView) view.findViewById(R.id.comment_content);
        contentTextView.setText(c.getContent());

        View separatorView = view.findViewById(R.id.comment_separator);
        // Hiding the separator on the last row leaves no trailing line under the list.
        if (isLastComment) {
            separatorView.setVisibility(View.GONE);
        }

        // Avatar
        SimpleDraweeView avatarView = (SimpleDraweeView) view.findViewById(R.id.comment_avatar);
        if (c.getUser() != null) {
            avatarView.setImageURI(Uri.parse(c.getUser().getAvatarUrl()));
        }

        return view;
    }

    /**
     * Expects a non-null article; the navigation listeners that call it are attached only when
     * that neighbour exists.
     */
    private void trackArticleEvent(com.talnora.liputan6.android.models.Article article, String action) {
        getManagerFactory().googleAnalyticsManager().trackNavigation(article.getChannelName(), action, article.getTitle());
    }
}
