package com.talnora.liputan6.android.etc;

import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.tracker.provider.AnalyticConstant;

/**
 * Written from its callers, with the member the built ones use (gtm/GtmManager): article helpers.
 */
public final class ArticleUtil {

    private ArticleUtil() {
    }

    /**
     * The article's screen name in the analytics, as the trackers name a read screen ("[Read] - category - title",
     * advertorials marked "ADV"); null without an article. The callers' second argument (a category id or the
     * article's place) does not change it.
     */
    public static String buildAnalyticsLabel(Article article, int categoryId) {
        if (article == null) {
            return null;
        }
        String label = AnalyticConstant.READ_SCREEN_PREFIX + " - " + article.getCategoryName() + " - " + article.getTitle();
        return article.isAdvertorial() ? label + " - ADV" : label;
    }
}
