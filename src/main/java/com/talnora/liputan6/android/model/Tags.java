package com.talnora.liputan6.android.model;

/**
 * A curated tag of the home tab: its display name and slug.
 */
public class Tags {

    String name;
    String slug;

    public Tags(String name, String slug) {
        this.name = name;
        this.slug = slug;
    }

    public String getName() {
        return name;
    }
}
