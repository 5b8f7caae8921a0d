/*
 * Controller for the article list of a tag or topic. loadArguments must run first, because it
 * builds the tag whose slug every request uses. refresh calls the topic endpoint, which may return
 * a topic; it records a topic or tag view and stores the articles. loadMore pages by tag, asking
 * for articles older than the last publish date seen. Both paths keep that date in
 * oldestPublishDate and end in storeArticles, which saves the articles and then posts
 * OnArticlesStored with list type -7 on the main thread.
 */
package com.talnora.liputan6.android.controllers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.talnora.liputan6.android.adapter.storage.ArticleStorageImpl;
import com.talnora.liputan6.android.converter.ModelConverterKt;
import com.talnora.liputan6.android.database.DatabaseHelper;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.injection.component.InteractorComponent;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.models.Tag;
import com.talnora.liputan6.android.models.TopicContent;
import com.talnora.liputan6.android.v3.interactor.manager.VideoManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ArticleListTagController extends ArticleListRawController {
    InteractorComponent interactorComponent;
    TopicContent.Topic topic;
    Tag tag;
    /**
     * Starts at Long.MAX_VALUE, so a loadMore before any page has arrived asks for articles older
     * than the largest possible date, which is no bound at all.
     */
    long oldestPublishDate = Long.MAX_VALUE;

    private final int pageSize = 10;
    /**
     * Stays null unless the bundle holds a Long under the pinned article key.
     */
    private Long pinnedArticleId;

    public ArticleListTagController(Context context, VideoManager videoManager) {
        super(context, videoManager);

        this.interactorComponent = ApplicationExtensionsKt.getInteractorComponent();
    }

    @Override
    public final void refresh() {
        // A refresh is stored as a load more, so storeArticles always sets hasMore from whether
        // the returned list is empty.
        final BusEvents.OnArticlesStored.ApiCallType type = BusEvents.OnArticlesStored.ApiCallType.LOAD_MORE;
        // tag is null until loadArguments runs; calling this earlier throws a NullPointerException
        // here.
        getPublishingService().getArticlesByTopic(this.tag.getSlug(), this.pinnedArticleId)
                .subscribe(new Action1<TopicContent>() {
                    @Override
                    public void call(TopicContent topicContent) {
                        List<Article> articleList = topicContent.getArticles();
                        topic = topicContent.getTopic();
                        // A returned topic is tracked as a topic view, using an empty slug if
                        // there is no tag. Otherwise a tag view is tracked with the tag's slug.
                        if (topic != null) {
                            String slug = tag != null ? tag.getSlug() : "";
                            interactorComponent.getTopicInteractor().trackTopicView(slug);
                        } else {
                            interactorComponent.getTagInteractor().trackTagView(tag.getSlug());
                        }

                        if (articleList != null && articleList.size() != 0) {
                            // The last article's date becomes the bound for the next loadMore. A
                            // null or empty list leaves the previous bound unchanged.
                            oldestPublishDate = articleList.get(articleList.size() - 1).getPublishDate();
                        }

                        storeArticles(articleList, type == BusEvents.OnArticlesStored.ApiCallType.LOAD_MORE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        postApiFailure();
                    }
                });
    }

    @Override
    public final void loadMore() {
        // The bound is read once, so the request uses the value as it was at call time.
        long oldestPublishDate = this.oldestPublishDate;
        getPublishingService().getArticlesByTag(
                this.tag.getSlug(),
                pageSize,
                oldestPublishDate,
                createCallback(BusEvents.OnArticlesStored.ApiCallType.LOAD_MORE));
    }

    @Override
    public final int getListType() {
        // -7 is also the list type posted in storeArticles, and ArticleViewContainerController
        // treats section -7 as loading a single article.
        return -7;
    }

    public final TopicContent.Topic getTopic() {
        return this.topic;
    }

    @Override
    protected final Callback<List<Article>> createCallback(final BusEvents.OnArticlesStored.ApiCallType type) {
        return new Callback<List<Article>>() {
            @Override
            public void success(List<Article> articles, Response response) {
                // Same rule as in refresh. For example, a page whose last item has date 1000 makes
                // the next loadMore ask for articles older than 1000. An empty page keeps the old
                // bound.
                if (articles != null && articles.size() != 0) {
                    ArticleListTagController.this.oldestPublishDate = articles.get(articles.size() - 1).getPublishDate();
                }

                storeArticles(articles, type == BusEvents.OnArticlesStored.ApiCallType.LOAD_MORE);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                postApiFailure();
            }
        };
    }

    /**
     * A null bundle still produces a Tag, with a null name and a null slug.
     */
    public final void loadArguments(Bundle bundle) {
        String tagName = null;
        String tagSlug = null;
        if (bundle != null) {
            tagName = bundle.getString("com.talnora.liputan6.android.bundle_tag_name");
            tagSlug = bundle.getString("com.talnora.liputan6.android.bundle_tag_slug");
            // Bundle.getLong returns 0 for a missing or non-Long value. The instanceof check keeps
            // that 0 out of pinnedArticleId, so it stays as it was.
            if (bundle.get("com.talnora.liputan6.android.bundle_tag_pinned_article_id") instanceof Long) {
                this.pinnedArticleId = bundle.getLong("com.talnora.liputan6.android.bundle_tag_pinned_article_id");
            }
        }

        this.tag = new Tag();
        this.tag.setName(tagName);
        this.tag.setSlug(tagSlug);
    }

    public final Tag getTag() {
        return this.tag;
    }

    /**
     * Converts the articles to storage models, saves them, and switches to the main thread before
     * posting the stored event.
     */
    private void storeArticles(final List<Article> articles, final boolean loadMore) {
        SQLiteDatabase database = DatabaseHelper.getInstance(getContext()).getWritableDatabase();
        new ArticleStorageImpl(database)
                .saveNonHeadlineArticles(ModelConverterKt.toStorageModels(articles))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        BusEvents.OnArticlesStored busEvent = new BusEvents.OnArticlesStored();
                        // hasMore is set only for load-more calls: an empty page sets it to false,
                        // and any non-empty page sets it to true.
                        if (loadMore) {
                            busEvent.setHasMore(!articles.isEmpty());
                        }
                        busEvent.setArticles(articles);
                        busEvent.setListType(-7);
                        EventBus.getDefault().post(busEvent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A storage error is reported the same way as a network failure, with id
                        // -7.
                        postApiFailure();
                    }
                });
    }
}
