/*
 * Renders an article body as native views split into pages, with a continue-reading button that
 * reveals the pages one at a time. bindArticle parses the HTML of each sub-article into elements,
 * and renderElements turns each element into a widget inside a page layout whose view id is the
 * page's 0-based index. Page 0 goes into articleContentLayout and the other pages wait in
 * continueReadingPreview. Each press of the button runs showNextPage, which finds the first page
 * id not yet in the content layout, moves that page over with a header, adds a hidden ad view to
 * the second page, updates the counter and tracks the page view. Loads of videos, live streams,
 * ads, profiles and tweets finish asynchronously in the static nested classes, and each of those
 * keeps the fragment it was made for.
 */
package com.talnora.liputan6.android.ui.article_view.fragments;

import android.net.Uri;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.kmklabs.social.embed.InstagramView;
import com.trello.rxlifecycle.FragmentEvent;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.tweetui.TweetUtils;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.converter.ModelConverterKt;
import com.talnora.liputan6.android.entity.ArticleLiveStreaming;
import com.talnora.liputan6.android.entity.Profile;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.etc.ArticleUtil;
import com.talnora.liputan6.android.etc.StringUtils;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.models.Image;
import com.talnora.liputan6.android.ui.article_view.adapters.ArticleViewVideoGridViewAdapter;
import com.talnora.liputan6.android.ui.photo_view.activities.PhotoViewContainerActivity;
import com.talnora.liputan6.android.ui.videoview.activity.VideoViewActivityKt;
import com.talnora.liputan6.android.ui.widgets.ExpandableHeightGridView;
import com.talnora.liputan6.android.ui.widgets.QuoteView;
import com.talnora.liputan6.android.ui.widgets.SeeAlsoLink;
import com.talnora.liputan6.android.ui.widgets.SeeAlsoView;
import com.talnora.liputan6.android.ui.widgets.SeeAlsoView.OnArticleLinkClicked;
import com.talnora.liputan6.android.ui.widgets.VideoItemView;
import com.talnora.liputan6.android.v3.factory.IViewFactory;
import com.talnora.liputan6.android.v3.interactor.manager.VideoManager;
import com.talnora.liputan6.android.v3.model.Video;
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
import rx.functions.Action1;
import rx.functions.Func1;
import rx.observables.BlockingObservable;

public class ArticleViewTextFragment extends ArticleViewBaseFragment {

    /**
     * The six view fields are assigned by the view injector and set back to null on its reset.
     */
    Button continueReadingButton;
    LinearLayout continueReadingPreview;
    LinearLayout articleContentLayout;
    TextView nextPage;
    ExpandableHeightGridView videoGridView;
    View continueReadingContainer;

    /**
     * Replaced on every renderElements call, so once bindArticle returns it holds the elements of
     * the last sub-article rendered.
     */
    List<HtmlViewUtils.ArticleElement> elements;
    /**
     * Added to a 0-based page index to get the number shown to the reader; with 1, index 1 is
     * shown as page 2.
     */
    int firstPageNumber = 1;
    /**
     * Created on first use and then shared by every text view of the fragment, so any change to
     * these margins reaches all of them.
     */
    private LinearLayout.LayoutParams textParams;
    /**
     * The small and large image params are each created once by createImageParams and then shared
     * by every image of that size.
     */
    private LinearLayout.LayoutParams smallImageParams;
    private LinearLayout.LayoutParams largeImageParams;
    VideoManager videoManager;
    Navigator navigator;
    private IViewFactory viewFactory;

    /**
     * Prefers the URL passed in the fragment arguments under "bkau" and falls back to the
     * article's canonical URL when that argument is null or empty; TrackPageView sends the result
     * with each page view.
     */
    static String getArticleUrl(ArticleViewTextFragment fragment) {
        String url = fragment.getArguments().getString("bkau");
        return StringUtils.isEmpty(url) ? fragment.controller.getArticle().getCanonicalUrl() : url;
    }

    /**
     * Loads the video of this id; ReloadVideo then drops whatever that emits and returns loadVideo for the
     * same id.
     */
    static Observable loadVideoById(ArticleViewTextFragment fragment, long id) {
        // flatMap only runs for items the first load emits, so if loadVideo emits nothing,
        // ReloadVideo is never called and this stream emits nothing either.
        return fragment.videoManager.loadVideo(id)
                .flatMap(new ReloadVideo(fragment, id));
    }

    // Moves the first page that is not shown yet from the preview into the content layout.
    static void showNextPage(ArticleViewTextFragment fragment, Article article) {
        // With three sub-articles, lastIndex is 2 and the pages carry the ids 0, 1 and 2.
        int lastIndex = article.getSubArticles().size() - 1;
        int index = 0;
        while (true) {
            boolean keepSearching;
            // A page id that is still missing from the content layout marks the next page to
            // reveal; that page is taken out of the preview by the same id. Example with three
            // pages and firstPageNumber 1: on the first press, id 0 is found and the loop goes on,
            // id 1 is missing, so page 1 moves over with the header "2 of 3".
            if (fragment.articleContentLayout.findViewById(index) == null) {
                ViewGroup page = (ViewGroup) fragment.continueReadingPreview.findViewById(index);
                fragment.continueReadingPreview.removeView(page);
                fragment.articleContentLayout.addView(page);
                // The header shows the number of the page being revealed, and pageCount works out
                // to the number of sub-articles; for index 2 of three pages that gives "3 of 3".
                int pageNumber = index + fragment.firstPageNumber;
                int pageCount = lastIndex + fragment.firstPageNumber;
                // The header is inflated without attaching it and then inserted at position 0, so
                // it appears above the page's content.
                View header = LayoutInflater.from(fragment.getActivity())
                        .inflate(R.layout.fragment_article_view_text_layout_page_header, fragment.articleContentLayout, false);
                ((TextView) header.findViewById(R.id.nextPage)).setText(pageNumber + " of " + pageCount);
                page.addView(header, 0);
                // Only the second page (index 1) gets an ad view, so each article shows at most
                // one multipage ad.
                if (index == 1) {
                    PublisherAdView adView = new PublisherAdView(fragment.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, fragment.getResources().getDimensionPixelSize(R.dimen.base_spacing), 0,
                            fragment.getResources().getDimensionPixelOffset(R.dimen.base_spacing));
                    adView.setLayoutParams(params);
                    // The ad view is added hidden; the ad-unit callback ShowMultipageAd receives it.
                    adView.setVisibility(View.GONE);
                    // Keeps focus from moving into the ad's child views.
                    adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                    // doOnNext comes before onErrorReturn, so the empty string that
                    // IgnoreMultipageAdError returns on a failure is emitted below ShowMultipageAd
                    // and never reaches it. Because errors are turned into that value, the bare
                    // subscribe() receives none of them.
                    ApplicationExtensionsKt.getInteractorComponent().getAdsInteractor()
                            .fetchMultiPageAds(fragment.controller.getArticle().getChannelName())
                            .doOnNext(new ShowMultipageAd(fragment, adView))
                            .onErrorReturn(new IgnoreMultipageAdError(fragment)).subscribe();
                    page.addView(adView);
                }
                // The counter shows the page that the next press will reveal; after the page with
                // index 1 of three is revealed, it reads "3 of 3".
                fragment.nextPage.setText(index + 1 + fragment.firstPageNumber + " of "
                        + (fragment.firstPageNumber + lastIndex));
                // Tracks the page view with this 0-based index; when no profile is emitted, null
                // is passed on, and TrackPageView then sends no user id.
                ApplicationExtensionsKt.getInteractorComponent().getUserProfile().getProfile()
                        .defaultIfEmpty((Profile) null).onErrorResumeNext(new NoProfileOnError(fragment))
                        .subscribe(new TrackPageView(fragment, index));
                // The loop reveals only one page per press.
                keepSearching = false;
            } else if (index < lastIndex) {
                // This id is already shown and more ids remain, so the search moves on to the next
                // one.
                keepSearching = true;
            } else {
                // The last id is already shown, which means every page has been revealed; the loop
                // ends with index equal to lastIndex.
                keepSearching = false;
            }
            if (!keepSearching || index > lastIndex) {
                break;
            }
            index++;
        }
        // Hides the button once the last page is in the content layout. On the second press with
        // three pages, index ends at 2, which equals lastIndex, so the container is hidden.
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
        // The manager and navigator factories are read only after the base fragment's own setup
        // has run.
        super.initComponents();
        videoManager = getManagerFactory().videoManager();
        navigator = getNavigatorFactory().navigator();
        viewFactory = getManagerFactory().viewFactory();
    }

    @Override
    protected final void bindArticle() {
        super.bindArticle();
        Article article = controller.getArticle();

        // The header image opens the photo viewer at position 0 (OpenMainImage).
        articleImageView.setOnClickListener(new OpenMainImage(this, article));

        int pageNumber = 0;
        // The first sub-article is rendered straight into the content layout with page id 0, so
        // the article must have at least one sub-article or get(0) fails. Every later page gets
        // the next id, which is the id showNextPage searches for.
        int nextIndex = renderElements(article.getSubArticles().get(pageNumber), 0, createPageLayout(articleContentLayout, pageNumber++), articleContentLayout);
        for (int i = 1; i < article.getSubArticles().size(); i++) {
            LinearLayout layout = createPageLayout(continueReadingPreview, pageNumber++);
            nextIndex = renderElements(article.getSubArticles().get(i), nextIndex, layout, continueReadingPreview);
        }

        // The grid is filled from the article's video thumbnails, and only when the article has
        // videos; OpenGridVideo maps a tapped position back to the video at that same position.
        if (article.hasVideos()) {
            ArticleViewVideoGridViewAdapter videoGridViewAdapter = new ArticleViewVideoGridViewAdapter(getActivity(), article.getVideoThumbnailList());
            videoGridView.setAdapter(videoGridViewAdapter);
            videoGridView.expand();
            videoGridView.setOnItemClickListener(new OpenGridVideo(this));
            videoGridView.setVisibility(View.VISIBLE);
        }

        // A single-page article hides the whole continue-reading block and never gets a button
        // listener, so showNextPage never runs for it.
        if (article.getSubArticles().size() == 1) {
            continueReadingContainer.setVisibility(View.GONE);
        } else {
            // The first counter is written out here with page 2 and the sub-article count, which
            // matches what showNextPage computes when firstPageNumber is 1; for three pages it
            // reads "2 of 3".
            nextPage.setText("2 of " + article.getSubArticles().size());
            continueReadingButton.setOnClickListener(new ContinueReading(this, article));
        }
    }

    private LinearLayout createPageLayout(ViewGroup parent, int index) {
        // The page template is inflated with the parent for its layout params but is not attached,
        // so renderElements can fill it before adding it to the parent.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_article_view_text_layout_page_template, parent, false);
        // The 0-based page index becomes the view id, and showNextPage locates pages by that id.
        layout.setId(index);
        return layout;
    }

    /**
     * Parses the sub-article's HTML into elements and appends one view per element to
     * contentLayout in document order, then attaches contentLayout to parent. Element types that
     * no branch handles add no view, and idOrder is returned unchanged.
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
                // OpenBodyImage compares this tag with the article's image URLs to find the
                // position to open.
                image.setTag(url);
                LinearLayout.LayoutParams layoutParams;

                // A big portrait image gets a 500 dp high slot, and every other image gets 200 dp.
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
                image.setOnClickListener(new OpenBodyImage(this, article));
                // An empty caption hides its container rather than leaving a blank area.
                if (StringUtils.isEmpty(imageCaption)) {
                    captionContainer.setVisibility(View.GONE);
                } else {
                    caption.setText(imageCaption);
                }
                contentLayout.addView(view);
            } else if (element instanceof HtmlViewUtils.QuoteElement) {
                final String quote = ((HtmlViewUtils.QuoteElement) element).getText();
                // Quotes whose HTML holds no visible content are skipped, so they leave no empty
                // gap.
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
                vidiIframe.setOnClickListener(new OpenEmbeddedVideo(this, videoId));
                vidiIframe.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.base_spacing));
                // toList gathers everything the load emits; EmitVideosOrReload re-emits those
                // videos, or loads the id again when the list is empty. first() keeps only one
                // video, and under RxJava it signals an error if none arrives, which then goes to
                // LogVideoError. bindUntilEvent stops the stream when the fragment's view is
                // destroyed, so a late result cannot touch a view that is gone.
                videoManager.loadVideo(videoId).toList()
                    .flatMap(new EmitVideosOrReload(this, videoId)).first().map(new ToVideoThumbnailUrl(this))
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new ShowVideoThumbnail(this, vidiIframe), new LogVideoError(this));
                // The video view is added at once, before its thumbnail arrives, so it keeps its
                // place in the element order.
                contentLayout.addView(vidiIframe);
            } else if (element instanceof HtmlViewUtils.SeeAlsoElement) {
                HtmlViewUtils.SeeAlsoElement seeAlsoElement = (HtmlViewUtils.SeeAlsoElement) element;
                final String recircularLink = seeAlsoElement.getTitle();
                List<HtmlViewUtils.SeeAlsoElement.Link> links = seeAlsoElement.getLinks();
                // A see-also block with a null or empty link list adds no view at all.
                if (links != null && !links.isEmpty()) {
                    // Waits on this thread until every link has been mapped by ToSeeAlsoLink, then hands the
                    // resulting list to the view.
                    List articles = (List) BlockingObservable.from(Observable.from(links)
                        .map(new ToSeeAlsoLink(this)).toList()).single();
                    SeeAlsoView seeAlsoView = new SeeAlsoView(getActivity());
                    seeAlsoView.setTitle(recircularLink);
                    seeAlsoView.setLinks(articles);
                    // Clicks on the block's links are handled by OpenSeeAlsoLink, which tracks the
                    // click and opens the link.
                    seeAlsoView.setOnArticleLinkClicked(new OpenSeeAlsoLink(this));
                    contentLayout.addView(seeAlsoView);
                }
            } else if (element instanceof HtmlViewUtils.TextElement) {
                final String contentPart = ((HtmlViewUtils.TextElement) element).getText();
                if (!HtmlViewUtils.isEmptyHtml(contentPart)) {
                    AppCompatTextView textView = (AppCompatTextView) getActivity().getLayoutInflater().inflate(R.layout.fragment_article_view_text_layout_text, contentLayout, false);
                    // The shared params are reset with the same margins on every text element;
                    // since the object is shared, a change here affects every text view.
                    if (textParams == null) {
                        textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    int padding = getResources().getDimensionPixelSize(R.dimen.base_spacing);
                    textParams.setMargins(padding, 0, padding, 0);
                    textView.setLayoutParams(textParams);
                    // LinkLinkMovementMethod lets the link spans that setLinkText installs receive
                    // taps.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    // ArticleUtil.parseHtmlLinks turns the HTML into text with URL spans, and
                    // setLinkText trims it and swaps those spans for in-app link spans.
                    setLinkText(textView, ArticleUtil.parseHtmlLinks(contentPart));
                    contentLayout.addView(textView);
                }
            } else if (element instanceof HtmlViewUtils.LiveStreamingElement) {
                final HtmlViewUtils.LiveStreamingElement liveStreamingElement = (HtmlViewUtils.LiveStreamingElement) element;
                final VideoItemView liveStreamingView = new VideoItemView(getActivity());

                // The click handler reads the live stream from the element, and BindLiveStreaming
                // stores it there once it has loaded; until then a tap only records the play.
                liveStreamingView.setOnClickListener(new OpenLiveStreaming(this, liveStreamingElement));
                // The live stream is requested by the element's video id, and the stream ends when
                // the fragment's view is destroyed.
                ApplicationExtensionsKt.getInteractorComponent().getLiveStreamingById().execute(liveStreamingElement.getVideoId())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new BindLiveStreaming(this, liveStreamingView, liveStreamingElement), new LogLiveStreamingError(this));
                liveStreamingView.setPadding(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.base_spacing));
                contentLayout.addView(liveStreamingView);
            } else if (element instanceof HtmlViewUtils.InstagramElement) {
                final HtmlViewUtils.InstagramElement instagramElement = (HtmlViewUtils.InstagramElement) element;
                InstagramView instagramView = new InstagramView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int padding = getResources().getDimensionPixelSize(R.dimen.base_spacing);
                int spacingMedium = getResources().getDimensionPixelSize(R.dimen.base_spacing_medium);
                // The Instagram view gets the base spacing on both sides and medium spacing above
                // and below.
                layoutParams.setMargins(padding, spacingMedium, padding, spacingMedium);
                instagramView.setLayoutParams(layoutParams);
                instagramView.load(instagramElement.getUrl());
                contentLayout.addView(instagramView);
            } else if (element instanceof HtmlViewUtils.TwitterElement) {
                final long tweetId = ((HtmlViewUtils.TwitterElement) element).getTweetId();
                // The tweet placeholder is inflated from its layout and added before loading
                // starts, so it holds the tweet's place in the order. ShowTweetLink either
                // replaces its children with a link or hides it.
                FrameLayout view = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.fragment_article_view_text_twitter_view, null);
                contentLayout.addView(view);
                TweetUtils.loadTweet(tweetId, new ShowTweetLink(this, view));
            }
        }
        // The page is attached only after all its element views are in it.
        parent.addView(contentLayout);
        return idOrder;

    }

    // Trims leading and trailing whitespace and replaces URL spans with in-app link spans.
    private void setLinkText(AppCompatTextView textView, CharSequence charSequence) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(charSequence);
        // length is the index of the last character, so text of length 5 gives 4; empty text gives
        // -1, and then neither loop runs.
        int length = spannableStringBuilder.length() - 1;
        int startIndex = 0;
        int stopIndex = length;
        while (startIndex <= stopIndex) {
            // Any character at or below the space character counts as whitespace, which includes
            // control characters as well as spaces.
            boolean startIndexIsWhitespace = spannableStringBuilder.charAt(startIndex) <= ' ';
            if (!startIndexIsWhitespace) {
                break;
            }
            startIndex++;
        }
        // Example: for "  Hi ", startIndex stops at 2 and stopIndex stops at 3 (the 'i'). For text
        // that is all whitespace, such as "  ", startIndex ends at 2, past stopIndex 1, so this
        // loop does not run.
        while (stopIndex >= startIndex && spannableStringBuilder.charAt(stopIndex) <= ' ') {
            stopIndex--;
        }
        // The tail is deleted first so that startIndex is still valid for the head deletion. "  Hi
        // " loses the range 4..5 and then 0..2, which leaves "Hi"; "  " loses 2..2 and then 0..2,
        // which leaves empty text.
        spannableStringBuilder = spannableStringBuilder.delete(stopIndex + 1, spannableStringBuilder.length()).delete(0, startIndex);
        // The end is the untrimmed length, which is never shorter than the trimmed text, so every
        // remaining URL span falls inside the range.
        URLSpan[] spans = spannableStringBuilder.getSpans(0, charSequence.length(), URLSpan.class);
        for (URLSpan sp : spans) {
            int start = spannableStringBuilder.getSpanStart(sp);
            int end = spannableStringBuilder.getSpanEnd(sp);
            int flags = spannableStringBuilder.getSpanFlags(sp);
            // The in-app span takes the URL span's exact range and flags, and the URL span is then
            // removed so that only the in-app span handles a tap.
            spannableStringBuilder.setSpan(new InAppLinkSpan(this, sp.getURL()), start, end, flags);
            spannableStringBuilder.removeSpan(sp);
        }
        textView.setText(spannableStringBuilder);
    }

    private LinearLayout.LayoutParams createImageParams(int dp) {
        // Width fills the parent; the height is converted from dp to pixels for this screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AndroidUtils.dpToPx(getActivity(), dp));
        // The same very-large spacing is used as the left and right margin of every image.
        layoutParams.setMargins(getResources().getDimensionPixelSize(R.dimen.base_spacing_vlarge), 0, getResources().getDimensionPixelSize(R.dimen.base_spacing_vlarge), 0);
        return layoutParams;
    }

    /**
     * Written from its caller (ArticleViewTextFragment.bindArticle): the continue-reading button moves
     * the next page out of the preview.
     */
    static class ContinueReading implements View.OnClickListener
    {
        final ArticleViewTextFragment fragment;
        final Article article;

        ContinueReading(ArticleViewTextFragment fragment, Article article)
        {
            this.fragment = fragment;
            this.article = article;
        }

        @Override
        public void onClick(View view)
        {
            ArticleViewTextFragment.showNextPage(this.fragment, this.article);
        }
    }

    /**
     * Written from its caller (ArticleViewTextFragment.showNextPage): when no multipage ad unit can be
     * read, the page goes on without an ad; the ad view stays hidden.
     */
    static class IgnoreMultipageAdError implements Func1<Throwable, String>
    {
        final ArticleViewTextFragment fragment;

        IgnoreMultipageAdError(ArticleViewTextFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public String call(Throwable throwable)
        {
            Log.w("ArticleViewTextFragment", "No multipage ad unit: " + throwable);
            // The empty unit that comes back is the value ShowMultipageAd treats as having no ad.
            return "";
        }
    }

    /**
     * Written from its caller (ArticleViewTextFragment.showNextPage): loads the channel's multipage ad
     * unit into the hidden ad view of the second page and shows it; an empty unit leaves it hidden.
     */
    static class ShowMultipageAd implements Action1<String>
    {
        final ArticleViewTextFragment fragment;
        final PublisherAdView adView;

        ShowMultipageAd(ArticleViewTextFragment fragment, PublisherAdView adView)
        {
            this.fragment = fragment;
            this.adView = adView;
        }

        @Override
        public void call(String adUnitId)
        {
            // An empty unit, as the fallback on an error would give, returns early and leaves the
            // ad view GONE.
            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }
            this.adView.setAdUnitId(adUnitId);
            this.adView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
            // The view is made visible before the request is sent, so the ad has a place to show
            // once it loads.
            this.adView.setVisibility(View.VISIBLE);
            this.adView.loadAd(new PublisherAdRequest.Builder().build());
        }
    }

    /**
     * Records one page view when showNextPage reveals a page. The value it receives is a Profile,
     * or null when the profile stream was empty or failed (defaultIfEmpty and NoProfileOnError).
     * It sends the article as an entity, its category name, the ahoy id, the URL from
     * getArticleUrl, the page's 0-based index, and the profile id or null.
     */
    static class TrackPageView implements Action1
    {
        final ArticleViewTextFragment fragment;
        final int position;

        TrackPageView(ArticleViewTextFragment fragment, int position)
        {
            this.fragment = fragment;
            this.position = position;
        }

        @Override
        public void call(Object o)
        {
            Profile profile = (Profile) o;
            ApplicationExtensionsKt.getInteractorComponent().getArticleTracker().trackPageView(ModelConverterKt.toEntity(this.fragment.controller.getArticle()), this.fragment.controller.getCategoryName(this.fragment.controller.getArticle().getCategoryId()), this.fragment.getAhoyId(false), ArticleViewTextFragment.getArticleUrl(this.fragment), this.position, null, profile == null ? null : Long.valueOf(profile.getId()));
        }
    }

    /**
     * Written from its caller (ArticleViewTextFragment.showNextPage): a failed profile read goes on as
     * no profile, so the page view is still tracked (TrackPageView then sends no user id).
     */
    static class NoProfileOnError implements Func1<Throwable, Observable<Profile>>
    {
        final ArticleViewTextFragment fragment;

        NoProfileOnError(ArticleViewTextFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public Observable<Profile> call(Throwable throwable)
        {
            return Observable.just((Profile) null);
        }
    }

    /**
     * Opens the grid video that was tapped, through the navigator. This relies on the grid
     * positions, which come from getVideoThumbnailList, lining up with getVideoByPosition.
     */
    static class OpenGridVideo implements AdapterView.OnItemClickListener
    {
        final ArticleViewTextFragment fragment;

        OpenGridVideo(ArticleViewTextFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            com.talnora.liputan6.android.models.Video video = this.fragment.controller.getArticle().getVideoByPosition(position);
            Navigator navigator = this.fragment.navigator;
            navigator.startVideoView(this.fragment.getActivity(), video);
        }
    }

    /**
     * Written from its caller (ArticleViewTextFragment.bindArticle): the article's main image opens
     * the photo viewer on the article's first image.
     */
    static class OpenMainImage implements View.OnClickListener
    {
        final ArticleViewTextFragment fragment;
        final Article article;

        OpenMainImage(ArticleViewTextFragment fragment, Article article)
        {
            this.fragment = fragment;
            this.article = article;
        }

        @Override
        public void onClick(View view)
        {
            PhotoViewContainerActivity.startWithArticle(this.fragment.getActivity(), this.article, 0);
        }
    }

    /**
     * Written from its caller (ArticleViewTextFragment.renderElements): one link of a see-also block as
     * a row of SeeAlsoView, its title shown and its address reported on a click (OpenSeeAlsoLink opens it).
     */
    static class ToSeeAlsoLink implements Func1<HtmlViewUtils.SeeAlsoElement.Link, SeeAlsoLink>
    {
        final ArticleViewTextFragment fragment;

        ToSeeAlsoLink(ArticleViewTextFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public SeeAlsoLink call(HtmlViewUtils.SeeAlsoElement.Link link)
        {
            return new SeeAlsoLink(link.getTitle(), link.getUrl());
        }
    }

    /**
     * Handles a click on a see-also link: it tracks the click under the article's channel and the
     * given page name, then opens the link from the view's context. Nothing happens when there is
     * no article, the view is null, or the link is empty.
     */
    static class OpenSeeAlsoLink implements SeeAlsoView.OnArticleLinkClicked
    {
        final ArticleViewTextFragment fragment;

        OpenSeeAlsoLink(ArticleViewTextFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public final void onArticleLinkClicked(SeeAlsoView seeAlsoView, String ahoyPageName, String articleLink)
        {
            Article article = this.fragment.controller.getArticle();
            if ((article != null) && (seeAlsoView != null) && (!TextUtils.isEmpty(articleLink)))
            {
                this.fragment.getManagerFactory().googleAnalyticsManager().trackClick(article.getChannelName(), ahoyPageName);
                ApplicationExtensionsKt.openLink(seeAlsoView.getContext(), articleLink);
            }
        }
    }

    /**
     * Written from its caller (ArticleViewTextFragment.renderElements): a loaded tweet goes into its
     * place in the article as a link to it; a tweet that cannot be loaded hides its place.
     */
    static class ShowTweetLink extends Callback<Tweet>
    {
        final ArticleViewTextFragment fragment;
        final FrameLayout view;

        ShowTweetLink(ArticleViewTextFragment fragment, FrameLayout view)
        {
            this.fragment = fragment;
            this.view = view;
        }

        @Override
        public void success(Result<Tweet> result)
        {
            TextView link = new TextView(this.view.getContext());
            // The tweet id is put into a status address, which is then shown as its own link text.
            String url = "https://twitter.com/i/web/status/" + result.data.id;
            link.setText(HtmlCompat.fromHtml("<a href=\"" + url + "\">" + url + "</a>", HtmlCompat.FROM_HTML_MODE_LEGACY));
            link.setMovementMethod(LinkMovementMethod.getInstance());
            // The placeholder's inflated children are removed, so that only the link remains in
            // the slot.
            this.view.removeAllViews();
            this.view.addView(link);
        }

        @Override
        public void failure(TwitterException exception)
        {
            Log.w("ArticleViewTextFragment", "Tweet not loaded: " + exception.getMessage());
            this.view.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a tap on an embedded live stream. The play is always tracked, but playback starts
     * only once BindLiveStreaming has stored the stream and the current time is within its window.
     */
    static class OpenLiveStreaming implements View.OnClickListener
    {
        final ArticleViewTextFragment fragment;
        final HtmlViewUtils.LiveStreamingElement liveStreamingElement;

        OpenLiveStreaming(ArticleViewTextFragment fragment, HtmlViewUtils.LiveStreamingElement liveStreamingElement)
        {
            this.fragment = fragment;
            this.liveStreamingElement = liveStreamingElement;
        }

        @Override
        public void onClick(View view)
        {
            ApplicationExtensionsKt.getInteractorComponent().getLiveStreamingClickInteractor().trackPlay();
            ArticleLiveStreaming liveStreaming = this.liveStreamingElement.getLiveStreaming();
            if (liveStreaming != null)
            {
                // Both bounds are inclusive: a tap exactly at the start or the end time still
                // plays. Before the start a "not started" message is shown, and after the end an
                // "ended" message.
                long now = System.currentTimeMillis();
                if (now < liveStreaming.getStartTime()) {
                    Toast.makeText(this.fragment.getActivity(), R.string.article_msg_live_streaming_not_started, Toast.LENGTH_SHORT).show();
                } else if (now > liveStreaming.getEndTime()) {
                    Toast.makeText(this.fragment.getActivity(), R.string.article_msg_live_streaming_ended, Toast.LENGTH_SHORT).show();
                } else {
                    VideoViewActivityKt.startVideoViewActivity(this.fragment.getActivity(), this.liveStreamingElement.getLiveStreaming());
                }
            }
        }
    }

    /**
     * Written from its caller (ArticleViewTextFragment.renderElements): keeps the loaded live stream on
     * its element, so a click on the view (OpenLiveStreaming) knows its air time, and names it on the view.
     */
    static class BindLiveStreaming implements Action1<ArticleLiveStreaming>
    {
        final ArticleViewTextFragment fragment;
        final VideoItemView liveStreamingView;
        final HtmlViewUtils.LiveStreamingElement liveStreamingElement;

        BindLiveStreaming(ArticleViewTextFragment fragment, VideoItemView liveStreamingView, HtmlViewUtils.LiveStreamingElement liveStreamingElement)
        {
            this.fragment = fragment;
            this.liveStreamingView = liveStreamingView;
            this.liveStreamingElement = liveStreamingElement;
        }

        @Override
        public void call(ArticleLiveStreaming liveStreaming)
        {
            this.liveStreamingElement.setLiveStreaming(liveStreaming);
            this.liveStreamingView.setContentDescription(liveStreaming.getName());
        }
    }

    /**
     * Written from its caller (ArticleViewTextFragment.renderElements): a live stream that cannot be loaded is
     * logged; its view stays as it is.
     */
    static class LogLiveStreamingError implements Action1<Throwable>
    {
        final ArticleViewTextFragment fragment;

        LogLiveStreamingError(ArticleViewTextFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void call(Throwable throwable)
        {
            Log.w("ArticleViewTextFragment", "Live stream not loaded", throwable);
        }
    }

    /**
     * Written from its caller (ArticleViewTextFragment.renderElements): an image of the article body
     * opens the photo viewer on that image (the view's tag is its url); an image that is not among the
     * article's images opens it on the first.
     */
    static class OpenBodyImage implements View.OnClickListener
    {
        final ArticleViewTextFragment fragment;
        final Article article;

        OpenBodyImage(ArticleViewTextFragment fragment, Article article)
        {
            this.fragment = fragment;
            this.article = article;
        }

        @Override
        public void onClick(View view)
        {
            int position = 0;
            List<Image> images = this.article.getImageList();
            for (int i = 0; i < images.size(); i++) {
                // The first image whose URL equals the tag wins; images with a null URL are
                // skipped, and when nothing matches, the position stays 0.
                if (images.get(i).url != null && images.get(i).url.equals(view.getTag())) {
                    position = i;
                    break;
                }
            }
            PhotoViewContainerActivity.startWithArticle(this.fragment.getActivity(), this.article, position);
        }
    }

    /**
     * Opens the video screen for the embedded video id taken from the element when the view was
     * built.
     */
    static class OpenEmbeddedVideo implements View.OnClickListener
    {
        final ArticleViewTextFragment fragment;
        final int videoId;

        OpenEmbeddedVideo(ArticleViewTextFragment fragment, int videoId)
        {
            this.fragment = fragment;
            this.videoId = videoId;
        }

        @Override
        public void onClick(View view)
        {
            Navigator navigator = this.fragment.navigator;
            navigator.startVideoViewById(this.fragment.getActivity(), this.videoId);
        }
    }

    /**
     * Written from its caller (ArticleViewTextFragment.renderElements): shows the loaded video's
     * thumbnail (ToVideoThumbnailUrl) on its view; none keeps the view as it is.
     */
    static class ShowVideoThumbnail implements Action1<String>
    {
        final ArticleViewTextFragment fragment;
        final VideoItemView vidiIframe;

        ShowVideoThumbnail(ArticleViewTextFragment fragment, VideoItemView vidiIframe)
        {
            this.fragment = fragment;
            this.vidiIframe = vidiIframe;
        }

        @Override
        public void call(String thumbnailUrl)
        {
            this.vidiIframe.setThumbnailUrl(thumbnailUrl);
        }
    }

    /**
     * Written from its caller (ArticleViewTextFragment.renderElements): a video that cannot be loaded is
     * logged; its view stays as it is.
     */
    static class LogVideoError implements Action1<Throwable>
    {
        final ArticleViewTextFragment fragment;

        LogVideoError(ArticleViewTextFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public void call(Throwable throwable)
        {
            Log.w("ArticleViewTextFragment", "Video not loaded", throwable);
        }
    }

    /**
     * Written from its caller (ArticleViewTextFragment.renderElements): a loaded video's thumbnail, its
     * own image, else the picture of the article's video with the same embedded id, else null.
     */
    static class ToVideoThumbnailUrl implements Func1<Video, String>
    {
        final ArticleViewTextFragment fragment;

        ToVideoThumbnailUrl(ArticleViewTextFragment fragment)
        {
            this.fragment = fragment;
        }

        @Override
        public String call(Video video)
        {
            if (video.getImageUrl() != null) {
                return video.getImageUrl();
            }
            Article article = this.fragment.controller.getArticle();
            // The article is checked on every step, so a missing article goes straight to null.
            // The thumbnail list is read with the same index as the video list, so the two are
            // taken to be in the same order.
            for (int i = 0; article != null && i < article.getVideoList().size(); i++) {
                com.talnora.liputan6.android.models.Video articleVideo = article.getVideoByPosition(i);
                if (articleVideo.isEmbedded() && articleVideo.getEmbeddedVideoId() == video.getId()
                        && article.getVideoThumbnailList().get(i) != null) {
                    return article.getVideoThumbnailList().get(i).url;
                }
            }
            return null;
        }
    }

    /**
     * Written from its caller (ArticleViewTextFragment.renderElements): the loaded videos one by one;
     * when the load gave none, the video is asked for once more by its id
     * (ArticleViewTextFragment.loadVideoById).
     */
    static class EmitVideosOrReload implements Func1<List<Video>, Observable<Video>>
    {
        final ArticleViewTextFragment fragment;
        final int videoId;

        EmitVideosOrReload(ArticleViewTextFragment fragment, int videoId)
        {
            this.fragment = fragment;
            this.videoId = videoId;
        }

        @Override
        public Observable<Video> call(List<Video> videos)
        {
            // A null list counts as empty, so it also leads to a second load.
            if (videos == null || videos.isEmpty()) {
                return ArticleViewTextFragment.loadVideoById(this.fragment, this.videoId);
            }
            return Observable.from(videos);
        }
    }

    /**
     * Ignores each item it receives and replaces it with a fresh load of the same video id. So if
     * the first load emits two items, the result holds the items of two further loads.
     */
    static class ReloadVideo implements Func1
    {
        final ArticleViewTextFragment fragment;
        final long videoId;

        ReloadVideo(ArticleViewTextFragment fragment, long videoId)
        {
            this.fragment = fragment;
            this.videoId = videoId;
        }

        @Override
        public Object call(Object o)
        {
            return this.fragment.videoManager.loadVideo(this.videoId);
        }
    }

    /**
     * Written from its caller (ArticleViewTextFragment.setLinkText): a link of the article text, opened
     * in the app the way its address says (ApplicationExtensions.openLink: an article, a tag, else the
     * browser).
     */
    static class InAppLinkSpan extends ClickableSpan
    {
        final ArticleViewTextFragment fragment;
        final String url;

        InAppLinkSpan(ArticleViewTextFragment fragment, String url)
        {
            this.fragment = fragment;
            this.url = url;
        }

        @Override
        public void onClick(View widget)
        {
            // Clicks use the context of the text view that was tapped, not the fragment's.
            ApplicationExtensionsKt.openLink(widget.getContext(), this.url);
        }
    }
}
