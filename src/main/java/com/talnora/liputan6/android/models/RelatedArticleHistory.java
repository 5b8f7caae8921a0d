package com.talnora.liputan6.android.models;

import java.util.ArrayList;

/**
 * One step back in the article viewer's related-article history: the article that was shown and
 * the related ids it was shown with.
 */
public class RelatedArticleHistory {

    private int currentArticleId;

    private ArrayList<Integer> relatedArticleIds;

    public RelatedArticleHistory(int currentArticleId, ArrayList<Integer> relatedArticleIds) {
        this.currentArticleId = currentArticleId;
        this.relatedArticleIds = relatedArticleIds;
    }

    public int getCurrentArticleId() {
        return currentArticleId;
    }

    public ArrayList<Integer> getRelatedArticleIds() {
        return relatedArticleIds;
    }
}
