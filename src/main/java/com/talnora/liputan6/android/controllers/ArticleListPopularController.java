/*
 * Controller for the popular-articles list of a category. refresh fetches a single page of 20, and
 * loadMore does nothing. A successful fetch first clears the article cache if a reset is pending,
 * then passes the articles and list type -3 to ResetPageRequestCountAsyncTask. A failure posts an
 * API failure event tagged -3.
 */
package com.talnora.liputan6.android.controllers;

import android.content.Context;
import androidx.loader.content.CursorLoader;

import com.talnora.liputan6.android.database.tasks.ResetPageRequestCountAsyncTask;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.v3.interactor.manager.VideoManager;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ArticleListPopularController extends ArticleListCursorController {
    public ArticleListPopularController(Context context, VideoManager videoManager) {
        super(context, videoManager);
    }

    @Override
    public final CursorLoader createLoader() {
        // Unlike the latest list, the loader takes no publish date bound, only the category and
        // its article ids.
        return getCursorLoaderManager().createPopularArticlesLoader(getCategoryId(), getArticleIds());
    }

    @Override
    public final void refresh() {
        // The page size here is 20, against 10 for the latest list.
        getPublishingService().getPopularArticles(
                getCategoryId(),
                20,
                createCallback(BusEvents.OnArticlesStored.ApiCallType.REFRESH));
    }

    @Override
    public final void loadMore() {
        // Popular articles do not support loading more.
    }

    @Override
    public final int getListType() {
        // -3 matches the section id that ArticleViewContainerController maps to the
        // popular-articles loader.
        return -3;
    }

    @Override
    protected final Callback<List<Article>> createCallback(final BusEvents.OnArticlesStored.ApiCallType type) {
        return new Callback<List<Article>>() {
            @Override
            public void success(List<Article> articles, Response response) {
                // The cache is cleared before the task runs, so the reset happens before the new
                // popular list is handed on.
                clearArticleCache();

                new ResetPageRequestCountAsyncTask(getAppContext()).execute(articles, -3);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                postApiFailure();
            }
        };
    }
}
