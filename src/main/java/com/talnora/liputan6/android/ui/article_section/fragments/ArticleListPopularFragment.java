/*
 * Supplies the "Popular" section of the cursor-backed article list: its loader id, its section
 * name, and a controller built over the app-wide article repository.
 */
package com.talnora.liputan6.android.ui.article_section.fragments;

import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.controllers.ArticleListController;
import com.talnora.liputan6.android.controllers.ArticleListPopularController;
import com.talnora.liputan6.android.ui.article_list.fragments.ArticleListCursorFragment;

public class ArticleListPopularFragment extends ArticleListCursorFragment {

    @Override
    protected final int getLoaderId() {
        // The latest section returns 2222, so the two sections ask for different loader ids.
        return 3333;
    }

    @Override
    public final String getSectionName() {
        return "Popular";
    }

    @Override
    protected final ArticleListController createController() {
        return new ArticleListPopularController(getContext(),
                PublishingApp.getInstance().getAppComponent().articleRepository());
    }
}
