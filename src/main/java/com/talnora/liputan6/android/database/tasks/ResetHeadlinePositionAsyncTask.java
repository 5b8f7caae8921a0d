/*
 * Clears stored headline positions through the articles provider, either for the home feed or for
 * one channel's child categories, then hands the same articles to SaveArticlesAsyncTask.
 */
package com.talnora.liputan6.android.database.tasks;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.talnora.liputan6.android.database.providers.ArticlesProvider;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.models.Article;

import java.util.ArrayList;

public class ResetHeadlinePositionAsyncTask extends DataSavingAsyncTask {
    private Uri articlesUri = ArticlesProvider.CONTENT_URI;
    private ArrayList<Article> articles;
    private BusEvents.OnArticlesStored.ApiCallType apiCallType;
    private int position;

    public ResetHeadlinePositionAsyncTask(Context context) {
        super(context);

        setUri(articlesUri);
    }

    @Override
    public final void saveData(Object... params) {
        // params follow UpdateCategoryOldestAndNewestPublishDateAsyncTask's call: articles, call
        // type, position, home flag, child category ids; the first three are kept for
        // onPostExecute.
        articles = (ArrayList<Article>) params[0];
        apiCallType = (BusEvents.OnArticlesStored.ApiCallType) params[1];
        position = (int) params[2];
        boolean isHome = (boolean) params[3];
        ArrayList<Integer> childCategoriesId = (ArrayList<Integer>) params[4];

        Bundle b = null;
        // Only the channel reset gets a bundle; the home reset is sent with null extras, so the
        // child ids are not passed there.
        if (! isHome) {
            b = new Bundle();
            b.putIntegerArrayList("com.talnora.liputan6.android.categories_provider.get_child_categories_id", childCategoriesId);
        }

        getContext().getContentResolver().call(ArticlesProvider.CONTENT_URI, isHome ? "com.talnora.liputan6.android.articles_provider.reset_headline_position_in_home" : "com.talnora.liputan6.android.articles_provider.reset_headline_position_in_channel", null, b);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Saving starts only after the reset call has returned, so the new articles are written
        // after the reset.
        new SaveArticlesAsyncTask(getContext()).execute(articles, apiCallType, position);
    }
}
