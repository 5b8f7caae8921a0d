/*
 * A tag as Gson reads it, with tag_id and tag_name. It is Serializable, so it can be passed in a
 * Bundle or Intent extra.
 */
package com.talnora.liputan6.android.model.APINew.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryTag implements Serializable {

    @SerializedName("tag_id")
    @Expose
    private Integer tagId;
    @SerializedName("tag_name")
    @Expose
    private String tagName;

    /**
     * Sets both fields directly; either may be null, as Gson would also leave them when a key is
     * missing.
     */
    public CategoryTag(Integer tagId, String tagName) {
        this.tagId = tagId;
        this.tagName = tagName;
    }

}
