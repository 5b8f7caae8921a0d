/*
 * Holds one content item from a list response. Gson fills its annotated fields from JSON, and
 * because the class extends RecyclerViewItem, an item can sit in a list typed by that base class.
 * It implements Serializable, so writing an item also writes its videos, photos, comments,
 * publisher, category and nested relateds, and each of those types must be serializable too. Three
 * plain int fields carry no JSON annotations and are set through the constructors and setters.
 */
package com.talnora.liputan6.android.model.APINew.getlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.model.APINew.RecyclerViewItem;
import com.talnora.liputan6.android.model.APINew.profile.Photo;
import com.talnora.liputan6.android.model.APINew.profile.Type;
import com.talnora.liputan6.android.model.APINew.showdetails.Category;
import com.talnora.liputan6.android.model.comment_update.LastComment;
import com.talnora.liputan6.android.model.comment_update.LastUpdate;
import com.talnora.liputan6.android.model.search.Publisher;
import com.talnora.liputan6.android.model.video.Video;

import java.io.Serializable;
import java.util.List;

/**
 * RecyclerViewItem declares no members, so the subclassing adds only a type: Datum can be held
 * wherever RecyclerViewItem is expected.
 */
public class Datum extends RecyclerViewItem implements Serializable {

    /**
     * Initialized to null rather than to an empty list, and Gson leaves it null when "videos" is
     * missing, so check for null before iterating.
     */
    @SerializedName("videos")
    @Expose
    private List<Video> videos = null;
    /**
     * The elements are Object, so Gson turns each JSON string into a String, each number into a
     * Double and each object into a map.
     */
    @SerializedName("tags")
    @Expose
    private List<Object> tags = null;

    /**
     * This count is separate from comments, which reads the "comments" key, and either one is null
     * when its key is absent.
     */
    public Integer getTotalUserComment() {
        return totalUserComment;
    }

    public void setTotalUserComment(Integer totalUserComment) {
        this.totalUserComment = totalUserComment;
    }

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
    /**
     * The Boolean wrappers (headline, breaking, trending, vertical, userLiked and campaign) are
     * null when their key is absent, and testing them directly in an if statement unboxes them and
     * throws NullPointerException.
     */
    @SerializedName("headline")
    @Expose
    private Boolean headline;
    @SerializedName("breaking")
    @Expose
    private Boolean breaking;
    @SerializedName("trending")
    @Expose
    private Boolean trending;
    @SerializedName("vertical")
    @Expose
    private Boolean vertical;
    @SerializedName("user_liked")
    @Expose
    private Boolean userLiked;
    @SerializedName("type")
    @Expose
    private Type type;
    @SerializedName("photos")
    @Expose
    private List<Photo> photos = null;
    @SerializedName("pages")
    @Expose
    private Integer pages;
    /**
     * Kept as the raw JSON string; nothing in this class parses it into a date.
     */
    @SerializedName("published_at")
    @Expose
    private String publishedAt;
    @SerializedName("campaign")
    @Expose
    private Boolean campaign;
    @SerializedName("comments")
    @Expose
    private Integer comments;
    @SerializedName("total_user_comment")
    @Expose
    private Integer totalUserComment;
    @SerializedName("last_update")
    @Expose
    private LastUpdate lastUpdate;
    @SerializedName("last_comments")
    @Expose
    private List<LastComment> lastComments = null;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("publisher")
    @Expose
    private Publisher publisher;

    private int height, wwidth;

    /**
     * This is the showdetails Category named in the imports, a separate type from the category
     * package's Category that uses category_ keys.
     */
    @SerializedName("category")
    @Expose
    private Category category;

    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public LastUpdate getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(LastUpdate lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public List<Object> getTags() {
        return tags;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }

    public Boolean getVertical() {
        return vertical;
    }

    public void setVertical(Boolean vertical) {
        this.vertical = vertical;
    }

    public List<LastComment> getLastComments() {
        return lastComments;
    }

    public void setLastComments(List<LastComment> lastComments) {
        this.lastComments = lastComments;
    }

    /**
     * A list of Datum inside a Datum, so related items nest. Each nested item may carry its own
     * relateds, and serializing writes the whole tree.
     */
    @SerializedName("relateds")
    @Expose
    private List<Datum> relateds = null;

    /**
     * Leaves every reference field null and every int field at 0; Gson uses a no-argument
     * constructor like this one when it creates instances.
     */
    public Datum() {
    }

    public Datum(Integer id) {
        this.id = id;
    }

    /**
     * Does not set breaking, publisher, category or relateds, so they stay null, and
     * show_horizontol keeps its initializer of 0.
     */
    public Datum(Integer id, String title, Integer like, Integer view, Boolean headline, Boolean trending, Boolean userLiked, Type type, List<Photo> photos, Integer pages, Integer comments, int height, int wwidth) {
        this.id = id;
        this.title = title;
        this.like = like;
        this.view = view;
        this.headline = headline;
        this.trending = trending;
        this.userLiked = userLiked;
        this.type = type;
        this.photos = photos;
        this.pages = pages;
        this.comments = comments;
        this.height = height;
        this.wwidth = wwidth;
    }

    /**
     * videos, tags, vertical, publishedAt, campaign, source, lastUpdate, lastComments and
     * totalUserComment are not parameters, so they stay null.
     */
    public Datum(Integer id, String title, Integer like, Integer view, Boolean headline, Boolean breaking, Boolean trending, Boolean userLiked, Type type, List<Photo> photos, Integer pages, Integer comments, Publisher publisher, Category category, int height, int wwidth, int show_horizontol, List<Datum> relateds) {
        this.id = id;
        this.title = title;
        this.like = like;
        this.view = view;
        this.headline = headline;
        this.breaking = breaking;
        this.trending = trending;
        this.userLiked = userLiked;
        this.type = type;
        this.photos = photos;
        this.pages = pages;
        this.comments = comments;
        this.publisher = publisher;
        this.category = category;
        this.height = height;
        this.wwidth = wwidth;
        this.show_horizontol = show_horizontol;
        this.relateds = relateds;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWwidth() {
        return wwidth;
    }

    public void setWwidth(int wwidth) {
        this.wwidth = wwidth;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getLike() {
        return like;
    }

    public void setLike(Integer like) {
        this.like = like;
    }

    public Integer getView() {
        return view;
    }

    public void setView(Integer view) {
        this.view = view;
    }

    public Boolean getHeadline() {
        return headline;
    }

    public void setHeadline(Boolean headline) {
        this.headline = headline;
    }

    public Boolean getTrending() {
        return trending;
    }

    public void setTrending(Boolean trending) {
        this.trending = trending;
    }

    public Boolean getUserLiked() {
        return userLiked;
    }

    public void setUserLiked(Boolean userLiked) {
        this.userLiked = userLiked;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public Integer getPages() {
        return pages;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public Integer getComments() {
        return comments;
    }

    public void setComments(Integer comments) {
        this.comments = comments;
    }

    public Boolean getBreaking() {
        return breaking;
    }

    public void setBreaking(Boolean breaking) {
        this.breaking = breaking;
    }

    public int getShow_horizontol() {
        return show_horizontol;
    }

    public void setShow_horizontol(int show_horizontol) {
        this.show_horizontol = show_horizontol;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Declared after its accessors, which Java allows. The initializer runs before each
     * constructor body, so the full constructor's argument replaces this 0.
     */
    private int show_horizontol = 0;

    public List<Datum> getRelateds() {
        return relateds;
    }

    public void setRelateds(List<Datum> relateds) {
        this.relateds = relateds;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(String publishedAt) {
        this.publishedAt = publishedAt;
    }

    /**
     * Returns null, which is distinct from false, when "campaign" was absent from the JSON.
     */
    public Boolean getCampaign() {
        return campaign;
    }

    public void setCampaign(Boolean campaign) {
        this.campaign = campaign;
    }
}
