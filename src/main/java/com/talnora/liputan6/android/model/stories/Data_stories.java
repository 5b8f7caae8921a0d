/*
 * One story's detail as Gson reads it: text fields, flags, type, category and publisher, plus the
 * story's pages, photos and related articles. Its types come from other model packages, so the
 * same Photo, Type and Publisher classes parse here as in the search and profile answers. Wrapper
 * fields stay null when a key is missing.
 */
package com.talnora.liputan6.android.model.stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.Photo;
import com.talnora.liputan6.android.model.APINew.profile.Type;
import com.talnora.liputan6.android.model.APINew.showdetails.Category;
import com.talnora.liputan6.android.model.search.Publisher;

import java.util.List;

public class Data_stories {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * Kept as sent; nothing is stripped or decoded here.
     */
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("source")
    @Expose
    private String source;
    @SerializedName("reporter")
    @Expose
    private String reporter;
    @SerializedName("headline")
    @Expose
    private Boolean headline;
    @SerializedName("user_liked")
    @Expose
    private Boolean userLiked;
    @SerializedName("published_at")
    @Expose
    private String publishedAt;
    /**
     * Read from comments_count, not the search item's comments key, so the two classes cannot
     * share one field.
     */
    @SerializedName("comments_count")
    @Expose
    private Integer commentsCount;
    @SerializedName("type")
    @Expose
    private Type type;
    @SerializedName("category")
    @Expose
    private Category category;
    @SerializedName("publisher")
    @Expose
    private Publisher publisher;
    /**
     * Each page is a Page_stories element of the "pages" array; the list is null if the key is
     * absent and empty if the array is.
     */
    @SerializedName("pages")
    @Expose
    private List<Page_stories> pages;
    @SerializedName("photos")
    @Expose
    private List<Photo> photos;
    /**
     * Related items reuse the getlist Datum type, so they parse like the entries of a list answer.
     */
    @SerializedName("relateds")
    @Expose
    private List<Datum> relateds;

    public String getTitle() {
        return title;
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

    public Boolean getHeadline() {
        return headline;
    }

    public Boolean getUserLiked() {
        return userLiked;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public Integer getCommentsCount() {
        return commentsCount;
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

    public List<Page_stories> getPages() {
        return pages;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public List<Datum> getRelateds() {
        return relateds;
    }

}
