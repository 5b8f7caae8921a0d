/*
 * Picks the row layout resource for an article in a list from its position and type, so a list
 * adapter can inflate the matching row view.
 */
package com.talnora.liputan6.android.ui.article_section.factories;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.models.Article;

public class ArticleListRecyclerViewLayoutFactory {

    public static int chooseLayoutId(final Article article, int position, boolean withBreakingNews) {
        int layoutId = R.layout.item_article_list_text;
        // With breaking news on, row 0 always gets the breaking-news layout whatever the article's
        // type; an article that is neither gallery nor text keeps the default text layout.
        if (withBreakingNews && position == 0) {
            layoutId = R.layout.item_article_list_breaking_news;
        } else {
            if (article.isGalleryType()) {
                layoutId = R.layout.item_article_list_gallery;
            } else if (article.isTextType()) {
                layoutId = R.layout.item_article_list_text;
            }
        }
        return layoutId;
    }
}
