/*
 * Holds one publisher record that Gson reads from publisher_id, publisher_name, publisher_like and
 * publisher_photos, plus a checkTag flag with no JSON mapping. The no-argument constructor lets
 * Gson create instances through it, so field initializers run and checkTag starts false.
 */
package com.talnora.liputan6.android.model.APINew.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LikedPublisher implements Serializable {

    @SerializedName("publisher_id")
    @Expose
    private Integer publisherId;
    @SerializedName("publisher_name")
    @Expose
    private String publisherName;
    @SerializedName("publisher_like")
    @Expose
    private Integer publisherLike;
    @SerializedName("publisher_photos")
    @Expose
    private List<TagPhoto> publisherPhotos = null;

    private boolean checkTag;

    /**
     * Gson uses this constructor when parsing, so publisherPhotos starts as null and stays null if
     * the key is absent.
     */
    public LikedPublisher() {
    }

    public LikedPublisher(Integer publisherId, String publisherName, Integer publisherLike, List<TagPhoto> publisherPhotos, boolean checkTag) {
        this.publisherId = publisherId;
        this.publisherName = publisherName;
        this.publisherLike = publisherLike;
        this.publisherPhotos = publisherPhotos;
        this.checkTag = checkTag;
    }

    public Integer getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(Integer publisherId) {
        this.publisherId = publisherId;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public Integer getPublisherLike() {
        return publisherLike;
    }

    public void setPublisherLike(Integer publisherLike) {
        this.publisherLike = publisherLike;
    }

    public List<TagPhoto> getPublisherPhotos() {
        return publisherPhotos;
    }

    public void setPublisherPhotos(List<TagPhoto> publisherPhotos) {
        this.publisherPhotos = publisherPhotos;
    }

    public boolean isCheckTag() {
        return checkTag;
    }

    public void setCheckTag(boolean checkTag) {
        this.checkTag = checkTag;
    }
}
