/*
 * Holds one magazine that Gson parses: its id, name, MagazineUser and article list, plus a
 * url_image string outside the JSON mapping. Java serialization of an instance succeeds only if
 * the nested user and article objects are also serializable at runtime.
 */
package com.talnora.liputan6.android.model.APINew.magazine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.model.APINew.profile.MagazineArticle;
import com.talnora.liputan6.android.model.APINew.profile.MagazineUser;

import java.io.Serializable;
import java.util.List;

public class Datum implements Serializable {

    /**
     * The empty-string default applies only when the object is built through the constructor. Gson
     * finds no no-argument constructor and allocates without running initializers, so a parsed
     * Datum holds null here unless the JSON or setUrl_image supplies a value.
     */
    String url_image = "";

    @SerializedName("magazine_id")
    @Expose
    private Integer magazineId;
    @SerializedName("magazine_name")
    @Expose
    private String magazineName;
    @SerializedName("magazine_user")
    @Expose
    private MagazineUser magazineUser;
    @SerializedName("magazine_articles")
    @Expose
    private List<MagazineArticle> magazineArticles = null;

    /**
     * Takes four of the five fields and leaves url_image at its empty-string default.
     */
    public Datum(Integer magazineId, String magazineName, MagazineUser magazineUser, List<MagazineArticle> magazineArticles) {
        this.magazineId = magazineId;
        this.magazineName = magazineName;
        this.magazineUser = magazineUser;
        this.magazineArticles = magazineArticles;
    }

    public String getUrl_image() {
        return url_image;
    }

    public void setUrl_image(String url_image) {
        this.url_image = url_image;
    }

    public Integer getMagazineId() {
        return magazineId;
    }

    public void setMagazineId(Integer magazineId) {
        this.magazineId = magazineId;
    }

    public String getMagazineName() {
        return magazineName;
    }

    public void setMagazineName(String magazineName) {
        this.magazineName = magazineName;
    }

    public MagazineUser getMagazineUser() {
        return magazineUser;
    }

    public void setMagazineUser(MagazineUser magazineUser) {
        this.magazineUser = magazineUser;
    }

    public List<MagazineArticle> getMagazineArticles() {
        return magazineArticles;
    }

    public void setMagazineArticles(List<MagazineArticle> magazineArticles) {
        this.magazineArticles = magazineArticles;
    }

}
