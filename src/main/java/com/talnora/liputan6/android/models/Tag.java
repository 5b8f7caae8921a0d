package com.talnora.liputan6.android.models;

import com.google.gson.annotations.SerializedName;

/**
 * A tag as the API sends it (an article's tags, the trending tags): its id, name and slug. The tag
 * list screen also builds one from its arguments.
 */
public class Tag {

    @SerializedName("id")
    private long id;

    @SerializedName("name")
    private String name;

    @SerializedName("slug")
    private String slug;

    public Tag() { /* Do Nothing */ }

    /** A tag as the tag table keeps it (models/Article's row). */
    Tag(long id, String name, String slug) {
        this.id = id;
        this.name = name;
        this.slug = slug;
    }

    /**
     * The tag's key in the tag table (converter/ModelConverter).
     */
    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }
}
