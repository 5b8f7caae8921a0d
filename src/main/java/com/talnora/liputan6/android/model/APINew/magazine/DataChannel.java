/*
 * Holds one publisher entry that Gson reads from the JSON keys named in each annotation, plus a
 * url_tag value that the mapping annotations do not cover. Every field is a boxed type or a
 * reference, so an absent key leaves null rather than zero or false. There is no no-argument
 * constructor, so Gson allocates instances without running field initializers and fills only the
 * annotated keys it finds.
 */
package com.talnora.liputan6.android.model.APINew.magazine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.model.APINew.profile.TagPhoto;

import java.io.Serializable;
import java.util.List;

public class DataChannel implements Serializable {

    String url_tag;

    @SerializedName("publisher_id")
    @Expose
    private Integer publisherId;
    @SerializedName("publisher_name")
    @Expose
    private String publisherName;

    @SerializedName("publisher_website")
    @Expose
    private String publisherWebsite;


    /**
     * Typed as Object, so Gson picks the runtime type from the JSON: an object becomes a map, an
     * array a list, a number a Double and text a String.
     */
    @SerializedName("publisher_location")
    @Expose
    private Object publisherLocation;
    @SerializedName("publisher_logo")
    @Expose
    private String publisherLogo;


    @SerializedName("publisher_like")
    @Expose
    private Integer publisherLike;

    @SerializedName("publisher_user_liked")
    @Expose
    private Boolean publisherUserLiked;

    /**
     * The null initializer has no effect when Gson parses, and a missing key leaves the list null,
     * so callers need a null check before iterating.
     */
    @SerializedName("publisher_photos")
    @Expose
    private List<TagPhoto> publisherPhotos = null;



    /**
     * Copies all nine arguments as given and keeps the same list and location references, without
     * checking for null.
     */
    public DataChannel(Integer publisherId, String publisherName, String publisherWebsite, Object publisherLocation , String publisherLogo, Integer publisherLike, Boolean publisherUserLiked, List<TagPhoto> publisherPhotos, String url_tag) {
        this.publisherId = publisherId;
        this.publisherName = publisherName;
        this.publisherWebsite = publisherWebsite;
        this.publisherLocation = publisherLocation;
        this.publisherLogo = publisherLogo;
        this.publisherLike = publisherLike;
        this.publisherUserLiked = publisherUserLiked;
        this.publisherPhotos = publisherPhotos;
        this.url_tag = url_tag;
    }

    public String getUrl_tag() {
        return url_tag;
    }

    public void setUrl_tag(String url_tag) {
        this.url_tag = url_tag;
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

    public String getPublisherWebsite() {
        return publisherWebsite;
    }

    public void setPublisherWebsite(String publisherWebsite) {
        this.publisherWebsite = publisherWebsite;
    }

    public Object getPublisherLocation() {
        return publisherLocation;
    }

    public void setPublisherLocation(Object publisherLocation) {
        this.publisherLocation = publisherLocation;
    }

    public String getPublisherLogo() {
        return publisherLogo;
    }

    public void setPublisherLogo(String publisherLogo) {
        this.publisherLogo = publisherLogo;
    }


    public Integer getPublisherLike() {
        return publisherLike;
    }

    public void setPublisherLike(Integer publisherLike) {
        this.publisherLike = publisherLike;
    }

    public Boolean getPublisherUserLiked() {
        return publisherUserLiked;
    }

    public void setPublisherUserLiked(Boolean publisherUserLiked) {
        this.publisherUserLiked = publisherUserLiked;
    }

    public List<TagPhoto> getPublisherPhotos() {
        return publisherPhotos;
    }

    public void setPublisherPhotos(List<TagPhoto> publisherPhotos) {
        this.publisherPhotos = publisherPhotos;
    }



}
