package com.talnora.liputan6.android.ui.tag_result.fragments;

import com.talnora.liputan6.android.entity.ArticleType;
import com.talnora.liputan6.android.models.Article;

import rx.functions.Action1;

/**
 * Tracks a clicked top article by its type and the tag slug.
 */
class TagResultFragment$2 implements Action1 {

    final TagResultFragment fragment;

    TagResultFragment$2(TagResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object event) {
        Article topArticle = (Article) event;
        // A type with no matching ArticleType value is tracked as TEXT.
        ArticleType type = ArticleType.TEXT;
        try {
            for (ArticleType articleType : ArticleType.values()) {
                if (articleType.getValue().equals(topArticle.getType())) {
                    type = articleType;
                    break;
                }
            }
        } catch (IllegalArgumentException e) {
            // ignore
        }
        String tagSlug = "";
        // With no controller or no tag, the slug stays empty instead of failing.
        if (fragment.getTagController() != null && fragment.getTagController().getTag() != null) {
            tagSlug = fragment.getTagController().getTag().getSlug();
        }
        fragment.smartTopicTracker.trackTopicArticleTap(type, tagSlug);
    }
}
