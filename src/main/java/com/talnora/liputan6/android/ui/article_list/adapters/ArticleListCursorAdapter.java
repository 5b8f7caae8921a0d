/*
 * Feeds the article list from a database cursor: each position is read by moving the shared cursor
 * to that row and building an article from it. The cursor is supplied later through swapCursor, so
 * it is null until then.
 */
package com.talnora.liputan6.android.ui.article_list.adapters;

import android.database.Cursor;

import com.talnora.liputan6.android.models.Article;

public class ArticleListCursorAdapter extends ArticleListRecyclerViewAdapter {
    private Cursor cursor;

    public ArticleListCursorAdapter(long categoryId, String categoryName, int calledFrom) {
        super(categoryId, categoryName, calledFrom);
    }

    @Override
    protected final Object getSource() {
        return cursor;
    }

    @Override
    protected final int getCount() {
        return cursor.getCount();
    }

    @Override
    public final Article getArticle(int position) {
        // Moving the one shared cursor means each call changes the position any other reader sees.
        cursor.moveToPosition(position);
        return new Article(cursor);
    }

    public final void swapCursor(Cursor data) {
        cursor = data;
        if (cursor != null) {
            // A null cursor is stored as is, and the list is still told to redraw.
            cursor.moveToFirst();
        }
        notifyDataSetChanged();
    }
}
