package com.talnora.liputan6.android.ui.article_view.adapters;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewPhotoFragment;
import com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewTextFragment;
import com.talnora.liputan6.android.ui.article_view.fragments.ArticleViewVideoFragment;

/**
 * Written from its caller (ui/article_view/fragments/ArticleViewContainerFragment): the article
 * pager's pages, one per row of the container's article cursor. Each page is the article screen of
 * its type (photo, video, else text) and gets, as ArticleViewController.restoreState and the pages
 * read them, the article ("bka"), its neighbours in the cursor ("bkpa", "bkna"), the section id
 * ("bksi"), the deep-link address as the article's address ("bkau") and whether the articles were
 * opened from a push ("bkfp", the container's restored flag).
 */
public class ArticleViewContainerViewPagerAdapter extends FragmentStatePagerAdapter {

    private final int sectionId;
    private Cursor cursor;
    private String uri;
    private boolean restored;

    public ArticleViewContainerViewPagerAdapter(FragmentManager fm, int sectionId) {
        super(fm);
        this.sectionId = sectionId;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    public final void setRestored(boolean restored) {
        this.restored = restored;
    }

    /**
     * Shows the rows of a new cursor (null: none); pages already made are made again.
     */
    public final void swapCursor(Cursor cursor) {
        if (this.cursor == cursor) {
            return;
        }
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    /**
     * The article of a row, or null when there is no cursor or no such row.
     */
    public final Article getArticle(int position) {
        if (cursor == null || cursor.isClosed() || position < 0 || !cursor.moveToPosition(position)) {
            return null;
        }
        return new Article(cursor);
    }

    @Override
    public Fragment getItem(int position) {
        Article article = getArticle(position);

        Fragment fragment;
        if (article != null && article.isPhotoType()) {
            fragment = new ArticleViewPhotoFragment();
        } else if (article != null && article.isVideoType()) {
            fragment = new ArticleViewVideoFragment();
        } else {
            fragment = new ArticleViewTextFragment();
        }

        Bundle args = new Bundle();
        args.putParcelable("bka", article);
        args.putParcelable("bkpa", getArticle(position - 1));
        args.putParcelable("bkna", getArticle(position + 1));
        args.putInt("bksi", sectionId);
        args.putString("bkau", uri);
        args.putBoolean("bkfp", restored);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return cursor == null || cursor.isClosed() ? 0 : cursor.getCount();
    }

    @Override
    public int getItemPosition(Object object) {
        // after a new cursor the rows may be other articles
        return POSITION_NONE;
    }
}
