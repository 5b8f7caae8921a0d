/*
 * Summarizes one magazine as Gson reads it: its id, name, an article count and a list of
 * MagazinePhoto entries. The count arrives as its own key, and nothing in this class ties it to
 * the size of any list.
 */
package com.talnora.liputan6.android.model.APINew.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Magazine {

    @SerializedName("magazine_id")
    @Expose
    private Integer magazineId;
    @SerializedName("magazine_name")
    @Expose
    private String magazineName;
    /**
     * Boxed Integer, so a missing magazine_article_count key gives null rather than zero, and
     * formatting it as a number needs a null check.
     */
    @SerializedName("magazine_article_count")
    @Expose
    private Integer magazineArticleCount;
    @SerializedName("magazine_photos")
    @Expose
    private List<MagazinePhoto> magazinePhotos = null;

    /**
     * Gson cannot use this four-argument constructor, so parsed instances skip the null list
     * initializer.
     */
    public Magazine(Integer magazineId, String magazineName, Integer magazineArticleCount, List<MagazinePhoto> magazinePhotos) {
        this.magazineId = magazineId;
        this.magazineName = magazineName;
        this.magazineArticleCount = magazineArticleCount;
        this.magazinePhotos = magazinePhotos;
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

    public Integer getMagazineArticleCount() {
        return magazineArticleCount;
    }

    public void setMagazineArticleCount(Integer magazineArticleCount) {
        this.magazineArticleCount = magazineArticleCount;
    }

    public List<MagazinePhoto> getMagazinePhotos() {
        return magazinePhotos;
    }

    public void setMagazinePhotos(List<MagazinePhoto> magazinePhotos) {
        this.magazinePhotos = magazinePhotos;
    }

}
