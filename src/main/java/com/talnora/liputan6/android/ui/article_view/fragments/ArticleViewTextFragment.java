package com.talnora.liputan6.android.ui.article_view.fragments;

import android.net.Uri;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.kmklabs.social.embed.InstagramView;
import com.trello.rxlifecycle.FragmentEvent;
import com.twitter.sdk.android.tweetui.TweetUtils;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.entity.Profile;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.etc.ArticleUtil;
import com.talnora.liputan6.android.etc.StringUtils;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.ui.article_view.adapters.ArticleViewVideoGridViewAdapter;
import com.talnora.liputan6.android.ui.widgets.ExpandableHeightGridView;
import com.talnora.liputan6.android.ui.widgets.QuoteView;
import com.talnora.liputan6.android.ui.widgets.SeeAlsoView;
import com.talnora.liputan6.android.ui.widgets.VideoItemView;
import com.talnora.liputan6.android.v3.factory.IViewFactory;
import com.talnora.liputan6.android.v3.interactor.manager.VideoManager;
import com.talnora.liputan6.android.v3.navigator.Navigator;
import com.talnora.liputan6.android.v3.util.HtmlViewUtils;
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.ArticleElement;
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.ImageElement;
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.InstagramElement;
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.LiveStreamingElement;
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.QuoteElement;
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.SeeAlsoElement;
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.SeeAlsoElement.Link;
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.TextElement;
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.TwitterElement;
import com.talnora.liputan6.android.v3.util.HtmlViewUtils.VidioElement;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.observables.BlockingObservable;

/**
 * Shows a text article as one page per sub-article. Page 0 goes straight into the content layout.
 * The other pages wait in the continue-reading preview and move across one at a time.
 */
public class ArticleViewTextFragment extends ArticleViewBaseFragment {

    Button continueReadingButton;
    LinearLayout continueReadingPreview;
    LinearLayout articleContentLayout;
    TextView nextPage;
    ExpandableHeightGridView videoGridView;
    View continueReadingContainer;

    /**
     * Overwritten on every renderElements call, so after setup it holds only the last
     * sub-article's elements.
     */
    List<HtmlViewUtils.ArticleElement> elements;
    /**
     * Offset from page index to the page number shown; with 1, index 0 is shown as page 1.
     */
    int firstPageNumber = 1;
    private LinearLayout.LayoutParams textParams;
    private LinearLayout.LayoutParams smallImageParams;
    private LinearLayout.LayoutParams largeImageParams;
    VideoManager videoManager;
    Navigator navigator;
    private IViewFactory viewFactory;

    /**
     * The "bkau" argument wins when it is non-empty; otherwise the controller article's canonical
     * URL is used.
     */
    static String getArticleUrl(ArticleViewTextFragment fragment) {
        String url = fragment.getArguments().getString("bkau");
        return StringUtils.isEmpty(url) ? fragment.controller.getArticle().getCanonicalUrl() : url;
    }

    /**
     * Loads the video of this id; $20 then drops whatever that emits and returns loadVideo for the
     * same id.
     */
    static Observable loadVideoById(ArticleViewTextFragment fragment, long id) {
        return fragment.videoManager.loadVideo(id)
                .flatMap(new ArticleViewTextFragment$20(fragment, id));
    }

    // Moves the first page that is not shown yet from the preview into the content layout.
    static void showNextPage(ArticleViewTextFragment fragment, Article article) {
        // Pages are found by view id, which is their sub-article index. With 3 sub-articles,
        // lastIndex is 2 and ids run 0..2.
        int lastIndex = article.getSubArticles().size() - 1;
        int index = 0;
        while (true) {
            boolean keepSearching;
            // The first index missing from the content layout is the next page; it must still sit
            // in the preview under the same id.
            if (fragment.articleContentLayout.findViewById(index) == null) {
                ViewGroup page = (ViewGroup) fragment.continueReadingPreview.findViewById(index);
                fragment.continueReadingPreview.removeView(page);
                fragment.articleContentLayout.addView(page);
                // With firstPageNumber 1 and 3 sub-articles, moving index 1 gives the header "2 of
                // 3".
                int pageNumber = index + fragment.firstPageNumber;
                int pageCount = lastIndex + fragment.firstPageNumber;
                View header = LayoutInflater.from(fragment.getActivity())
                        .inflate(R.layout.fragment_article_view_text_layout_page_header, fragment.articleContentLayout, false);
                ((TextView) header.findViewById(R.id.nextPage)).setText(pageNumber + " of " + pageCount);
                // Index 0 puts the header above the page's own content.
                page.addView(header, 0);
                // Only the page at index 1, the first one moved from the preview, gets an ad.
                if (index == 1) {
                    PublisherAdView adView = new PublisherAdView(fragment.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, fragment.getResources().getDimensionPixelSize(R.dimen.base_spacing), 0,
                            fragment.getResources().getDimensionPixelOffset(R.dimen.base_spacing));
                    adView.setLayoutParams(params);
                    // The ad view is added hidden; the ad-unit callback $3 receives it.
                    adView.setVisibility(View.GONE);
                    // Keeps the ad's child views from taking focus.
                    adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    ApplicationExtensionsKt.getInteractorComponent().getAdsInteractor()
                            .fetchMultiPageAds(fragment.controller.getArticle().getChannelName())
                            .doOnNext(new ArticleViewTextFragment$3(fragment, adView))
                            .onErrorReturn(new ArticleViewTextFragment$2(fragment)).subscribe();
                    page.addView(adView);
                }
                // Label for the page after this one. After the last page it reads one past the
                // count, but the container is hidden below.
                fragment.nextPage.setText(index + 1 + fragment.firstPageNumber + " of "
                        + (fragment.firstPageNumber + lastIndex));
                // Tracks the page view with this 0-based index; when no profile is emitted, null
                // is passed on, and $4 then sends no user id.
                ApplicationExtensionsKt.getInteractorComponent().getUserProfile().getProfile()
                        .defaultIfEmpty((Profile) null).onErrorResumeNext(new ArticleViewTextFragment$5(fragment))
                        .subscribe(new ArticleViewTextFragment$4(fragment, index));
                keepSearching = false;
            } else if (index < lastIndex) {
                keepSearching = true;
            } else {
                keepSearching = false;
            }
            // Stops at the first missing page, or once every index up to lastIndex is already in
            // the content layout.
            if (!keepSearching || index > lastIndex) {
                break;
            }
            index++;
        }
        // Once the last index is reached, nothing is left to move, so the continue-reading section
        // goes away.
        if (index >= lastIndex) {
            fragment.continueReadingContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_article_view_text;
    }

    @Override
    protected final void initComponents() {
        super.initComponents();
        videoManager = getManagerFactory().videoManager();
        navigator = getNavigatorFactory().navigator();
        viewFactory = getManagerFactory().viewFactory();
    }

    @Override
    protected final void bindArticle() {
        super.bindArticle();
        Article article = controller.getArticle();

        articleImageView.setOnClickListener(new ArticleViewTextFragment$7(this, article));

        // Requires at least one sub-article; get(0) throws on an empty list.
        int pageNumber = 0;
        // Page 0 is rendered straight into the content layout with id 0; showNextPage starts from
        // this layout.
        int nextIndex = renderElements(article.getSubArticles().get(pageNumber), 0, createPageLayout(articleContentLayout, pageNumber++), articleContentLayout);
        // The other pages go into the preview with ids 1..n-1, matching their sub-article index.
        for (int i = 1; i < article.getSubArticles().size(); i++) {
            LinearLayout layout = createPageLayout(continueReadingPreview, pageNumber++);
            nextIndex = renderElements(article.getSubArticles().get(i), nextIndex, layout, continueReadingPreview);
        }

        if (article.hasVideos()) {
            ArticleViewVideoGridViewAdapter videoGridViewAdapter = new ArticleViewVideoGridViewAdapter(getActivity(), article.getVideoThumbnailList());
            videoGridView.setAdapter(videoGridViewAdapter);
            videoGridView.expand();
            videoGridView.setOnItemClickListener(new ArticleViewTextFragment$6(this));
            videoGridView.setVisibility(View.VISIBLE);
        }

        // A single page needs no continue-reading section.
        if (article.getSubArticles().size() == 1) {
            continueReadingContainer.setVisibility(View.GONE);
        } else {
            // Before any click the next page is always the second one.
            nextPage.setText("2 of " + article.getSubArticles().size());
            continueReadingButton.setOnClickListener(new ArticleViewTextFragment$1(this, article));
        }
    }

    /**
     * Inflated without attaching. renderElements adds the layout to its parent only after filling
     * it.
     */
    private LinearLayout createPageLayout(ViewGroup parent, int index) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_article_view_text_layout_page_template, parent, false);
        // showNextPage finds pages by this id.
        layout.setId(index);
        return layout;
    }

    /**
     * Maps each parsed element of one sub-article to a view, in document order. Element types with
     * no branch here are skipped. idOrder is returned unchanged.
     */
    private int renderElements(Article subArticle, int idOrder, LinearLayout contentLayout, ViewGroup parent) {

        elements = HtmlViewUtils.toElements(HtmlViewUtils.parseDocument(subArticle.getContent()));
        for (HtmlViewUtils.ArticleElement element : elements) {
            if (element instanceof HtmlViewUtils.ImageElement) {
                final Article article = controller.getArticle();
                final String url = ((HtmlViewUtils.ImageElement) element).getUrl();
                final String imageCaption = ((HtmlViewUtils.ImageElement) element).getCaption();

                final View view = View.inflate(getActivity(), R.layout.fragment_article_view_text_layout_image, null);
                final View captionContainer = view.findViewById(R.id.article_paged_caption_container);
                final SimpleDraweeView image = (SimpleDraweeView) view.findViewById(R.id.article_paged_image);
                final TextView caption = (TextView) view.findViewById(R.id.article_paged_caption);

                image.setImageURI(Uri.parse(url));
                image.setTag(url);
                LinearLayout.LayoutParams layoutParams;

                // Big portrait images get a 500dp-high slot, all others 200dp. Each size's params
                // are built once and shared by every image of that size.
                if (AndroidUtils.isBigPortrait(url)) {
                    if (largeImageParams == null) {
                        largeImageParams = createImageParams(500);
                    }
                    layoutParams = largeImageParams;
                } else {
                    if (smallImageParams == null) {
                        smallImageParams = createImageParams(200);
                    }
                    layoutParams = smallImageParams;
                }
                image.setLayoutParams(layoutParams);
                image.setOnClickListener(new ArticleViewTextFragment$14(this, article));
                // An empty caption hides its whole container, not just the text.
                if (StringUtils.isEmpty(imageCaption)) {
                    captionContainer.setVisibility(View.GONE);
                } else {
                    caption.setText(imageCaption);
                }
                contentLayout.addView(view);
            } else if (element instanceof HtmlViewUtils.QuoteElement) {
                final String quote = ((HtmlViewUtils.QuoteElement) element).getText();
                // Quotes whose HTML has no visible content get no view.
                if (!HtmlViewUtils.isEmptyHtml(quote)) {
                    final QuoteView textView = new QuoteView(getActivity());
                    textView.setQuote(Html.fromHtml(quote));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    int padding = getResources().getDimensionPixelSize(R.dimen.base_spacing);
                    layoutParams.setMargins(padding, 0, padding, 0);
                    textView.setLayoutParams(layoutParams);
                    contentLayout.addView(textView);
                }
            } else if (element instanceof HtmlViewUtils.VidioElement) {
                final int videoId = ((HtmlViewUtils.VidioElement) element).getVideoId();
                final VideoItemView vidiIframe = new VideoItemView(getActivity());
                vidiIframe.setOnClickListener(new ArticleViewTextFragment$15(this, videoId));
                vidiIframe.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.base_spacing));
                // This subscription ends when the fragment's view is destroyed, so a late result
                // does not reach a removed view.
                videoManager.loadVideo(videoId).toList()
                    .flatMap(new ArticleViewTextFragment$19(this, videoId)).first().map(new ArticleViewTextFragment$18(this))
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new ArticleViewTextFragment$16(this, vidiIframe), new ArticleViewTextFragment$17(this));
                contentLayout.addView(vidiIframe);
            } else if (element instanceof HtmlViewUtils.SeeAlsoElement) {
                HtmlViewUtils.SeeAlsoElement seeAlsoElement = (HtmlViewUtils.SeeAlsoElement) element;
                final String recircularLink = seeAlsoElement.getTitle();
                List<HtmlViewUtils.SeeAlsoElement.Link> links = seeAlsoElement.getLinks();
                // A see-also block with null or no links is not shown.
                if (links != null && !links.isEmpty()) {
                    // Waits on this thread until every link has been mapped by $8, then hands the
                    // resulting list to the view.
                    List articles = (List) BlockingObservable.from(Observable.from(links)
                        .map(new ArticleViewTextFragment$8(this)).toList()).single();
                    SeeAlsoView seeAlsoView = new SeeAlsoView(getActivity());
                    seeAlsoView.setTitle(recircularLink);
                    seeAlsoView.setLinks(articles);
                    seeAlsoView.setOnArticleLinkClicked(new ArticleViewTextFragment$9(this));
                    contentLayout.addView(seeAlsoView);
                }
            } else if (element instanceof HtmlViewUtils.TextElement) {
                final String contentPart = ((HtmlViewUtils.TextElement) element).getText();
                if (!HtmlViewUtils.isEmptyHtml(contentPart)) {
                    AppCompatTextView textView = (AppCompatTextView) getActivity().getLayoutInflater().inflate(R.layout.fragment_article_view_text_layout_text, contentLayout, false);
                    // One params object is shared by every text view; the margins set below are
                    // the same each time.
                    if (textParams == null) {
                        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    int padding = getResources().getDimensionPixelSize(R.dimen.base_spacing);
                    textParams.setMargins(padding, 0, padding, 0);
                    textView.setLayoutParams(textParams);
                    // Without a movement method the link spans set below could not be clicked.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    setLinkText(textView, ArticleUtil.parseHtmlLinks(contentPart));
                    contentLayout.addView(textView);
                }
            } else if (element instanceof HtmlViewUtils.LiveStreamingElement) {
                final HtmlViewUtils.LiveStreamingElement liveStreamingElement = (HtmlViewUtils.LiveStreamingElement) element;
                final VideoItemView liveStreamingView = new VideoItemView(getActivity());

                liveStreamingView.setOnClickListener(new ArticleViewTextFragment$11(this, liveStreamingElement));
                ApplicationExtensionsKt.getInteractorComponent().getLiveStreamingById().execute(liveStreamingElement.getVideoId())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new ArticleViewTextFragment$12(this, liveStreamingView, liveStreamingElement), new ArticleViewTextFragment$13(this));
                liveStreamingView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.base_spacing));
                contentLayout.addView(liveStreamingView);
            } else if (element instanceof HtmlViewUtils.InstagramElement) {
                final HtmlViewUtils.InstagramElement instagramElement = (HtmlViewUtils.InstagramElement) element;
                InstagramView instagramView = new InstagramView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int padding = getResources().getDimensionPixelSize(R.dimen.base_spacing);
                int spacingMedium = getResources().getDimensionPixelSize(R.dimen.base_spacing_medium);
                layoutParams.setMargins(padding, spacingMedium, padding, spacingMedium);
                instagramView.setLayoutParams(layoutParams);
                instagramView.load(instagramElement.getUrl());
                contentLayout.addView(instagramView);
            } else if (element instanceof HtmlViewUtils.TwitterElement) {
                final long tweetId = ((HtmlViewUtils.TwitterElement) element).getTweetId();
                FrameLayout view = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_article_view_text_twitter_view, null);
                // Added before the async load so the tweet keeps its place among the other
                // elements.
                contentLayout.addView(view);
                TweetUtils.loadTweet(tweetId, new ArticleViewTextFragment$10(this, view));
            }
        }
        // The page is attached only after all its element views are in it.
        parent.addView(contentLayout);
        return idOrder;

    }

    // Trims leading and trailing whitespace and replaces URL spans with in-app link spans.
    private void setLinkText(AppCompatTextView textView, CharSequence charSequence) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // Trims characters up to ' ' (spaces and control characters) at both ends. Empty input
        // gives -1 here, both loops are skipped and nothing is deleted.
        int length = spannableStringBuilder.length() - 1;
        int startIndex = 0;
        int stopIndex = length;
        while (startIndex <= stopIndex) {
            boolean startIndexIsWhitespace = spannableStringBuilder.charAt(startIndex) <= ' ';
            if (!startIndexIsWhitespace) {
                break;
            }
            startIndex++;
        }
        // If the text is all whitespace, startIndex is already past stopIndex and this loop does
        // not run.
        while (stopIndex >= startIndex && spannableStringBuilder.charAt(stopIndex) <= ' ') {
            stopIndex--;
        }
        // The tail is cut first so startIndex still points at the same characters. "  ab " gives
        // start 2 and stop 3, then "  ab", then "ab".
        spannableStringBuilder = spannableStringBuilder.delete(stopIndex + 1, spannableStringBuilder.length()).delete(0, startIndex);
        // The original length is at least the trimmed length, so this covers every remaining span.
        URLSpan[] spans = spannableStringBuilder.getSpans(0, charSequence.length(), URLSpan.class);
        for (URLSpan sp : spans) {
            int start = spannableStringBuilder.getSpanStart(sp);
            int end = spannableStringBuilder.getSpanEnd(sp);
            int flags = spannableStringBuilder.getSpanFlags(sp);
            // The new span keeps the old span's range and flags; only the click target changes.
            spannableStringBuilder.setSpan(new ArticleViewTextFragment$21(this, sp.getURL()), start, end, flags);
            spannableStringBuilder.removeSpan(sp);
        }
        textView.setText(spannableStringBuilder);
    }

    /**
     * The height is given in dp and converted to pixels; the side margins are fixed.
     */
    private LinearLayout.LayoutParams createImageParams(int dp) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtils.dpToPx(getActivity(), dp));
        layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.base_spacing_vlarge), 0, getResources().getDimensionPixelSize(R.dimen.base_spacing_vlarge), 0);
        return layoutParams;
    }
}
