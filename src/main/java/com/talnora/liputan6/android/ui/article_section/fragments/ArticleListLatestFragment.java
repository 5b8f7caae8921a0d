/*
 * Supplies the "Latest" section of the cursor-backed article list: its loader id, its section
 * name, and a controller built over the app-wide article repository.
 */
package com.talnora.liputan6.android.ui.article_section.fragments;

import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.controllers.ArticleListController;
import com.talnora.liputan6.android.controllers.ArticleListLatestController;
import com.talnora.liputan6.android.ui.article_list.fragments.ArticleListCursorFragment;

public class ArticleListLatestFragment extends ArticleListCursorFragment {

    @Override
    protected final int getLoaderId() {
        // The popular section returns 3333, so the two sections ask for different loader ids.
        return 2222;
    }

    @Override
    public final String getSectionName() {
        return "Latest";
    }

    @Override
    protected final ArticleListController createController() {
        return new ArticleListLatestController(getContext(),
                PublishingApp.getInstance().getAppComponent().articleRepository());
    }
}
