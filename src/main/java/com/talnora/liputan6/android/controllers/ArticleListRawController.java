package com.talnora.liputan6.android.controllers;

import android.content.Context;

import com.talnora.liputan6.android.v3.interactor.manager.VideoManager;

/**
 * Written from its subclass (ArticleListTagController) and callers (ArticleListRawFragment,
 * TagResultFragment): an article list whose articles come in the stored events themselves, not
 * through a CursorLoader. The fragment loads the first page, then the next pages while it has more.
 */
public abstract class ArticleListRawController extends ArticleListController {

    public ArticleListRawController(Context context, VideoManager videoManager) {
        super(context, videoManager);
    }

    public final void loadArticles() {
        refresh();
    }

    public final void loadNextPage() {
        loadMore();
    }

    public final boolean hasMore() {
        return getHasMore();
    }
}
