/*
 * Maps a magazine object from the same magazine_* JSON keys that Datum uses, but without url_image
 * and without Serializable. No constructor is declared, so Java supplies a no-argument one that
 * Gson calls, and the null list initializer does run.
 */
package com.talnora.liputan6.android.model.APINew.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataMagazine {

    @SerializedName("magazine_id")
    @Expose
    private Integer magazineId;
    @SerializedName("magazine_name")
    @Expose
    private String magazineName;
    @SerializedName("magazine_user")
    @Expose
    private MagazineUser magazineUser;
    /**
     * Stays null until Gson finds the key or setMagazineArticles is called; an empty JSON array
     * gives an empty list instead.
     */
    @SerializedName("magazine_articles")
    @Expose
    private List<MagazineArticle> magazineArticles = null;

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
