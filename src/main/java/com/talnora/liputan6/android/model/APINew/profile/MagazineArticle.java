/*
 * A Gson model of one magazine article: its id, title, page count, a list of Photo and a Type. It
 * has getters only, so after Gson fills it callers cannot change it through this class. It
 * implements Serializable, so Java serialization can carry it whole.
 */
package com.talnora.liputan6.android.model.APINew.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MagazineArticle implements Serializable {

    @SerializedName("article_id")
    @Expose
    private Integer articleId;
    @SerializedName("article_title")
    @Expose
    private String articleTitle;
    @SerializedName("pages")
    @Expose
    private Integer pages;
    @SerializedName("photos")
    @Expose
    private List<Photo> photos;
    @SerializedName("type")
    @Expose
    private Type type;

    public Integer getArticleId() {
        return articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public Integer getPages() {
        return pages;
    }

    /**
     * Returns the list Gson built as is, or null when the JSON has no photos key.
     */
    public List<Photo> getPhotos() {
        return photos;
    }

    public Type getType() {
        return type;
    }

}
