/*
 * Holds one publisher record as Gson reads it from JSON: each private field is filled from the key
 * named in its @SerializedName, and the getters and setters only read and write those fields
 * without checks. Every field is a wrapper or reference type, so a key absent from the JSON leaves
 * its field null rather than zero or false. It implements Serializable, so Java serialization of
 * an instance also reaches the nested PublisherLocation when that field is non-null.
 */
package com.talnora.liputan6.android.model.APINew.publisher;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes it, and earlier serialized copies then fail to read back with
 * InvalidClassException.
 */
public class DataPublisher implements Serializable {

    @SerializedName("publisher_id")
    @Expose
    private Integer publisherId;
    @SerializedName("publisher_name")
    @Expose
    private String publisherName;
    @SerializedName("publisher_website")
    @Expose
    private String publisherWebsite;
    @SerializedName("publisher_location")
    @Expose
    private PublisherLocation publisherLocation;
    @SerializedName("publisher_logo")
    @Expose
    private String publisherLogo;
    /**
     * Gson fills this from a JSON number. A value that does not fit an int, such as 1.5, makes
     * parsing of the whole object fail with JsonSyntaxException.
     */
    @SerializedName("publisher_like")
    @Expose
    private Integer publisherLike;
    /**
     * Boolean rather than boolean keeps a third state, null, when the key is missing or JSON null.
     * A caller testing it directly in a condition would throw NullPointerException on unboxing.
     */
    @SerializedName("publisher_user_liked")
    @Expose
    private Boolean publisherUserLiked;

    /**
     *
     * @return
     * The publisherId
     */
    public Integer getPublisherId() {
        return publisherId;
    }

    /**
     *
     * @param publisherId
     * The publisher_id
     */
    public void setPublisherId(Integer publisherId) {
        this.publisherId = publisherId;
    }

    /**
     *
     * @return
     * The publisherName
     */
    public String getPublisherName() {
        return publisherName;
    }

    /**
     *
     * @param publisherName
     * The publisher_name
     */
    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    /**
     *
     * @return
     * The publisherWebsite
     */
    public String getPublisherWebsite() {
        return publisherWebsite;
    }

    /**
     *
     * @param publisherWebsite
     * The publisher_website
     */
    public void setPublisherWebsite(String publisherWebsite) {
        this.publisherWebsite = publisherWebsite;
    }

    /**
     *
     * @return
     * The publisherLocation
     */
    public PublisherLocation getPublisherLocation() {
        return publisherLocation;
    }

    /**
     *
     * @param publisherLocation
     * The publisher_location
     */
    public void setPublisherLocation(PublisherLocation publisherLocation) {
        this.publisherLocation = publisherLocation;
    }

    /**
     *
     * @return
     * The publisherLogo
     */
    public String getPublisherLogo() {
        return publisherLogo;
    }

    /**
     *
     * @param publisherLogo
     * The publisher_logo
     */
    public void setPublisherLogo(String publisherLogo) {
        this.publisherLogo = publisherLogo;
    }

    /**
     *
     * @return
     * The publisherLike
     */
    public Integer getPublisherLike() {
        return publisherLike;
    }

    /**
     *
     * @param publisherLike
     * The publisher_like
     */
    public void setPublisherLike(Integer publisherLike) {
        this.publisherLike = publisherLike;
    }

    /**
     *
     * @return
     * The publisherUserLiked
     */
    public Boolean getPublisherUserLiked() {
        return publisherUserLiked;
    }

    /**
     *
     * @param publisherUserLiked
     * The publisher_user_liked
     */
    public void setPublisherUserLiked(Boolean publisherUserLiked) {
        this.publisherUserLiked = publisherUserLiked;
    }

}
