package com.talnora.liputan6.android.v3.interactor.manager;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.database.DatabaseHelper;
import com.talnora.liputan6.android.table.HistoryTable;

import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Written from its caller (ui/article_list's BaseArticleListFragment, which hands it the ids of a list's articles once
 * they are stored): storing a list writes its articles' rows anew, so those the reader has opened (the history table)
 * are marked read again (the articles table's readState, which the lists show).
 */
public class ArticleManager {

    private final DatabaseHelper databaseHelper;

    public ArticleManager(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /** Emits how many of the articles are in the history, now marked read. */
    public Observable<Integer> updateArticles(final List<Integer> articleIds) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                SQLiteDatabase db = databaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("readState", 1);
                int marked = 0;
                for (Integer articleId : articleIds) {
                    marked += db.update("articles", values, "_id = ? AND _id IN (SELECT "
                            + HistoryTable.Columns.columnArticleId + " FROM " + HistoryTable.tableName + " WHERE "
                            + HistoryTable.Columns.columnIsDeleted + " = 0)", new String[] {String.valueOf(articleId)});
                }
                return marked;
            }
        });
    }
}
