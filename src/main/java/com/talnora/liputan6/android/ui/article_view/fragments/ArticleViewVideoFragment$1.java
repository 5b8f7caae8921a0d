package com.talnora.liputan6.android.ui.article_view.fragments;

import android.view.View;

/**
 * Written from its caller (ArticleViewVideoFragment.setupViews, the header image's click listener): a tap on the
 * header starts the article's first video (ArticleViewVideoFragment.startVideo).
 */
final class ArticleViewVideoFragment$1 implements View.OnClickListener {
    final ArticleViewVideoFragment fragment;

    ArticleViewVideoFragment$1(ArticleViewVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ArticleViewVideoFragment.startVideo(fragment);
    }
}
