/*
 * Describes a publisher entry from search JSON, filled by Gson through each field's SerializedName
 * key or built by hand through the five-argument constructor. It implements Serializable, so an
 * instance can go through Java serialization, but that succeeds only when the value held in
 * publisherUserLiked is itself serializable.
 */
package com.talnora.liputan6.android.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Publisher implements Serializable {

    @SerializedName("publisher_id")
    @Expose
    private Integer publisherId;
    @SerializedName("publisher_name")
    @Expose
    private String  publisherName;
    @SerializedName("publisher_logo")
    @Expose
    private String  publisherLogo;
    /**
     * Boxed, so an absent like count stays null rather than 0.
     */
    @SerializedName("publisher_like")
    @Expose
    private Integer publisherLike;
    /**
     * Declared as Object, so Gson's default parsing stores whatever JSON type arrives: a number
     * becomes a Double, a boolean a Boolean, an object a map, and null stays null; callers must
     * check the runtime type before casting.
     */
    @SerializedName("publisher_user_liked")
    @Expose
    private Object  publisherUserLiked;

    /**
     * Gson does not run this constructor while parsing, because it takes arguments; Gson sets the
     * fields by reflection instead, so logic added here would not apply to parsed instances.
     */
    public Publisher(Integer publisherId, String publisherName, String publisherLogo, Integer publisherLike, Object publisherUserLiked) {
        this.publisherId = publisherId;
        this.publisherName = publisherName;
        this.publisherLogo = publisherLogo;
        this.publisherLike = publisherLike;
        this.publisherUserLiked = publisherUserLiked;
    }

    /**
     * 
     * @return
     *     The publisherId
     */
    public Integer getPublisherId() {
        return publisherId;
    }

    /**
     * 
     * @param publisherId
     *     The publisher_id
     */
    public void setPublisherId(Integer publisherId) {
        this.publisherId = publisherId;
    }

    /**
     * 
     * @return
     *     The publisherName
     */
    public String getPublisherName() {
        return publisherName;
    }

    /**
     * 
     * @param publisherName
     *     The publisher_name
     */
    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    /**
     * 
     * @return
     *     The publisherLogo
     */
    public String getPublisherLogo() {
        return publisherLogo;
    }

    /**
     * 
     * @param publisherLogo
     *     The publisher_logo
     */
    public void setPublisherLogo(String publisherLogo) {
        this.publisherLogo = publisherLogo;
    }

    /**
     * 
     * @return
     *     The publisherLike
     */
    public Integer getPublisherLike() {
        return publisherLike;
    }

    /**
     * 
     * @param publisherLike
     *     The publisher_like
     */
    public void setPublisherLike(Integer publisherLike) {
        this.publisherLike = publisherLike;
    }

    /**
     * 
     * @return
     *     The publisherUserLiked
     */
    public Object getPublisherUserLiked() {
        return publisherUserLiked;
    }

    /**
     * 
     * @param publisherUserLiked
     *     The publisher_user_liked
     */
    public void setPublisherUserLiked(Object publisherUserLiked) {
        this.publisherUserLiked = publisherUserLiked;
    }

}
