/*
 * Feeds articles into a RecyclerView, places an ad row after every run of ten articles, and
 * publishes taps on article rows as a stream. Subclasses supply the data through getSource,
 * getCount and getArticle. getItemCount and getItemViewType turn those counts into adapter
 * positions, and toArticleIndex maps a position back to an article. View types are layout resource
 * ids, so onCreateViewHolder inflates the type directly. Binding an ad row requests an ad unit for
 * sectionId. Binding an article row fills the held views and stores the article, so that a click
 * can push it into clickSubject.
 */
package com.talnora.liputan6.android.ui.article_list.adapters;

import android.net.Uri;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.entity.AdsUnit;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.ui.article_section.factories.ArticleListRecyclerViewLayoutFactory;
import com.talnora.liputan6.android.ui.widget.AdContainerView;
import com.talnora.liputan6.android.v3.util.RxUtils;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;

/**
 * Article list adapter with multiple view types: an ad item follows every ten articles.
 */
public abstract class ArticleListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private boolean hasMore = true;
    private String sectionTitle;
    private boolean showHeader = true;

    /**
     * Package-visible so AdsViewHolder can read it when requesting an ad unit; it is also compared
     * against 188 to hide the source label.
     */
    long sectionId;

    private int listType;

    // Allows clients to register click events
    PublishSubject<Article> clickSubject
        = PublishSubject.create();

    public ArticleListRecyclerViewAdapter(long categoryId, String sectionTitle, int listType) {
        super();
        this.sectionTitle = sectionTitle;
        sectionId = categoryId;
        this.listType = listType;
    }

    protected abstract Object getSource();

    protected abstract int getCount();

    protected abstract Article getArticle(int position);

    // number of ad slots placed among the given number of articles
    public static int getAdCount(int count) {
        // Ads sit only between articles, never at the end: 10 articles give floor(9/10) = 0 ads,
        // 11 give 1 and 21 give 2. For 0 articles, floor(-0.1) = -1 is clamped to 0.
        return (int) Math.max(0, Math.floor((count - 1) / 10.0));
    }

    /**
     * Allow outsiders to observe click event
     *
     * @return a stream of {@link Article} when item is clicked
     */
    public final Observable<Article> observeClicks() {
        // asObservable hides the subject, so callers can subscribe but cannot push items. Because
        // it is a PublishSubject, a subscriber gets only clicks made after it subscribes.
        return clickSubject.asObservable();
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public int getItemCount() {
        // A null source yields no rows. Example: 25 articles plus getAdCount(25) = 2 ads gives 27
        // rows.
        return getSource() == null ? 0 : getCount() + getAdCount(getCount()) + 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // If Ads
        if (viewType == R.layout.inflate_ad) {
            // The ad layout's root view is cast to AdContainerView in AdsViewHolder, so the root
            // must be that type.
            return new AdsViewHolder(this, view);
        } else {
            return new ViewHolder(this, view);
        }
    }

    // maps an adapter position to an article index, skipping the ad slots
    private static int toArticleIndex(int position) {
        // Subtracts the ads before this position: position 9 maps to 9, 11 maps to 10 (one ad at
        // 10), and 22 maps to 20 (ads at 10 and 21).
        return position - (int) Math.floor((position + 1) / 11.0);
    }

    @Override
    public int getItemViewType(int position) {

        // Positions 10, 21, 32 and so on are ads, one after each run of ten articles; this must
        // stay in step with getAdCount and toArticleIndex.
        if ((position + 1) % 11 == 0 && position != 0) {
            return R.layout.inflate_ad;
        } else {
            // The layout factory picks the article row layout from the article, its adapter
            // position and hasMore.
            return ArticleListRecyclerViewLayoutFactory.chooseLayoutId(getArticle(toArticleIndex(position)), position, hasMore);
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemCount() == 0) return;

        // for Ads
        if (holder instanceof AdsViewHolder) {
            // The ad request starts inside an Observable scheduled by RxUtils.applySchedulers. It
            // emits one null item and completes right after starting the request, without waiting
            // for the ad lookup.
            Observable.create(new Observable.OnSubscribe() {
                @Override
                public void call(Object o) {
                    Subscriber<? super Object> subscriber = (Subscriber<? super Object>) o;
                    final AdsViewHolder adsHolder = (AdsViewHolder) holder;
                    // A recycled holder may still show an earlier ad, so the container is cleared
                    // before any new load.
                    adsHolder.adContainer.reset();// reset

                    ApplicationExtensionsKt.getInteractorComponent()
                        .getListAds()
                        .setAdsId(adsHolder.adapter.sectionId)
                        .execute(new Subscriber<AdsUnit>() {
                            @Override
                            public void onCompleted() {
                                // noop
                            }

                            @Override
                            public void onError(Throwable e) {
                                // noop
                            }

                            @Override
                            public void onNext(AdsUnit adsUnit) {
                                // Loads only when the unit id is non-null and non-empty; otherwise
                                // the slot stays empty, and onError leaves it that way too.
                                if (adsUnit.getAdUnitId() != null && !adsUnit.getAdUnitId().isEmpty()) {
                                    adsHolder.adContainer.loadAd(adsUnit.getAdUnitId());
                                }
                            }
                        });

                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            })
                .compose(RxUtils.applySchedulers())
                .subscribe();

            return;
        }

        ViewHolder articleHolder = (ViewHolder) holder;
        // Adapter positions count ad rows, so the position is converted to the index the subclass
        // understands.
        int localPosition = toArticleIndex(position);

        Article article = getArticle(localPosition);

        // Stored so that onClick emits the article currently bound to this recycled holder.
        articleHolder.article = article;
        articleHolder.title.setText(Html.fromHtml(article.getTitle()));

        /* Advertorial label */
        boolean isAdvertorial = article.isAdvertorial();
        // labelText is shared. Advertorials show a blue advertorial label; other articles get red
        // text and the elapsed published date from the block below.
        if (articleHolder.labelText != null) {
            int color;
            if (isAdvertorial) {
                // A recycled label may have been hidden by the date block for an article without a
                // date, so it is made visible again.
                if (articleHolder.labelText.getVisibility() == View.GONE) {
                    articleHolder.labelText.setVisibility(View.VISIBLE);
                }

                color = ContextCompat.getColor(articleHolder.labelText.getContext(), R.color.color_blue);

                articleHolder.labelText.setTextColor(color);
                articleHolder.labelText.setText(R.string.title_advertorial);
            } else {
                color = ContextCompat.getColor(articleHolder.labelText.getContext(), R.color.color_red);

                articleHolder.labelText.setTextColor(color);
            }
        }

        /* Published date */
        if (article.isAdvertorial()) {
            // advertorials keep their label instead of the date
        } else {
            // Each non-advertorial bind sets the visibility explicitly, so a recycled label never
            // shows an advertorial's text.
            if (articleHolder.labelText != null) {
                if (TextUtils.isEmpty(article.getElapsedPublishedDateString())) {
                    articleHolder.labelText.setVisibility(View.GONE);
                } else {
                    articleHolder.labelText.setVisibility(View.VISIBLE);
                    articleHolder.labelText.setText(article.getElapsedPublishedDateString());
                }

            }
        }

        /* Category label */
        if (articleHolder.sourceLabel != null) {
            // Hidden when the title equals "Liputan6" or sectionId is 188. Otherwise, with a null
            // or empty title, its visibility and text are left as they were.
            if ("Liputan6".equals(sectionTitle)
                || 188L == sectionId)
            {
                articleHolder.sourceLabel.setVisibility(View.GONE);
            } else if (sectionTitle != null && !sectionTitle.isEmpty()) {
                articleHolder.sourceLabel.setVisibility(View.VISIBLE);
                articleHolder.sourceLabel.setText(sectionTitle);
            }
        }

        /* Single photo */
        if (article.hasImage()) {
            String url = article.getFirstImageUrl();
            // The image view loads from a URI, so the first image URL is parsed into one.
            articleHolder.image.setImageURI(Uri.parse(url));
        } else {
            // Placeholder for articles without images; it also replaces a recycled holder's
            // earlier picture.
            articleHolder.image.setImageResource(R.drawable.pic_no_image);
        }

        /* Multi photos or Video */
        if (article.isPhotoType() && canShowCount(articleHolder, position)) {
            // The badge shows how many images the article has, for example 5 for a five-image
            // gallery.
            articleHolder.photoCount.setText(String.valueOf(article.getImageList().size()));
            articleHolder.photoCount.setVisibility(View.VISIBLE);
            articleHolder.videoIcon.setVisibility(View.GONE);
        } else if (article.isVideoType() && canShowCount(articleHolder, position)) {
            articleHolder.videoIcon.setVisibility(View.VISIBLE);
            articleHolder.photoCount.setVisibility(View.GONE);
        }

        /* Read indicator */
        if (articleHolder.readIndicator != null) {
            // INVISIBLE keeps the indicator's space in the layout for unread articles, so row
            // contents do not shift.
            articleHolder.readIndicator.setVisibility(article.isRead()
                ? View.VISIBLE
                : View.INVISIBLE);
        }

    }

    /**
     * Photo count and video icon need both views and are never shown on the first item.
     */
    private static boolean canShowCount(ViewHolder holder, int position) {
        // photoCount and videoIcon are optional views, so a row whose layout lacks either gets
        // neither badge.
        return holder.photoCount != null && holder.videoIcon != null
            && position != 0;
    }

    /**
     * Written from its caller (ArticleListRawAdapter.setTopic): whether the list's header row
     * shows. This version of the list has no header row (getItemCount adds none), so the flag
     * is only kept.
     */
    public final void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public final void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public final void setSectionId(long sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * Adsview holder.
     **/
    public static class AdsViewHolder extends RecyclerView.ViewHolder {

        AdContainerView adContainer;

        /**
         * Kept so the ad request reads the adapter's current sectionId at bind time.
         */
        final ArticleListRecyclerViewAdapter adapter;

        public AdsViewHolder(final ArticleListRecyclerViewAdapter adapter, View adsView) {
            super(adsView);
            this.adapter = adapter;
            this.adContainer = (AdContainerView) adsView;
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener {

        ImageView image;
        AppCompatTextView title;
        AppCompatTextView labelText;
        ImageView videoIcon;
        AppCompatTextView photoCount;
        // list of artikel yang sudah dibuka (read)
        View readIndicator;
        // list source
        AppCompatTextView sourceLabel;
        View container;

        Article article;

        final ArticleListRecyclerViewAdapter adapter;

        public ViewHolder(ArticleListRecyclerViewAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            // Fills the view fields through the generated ViewInjector; title and image must exist
            // in every article layout.
            ButterKnife.inject(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            adapter.clickSubject.onNext(article);
        }

    }

}
