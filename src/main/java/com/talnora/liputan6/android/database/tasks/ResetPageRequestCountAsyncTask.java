/*
 * Resets the articles provider's page request count, then saves the given articles as a REFRESH,
 * passing the count on as the event position.
 */
package com.talnora.liputan6.android.database.tasks;

import android.content.Context;
import android.net.Uri;

import com.talnora.liputan6.android.database.providers.ArticlesProvider;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.models.Article;

import java.util.ArrayList;

public class ResetPageRequestCountAsyncTask extends DataSavingAsyncTask {
    private Uri articlesUri = ArticlesProvider.CONTENT_URI;
    private ArrayList<Article> articles;
    private int pageRequestCount;

    public ResetPageRequestCountAsyncTask(Context context) {
        super(context);

        setUri(articlesUri);
    }

    @Override
    public final void saveData(Object... params) {
        // params: [0] the article list, [1] the count; both are kept only to start the save task
        // afterwards.
        articles = (ArrayList<Article>) params[0];
        pageRequestCount = (int) params[1];

        getContext().getContentResolver().call(ArticlesProvider.CONTENT_URI, "com.talnora.liputan6.android.articles_provider.reset_page_request_count", null, null);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Chained here rather than run in parallel, so the save begins once the reset call has
        // returned.
        new SaveArticlesAsyncTask(getContext()).execute(articles, BusEvents.OnArticlesStored.ApiCallType.REFRESH, pageRequestCount);
    }
}
