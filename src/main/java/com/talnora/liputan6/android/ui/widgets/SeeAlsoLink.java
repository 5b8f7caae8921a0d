package com.talnora.liputan6.android.ui.widgets;

/**
 * Written from its caller (SeeAlsoView.setLinks): one row of a see-also block, an article's title
 * and the slug its click reports.
 */
public class SeeAlsoLink {

    private final String title;
    private final String slug;

    public SeeAlsoLink(String title, String slug) {
        this.title = title;
        this.slug = slug;
    }

    public String getTitle() {
        return title;
    }

    public String getSlug() {
        return slug;
    }
}
