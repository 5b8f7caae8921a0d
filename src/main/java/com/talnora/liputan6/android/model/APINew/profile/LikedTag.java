/*
 * Maps one tag record from the tag_id, tag_name, tag_like and tag_photos JSON keys through Gson.
 * Its getters and setters read and replace each field directly.
 */
package com.talnora.liputan6.android.model.APINew.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LikedTag {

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
     * A missing tag_photos key leaves this null; an empty JSON array gives an empty list.
     */
    @SerializedName("tag_photos")
    @Expose
    private List<TagPhoto> tagPhotos = null;

    /**
     * This is the only constructor, so Gson bypasses it and sets the fields straight from the
     * JSON.
     */
    public LikedTag(Integer tagId, String tagName, Integer tagLike, List<TagPhoto> tagPhotos) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.tagLike = tagLike;
        this.tagPhotos = tagPhotos;
    }

    public Integer getTagId() {
        return tagId;
    }

    public void setTagId(Integer tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Integer getTagLike() {
        return tagLike;
    }

    public void setTagLike(Integer tagLike) {
        this.tagLike = tagLike;
    }

    public List<TagPhoto> getTagPhotos() {
        return tagPhotos;
    }

    public void setTagPhotos(List<TagPhoto> tagPhotos) {
        this.tagPhotos = tagPhotos;
    }

}
