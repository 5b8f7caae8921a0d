/*
 * Models one tag with its id, name, like count and whether the current user liked it, mapped by
 * Gson from the keys in each @SerializedName with plain accessors.
 */
package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Tags implements Serializable {

    @SerializedName("tag_id")
    @Expose
    private Integer tagId;
    @SerializedName("tag_name")
    @Expose
    private String tagName;
    @SerializedName("tag_like")
    @Expose
    private Integer tagLike;
    /**
     * Typed Boolean, unlike the Object used for the matching key in Category, so a JSON number at
     * this key makes Gson parsing fail. A missing or null value stays null, and unboxing it in a
     * condition throws NullPointerException.
     */
    @SerializedName("tag_user_liked")
    @Expose
    private Boolean tagUserLiked;

    /**
     *
     * @return
     * The tagId
     */
    public Integer getTagId() {
        return tagId;
    }

    /**
     *
     * @param tagId
     * The tag_id
     */
    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    /**
     *
     * @return
     * The tagName
     */
    public String getTagName() {
        return tagName;
    }

    /**
     *
     * @param tagName
     * The tag_name
     */
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     *
     * @return
     * The tagLike
     */
    public Integer getTagLike() {
        return tagLike;
    }

    /**
     *
     * @param tagLike
     * The tag_like
     */
    public void setTagLike(Integer tagLike) {
        this.tagLike = tagLike;
    }

    /**
     *
     * @return
     * The tagUserLiked
     */
    public Boolean getTagUserLiked() {
        return tagUserLiked;
    }

    /**
     *
     * @param tagUserLiked
     * The tag_user_liked
     */
    public void setTagUserLiked(Boolean tagUserLiked) {
        this.tagUserLiked = tagUserLiked;
    }

}
