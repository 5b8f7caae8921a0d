/*
 * Holds one tag entry that Gson parses from the tag_* keys, plus a url_tag value that has no JSON
 * mapping annotations. Boxed fields stay null when their key is absent. There is no no-argument
 * constructor, so Gson skips the field initializers.
 */
package com.talnora.liputan6.android.model.APINew.magazine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.model.APINew.profile.TagPhoto;

import java.io.Serializable;
import java.util.List;

public class DataTag implements Serializable {

    String url_tag;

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
     * Boolean rather than boolean, so a missing key reads as null, and unboxing it in a condition
     * throws NullPointerException.
     */
    @SerializedName("tag_user_liked")
    @Expose
    private Boolean tagUserLiked;

    @SerializedName("tag_photos")
    @Expose
    private List<TagPhoto> tagPhotos = null;

    /**
     * The argument order differs from the field order, with url_tag coming last.
     */
    public DataTag(Integer tagId, String tagName, Integer tagLike, Boolean tagUserLiked, List<TagPhoto> tagPhotos, String url_tag) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.tagLike = tagLike;
        this.tagUserLiked = tagUserLiked;
        this.tagPhotos = tagPhotos;
        this.url_tag = url_tag;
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

    public Boolean getTagUserLiked() {
        return tagUserLiked;
    }

    public void setTagUserLiked(Boolean tagUserLiked) {
        this.tagUserLiked = tagUserLiked;
    }

    public List<TagPhoto> getTagPhotos() {
        return tagPhotos;
    }

    public void setTagPhotos(List<TagPhoto> tagPhotos) {
        this.tagPhotos = tagPhotos;
    }

    public String getUrl_tag() {
        return url_tag;
    }

    public void setUrl_tag(String url_tag) {
        this.url_tag = url_tag;
    }
}
