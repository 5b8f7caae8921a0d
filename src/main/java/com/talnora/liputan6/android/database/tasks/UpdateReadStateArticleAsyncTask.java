package com.talnora.liputan6.android.database.tasks;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;

import com.talnora.liputan6.android.database.providers.ArticlesProvider;

/**
 * Written from its caller (ui/article_view/fragments/ArticleViewContainerFragment, which runs it on the thread pool
 * with the opened article's id): marks the stored article as read (the articles table's readState, which
 * models.Article.isRead reads back).
 */
public class UpdateReadStateArticleAsyncTask extends DataSavingAsyncTask {

    public UpdateReadStateArticleAsyncTask(Context context) {
        super(context);

        setUri(ArticlesProvider.CONTENT_URI);
    }

    /**
     * params: the article's id (an Integer).
     */
    @Override
    public final void saveData(Object... params) {
        int articleId = (Integer) params[0];

        ContentValues values = new ContentValues();
        values.put("readState", 1);
        getContext().getContentResolver().update(ContentUris.withAppendedId(ArticlesProvider.CONTENT_URI, articleId), values, null, null);
    }
}
