/*
 * Updates a category's stored oldest and newest article publish dates from a freshly fetched
 * batch, then continues the save chain. It reads the stored pair through a categories provider
 * call and picks the new values case by case. It writes them in a transaction, inserting the
 * category row if the update touched none. Afterwards, LOAD_MORE batches and position -2 go
 * straight to SaveArticlesAsyncTask; all others go through ResetHeadlinePositionAsyncTask first.
 */
package com.talnora.liputan6.android.database.tasks;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;

import com.talnora.liputan6.android.database.providers.ArticlesProvider;
import com.talnora.liputan6.android.database.providers.CategoriesProvider;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;

import java.util.ArrayList;
import java.util.List;

public class UpdateCategoryOldestAndNewestPublishDateAsyncTask extends DataSavingAsyncTask {
    private Uri categoriesUri = CategoriesProvider.CONTENT_URI;
    private boolean isHeadlineReset;
    private ArrayList<Article> articles;
    private int position;
    private ArrayList<Integer> childCategoryIds;
    private BusEvents.OnArticlesStored.ApiCallType apiCallType;

    public UpdateCategoryOldestAndNewestPublishDateAsyncTask(Context context) {
        super(context);

        setUri(CategoriesProvider.CONTENT_URI);
    }

    @Override
    public final void saveData(Object... params) {
        int categoryId = (int) params[0];
        articles = (ArrayList<Article>) params[1];
        position = (int) params[2];
        childCategoryIds = (ArrayList<Integer>) params[3];
        apiCallType = (BusEvents.OnArticlesStored.ApiCallType) params[4];

        // Whether this is the home category later decides which headline reset is run.
        isHeadlineReset = CategoryApiResponse.isHomeCategory(categoryId);

        // newestPublishDate comes from the last article and oldestPublishDateInThisChunk from the
        // first non-headline one; the comparisons below use these two values as named.
        Long newestPublishDate = articles.get(articles.size() - 1).getPublishDate();
        Long oldestPublishDateInThisChunk
                = articles.get(getFirstPositionOfNonHeadline(articles)).getPublishDate();

        Bundle bundle = new Bundle();
        bundle.putInt(BaseColumns._ID, categoryId);
        Bundle b = getContext().getContentResolver().call(categoriesUri, "com.talnora.liputan6.android.categories_provider.get_category_publish_date", null, bundle);
        long dbOldestPublishDate = b.getLong("oldestArticlePublishDate");
        long dbNewestPublishDate = b.getLong("newestArticlePublishDate");

        ContentValues cv = new ContentValues();
        // The batch lies above the stored range. E.g. stored 100..400, with the batch's first
        // non-headline date at 500 and last date at 300: 500 > 400 takes this branch.
        if (oldestPublishDateInThisChunk > dbNewestPublishDate) {
            // When the stored oldest is not Long.MAX_VALUE, it is kept unless the provider's
            // publishDate for the child categories is below the batch's last date; e.g. 250 < 300
            // stores 300 as oldest and 500 as newest.
            if (dbOldestPublishDate != Long.MAX_VALUE) {
                Bundle b1 = new Bundle();
                b1.putIntegerArrayList("com.talnora.liputan6.android.categories_provider.get_child_categories_id", childCategoryIds);
                long dbNewestArticleId = getContext().getContentResolver().call(ArticlesProvider.CONTENT_URI,
                        "com.talnora.liputan6.android.articles_provider.get_newest_article_id_in_category", null, b1)
                        .getLong("publishDate");

                if (dbNewestArticleId < newestPublishDate) {
                    cv.put("oldestArticlePublishDate", newestPublishDate);
                } else {
                    cv.put("oldestArticlePublishDate", dbOldestPublishDate);
                }
            } else {
                cv.put("oldestArticlePublishDate", newestPublishDate);
            }

            cv.put("newestArticlePublishDate", oldestPublishDateInThisChunk);
        } else if (dbOldestPublishDate > newestPublishDate) {
            cv.put("oldestArticlePublishDate", newestPublishDate);
            cv.put("newestArticlePublishDate", dbNewestPublishDate);
        } else {
            return;
        }

        // Begin, successful and end follow DataSavingAsyncTask's order; the end in finally rolls
        // back when the update or insert throws.
        beginTransaction2();
        try {
            Uri uri = ContentUris.withAppendedId(categoriesUri, categoryId);

            if (getContext().getContentResolver().update(uri, cv, BaseColumns._ID, null) <= 0) {
                cv.put(BaseColumns._ID, categoryId);
                getContext().getContentResolver().insert(categoriesUri, cv);
            }

            setTransactionSuccessful2();
        } finally {
            endTransaction2();
        }
    }

    // Index of the first article that is not a headline
    private static int getFirstPositionOfNonHeadline(List<Article> articles) {
        int i;
        for (i = 0; i < articles.size() && articles.get(i).isHeadline(); i++) {}
        return i;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        if (apiCallType == BusEvents.OnArticlesStored.ApiCallType.LOAD_MORE
                || position == -2) {
            new SaveArticlesAsyncTask(getContext()).execute(articles, apiCallType, position);
        } else {
            new ResetHeadlinePositionAsyncTask(getContext()).execute(articles, apiCallType,
                    position, isHeadlineReset, childCategoryIds);
        }
    }
}
