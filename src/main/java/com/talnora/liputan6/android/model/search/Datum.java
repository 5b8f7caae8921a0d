/*
 * One search result as Gson reads it: counts, flags, type, photos, publisher and a raw publish
 * time string. Wrapper types stay null for missing keys, so callers check them before unboxing.
 */
package com.talnora.liputan6.android.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.model.APINew.profile.Type;

import java.util.List;

public class Datum {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("like")
    @Expose
    private Integer like;
    @SerializedName("view")
    @Expose
    private Integer view;
    @SerializedName("headline")
    @Expose
    private Boolean headline;
    @SerializedName("breaking")
    @Expose
    private Boolean breaking;
    /**
     * Declared as Object, so Gson keeps any JSON shape: a number comes back as Double, an object
     * as a map and an array as a List.
     */
    @SerializedName("trending")
    @Expose
    private Object trending;
    @SerializedName("user_liked")
    @Expose
    private Boolean userLiked;
    @SerializedName("type")
    @Expose
    private Type type;
    /**
     * Photos use this package's Photo subclass, which adds nothing to the profile Photo.
     */
    @SerializedName("photos")
    @Expose
    private List<Photo> photos;
    @SerializedName("pages")
    @Expose
    private Integer pages;
    @SerializedName("comments")
    @Expose
    private Integer comments;
    /**
     * Publisher is this package's class, and Data_stories uses the same one.
     */
    @SerializedName("publisher")
    @Expose
    private Publisher publisher;
    /**
     * Kept as the sent string; it is not parsed into a time value here.
     */
    @SerializedName("published_at")
    @Expose
    private String publishedAt;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public Boolean getBreaking() {
        return breaking;
    }

    public Object getTrending() {
        return trending;
    }

    public Boolean getUserLiked() {
        return userLiked;
    }

    public Type getType() {
        return type;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public Integer getPages() {
        return pages;
    }

    public Integer getComments() {
        return comments;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

}
