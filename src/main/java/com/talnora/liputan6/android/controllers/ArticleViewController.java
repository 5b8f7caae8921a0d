/*
 * Holds the article a reading screen shows, its previous and next neighbours, and a position, all
 * restored from a saved-instance Bundle. It also turns the article's reporter list into a display
 * string. restoreState must run before the getters, which otherwise return null and 0.
 */
package com.talnora.liputan6.android.controllers;

import android.content.Context;
import android.os.Bundle;

import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.ProfileApiResponse;

import java.util.List;

public class ArticleViewController extends BaseController {
    private Article article;
    private Article previousArticle;
    private Article nextArticle;
    private int position;

    public ArticleViewController(Context c) {
        super(c);
    }

    /**
     * Reads each value under its own fixed key. A key absent from the bundle gives null for an
     * article and 0 for the position.
     */
    public final void restoreState(Bundle savedInstanceState) {
        article = savedInstanceState.getParcelable("bka");
        previousArticle = savedInstanceState.getParcelable("bkpa");
        nextArticle = savedInstanceState.getParcelable("bkna");
        position = savedInstanceState.getInt("bksi");
    }

    public final int getPosition() {
        return position;
    }

    public final Article getArticle() {
        return article;
    }

    public final Article getPreviousArticle() {
        return previousArticle;
    }

    public final Article getNextArticle() {
        return nextArticle;
    }

    /**
     * Give reporter list name from article model
     *
     * @return Comma-separated reporter names
     */
    public final String getReporterNames() {
        // An empty reporter list yields a fixed default label. Otherwise each name is trimmed and
        // joined with comma-space, so reporters " A " and "B" give "A, B".
        boolean reporterExist = article.getReporterList().size() > 0;

        if (!reporterExist) {
            return "Liputan6";
        } else {
            List<ProfileApiResponse> reporters = article.getReporterList();
            if (reporters.size() == 0)
                return "";

            StringBuilder sb = new StringBuilder();
            for (ProfileApiResponse reporter : reporters) {
                if (sb.length() > 0) {
                    sb.append(", ");
                }
                sb.append(reporter.getName().trim());
            }
            return sb.toString();
        }
    }
}
