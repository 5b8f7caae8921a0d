/*
 * Controller for the latest-articles list of a category. refresh asks the service for the newest
 * page. loadMore asks for articles older than the oldest publish date stored for the category.
 * Both route their results through one callback, which first clears the article cache if a reset
 * is pending and then hands the articles to an async task that stores them and updates the
 * category's date bounds. createLoader reads the same oldest date and article ids so the cursor
 * matches what has been fetched.
 */
package com.talnora.liputan6.android.controllers;

import android.content.Context;
import androidx.loader.content.CursorLoader;

import com.talnora.liputan6.android.database.tasks.UpdateCategoryOldestAndNewestPublishDateAsyncTask;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.v3.interactor.manager.VideoManager;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ArticleListLatestController extends ArticleListCursorController {
    public ArticleListLatestController(Context context, VideoManager videoManager) {
        super(context, videoManager);
    }

    @Override
    public final CursorLoader createLoader() {
        // Uses the stored oldest publish date together with the category's article ids, which are
        // null for special categories.
        return getCursorLoaderManager().createLatestArticlesLoader(getCategoryId(), getOldestPublishDate(), getArticleIds());
    }

    @Override
    public final void refresh() {
        // A refresh requests a fixed page of 10 articles.
        getPublishingService().getLatestArticles(
                getCategoryId(),
                10,
                createCallback(BusEvents.OnArticlesStored.ApiCallType.REFRESH));
    }

    @Override
    public final void loadMore() {
        // The oldest publish date is read at call time, so each successful page, once stored,
        // moves the next request further back.
        getPublishingService().getOlderArticles(
                getCategoryId(),
                getOldestPublishDate(),
                createCallback(BusEvents.OnArticlesStored.ApiCallType.LOAD_MORE));
    }

    @Override
    public final int getListType() {
        // -2 is also the list type passed to the storage task below, and the section id that
        // ArticleViewContainerController maps to the latest-articles loader.
        return -2;
    }

    @Override
    protected final Callback<List<Article>> createCallback(final BusEvents.OnArticlesStored.ApiCallType type) {
        return new Callback<List<Article>>() {
            @Override
            public void success(List<Article> articles, Response response) {
                // Runs before storing, so a pending cache reset wipes old rows and date bounds
                // before the new page is written. The boolean result is not used.
                clearArticleCache();

                // The task receives the category, the page, list type -2, the category's article
                // ids and whether this was a refresh or a load more.
                new UpdateCategoryOldestAndNewestPublishDateAsyncTask(getAppContext())
                        .execute(
                                getCategoryId(),
                                articles,
                                -2,
                                getArticleIds(),
                                type);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                postApiFailure();
            }
        };
    }

    private long getOldestPublishDate() {
        return getDataManager().getOldestArticlePublishDate(getCategoryId());
    }
}
