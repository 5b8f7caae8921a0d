/*
 * A Gson model of one article's detail response. It holds text fields, counters and flags, the
 * publish time, and nested objects for type, category, publisher, tags and widget. It also holds
 * lists of pages, photos, galleries, videos, comments and related items, where the related items
 * reuse getlist Datum and type reuses the profile Type. Every field has a getter and none has a
 * setter. It implements Serializable so it can be serialized whole, and DataDetails2 extends it
 * without change.
 */
package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.Type;

import java.io.Serializable;
import java.util.List;

public class DataDetails implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("lead")
    @Expose
    private String lead;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("reporter")
    @Expose
    private String reporter;
    /**
     * Integer, so a missing like key leaves null, and unboxing that null into an int throws
     * NullPointerException.
     */
    @SerializedName("like")
    @Expose
    private Integer like;
    @SerializedName("view")
    @Expose
    private Integer view;
    /**
     * A Boolean wrapper that is null when the key is absent, so Boolean.TRUE.equals(getHeadline())
     * avoids a null unboxing.
     */
    @SerializedName("headline")
    @Expose
    private Boolean headline;
    @SerializedName("user_liked")
    @Expose
    private Boolean userLiked;
    /**
     * The field keeps the JSON key's snake_case, so its getter is getUser_read.
     */
    @SerializedName("user_read")
    @Expose
    private Boolean user_read;
    @SerializedName("published_at")
    @Expose
    private String publishedAt;
    /**
     * Like user_read, the snake_case name carries over to getComments_count; the count is null
     * when the key is missing.
     */
    @SerializedName("comments_count")
    @Expose
    private Integer comments_count;
    @SerializedName("type")
    @Expose
    private Type type;
    @SerializedName("category")
    @Expose
    private Category category;
    /**
     * The showdetails Publisher, whose getPublisherUserLiked returns a Boolean.
     */
    @SerializedName("publisher")
    @Expose
    private Publisher publisher;
    @SerializedName("tags")
    @Expose
    private Tags tags;
    @SerializedName("pages")
    @Expose
    private List<Pages> pages;
    @SerializedName("photos")
    @Expose
    private List<Photo> photos;
    @SerializedName("galleries")
    @Expose
    private List<Gallery> galleries;
    @SerializedName("videos")
    @Expose
    private List<Video> videos;
    @SerializedName("comments")
    @Expose
    private List<Comment> comments;
    /**
     * Related items come in as the getlist Datum type, imported from that package.
     */
    @SerializedName("relateds")
    @Expose
    private List<Datum> relateds;
    @SerializedName("widget")
    @Expose
    private Widget widget;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLead() {
        return lead;
    }

    public String getBody() {
        return body;
    }

    public String getSource() {
        return source;
    }

    public String getReporter() {
        return reporter;
    }

    public Integer getLike() {
        return like;
    }

    public Integer getView() {
        return view;
    }

    public Boolean getHeadline() {
        return headline;
    }

    public Boolean getUserLiked() {
        return userLiked;
    }

    public Boolean getUser_read() {
        return user_read;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public Integer getComments_count() {
        return comments_count;
    }

    public Type getType() {
        return type;
    }

    public Category getCategory() {
        return category;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public Tags getTags() {
        return tags;
    }

    /**
     * Each list getter returns the list Gson built, without copying it, or null when its key is
     * absent. Changes made through a returned list are seen by every holder of this object.
     */
    public List<Pages> getPages() {
        return pages;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<Gallery> getGalleries() {
        return galleries;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public List<Datum> getRelateds() {
        return relateds;
    }

    public Widget getWidget() {
        return widget;
    }

}
