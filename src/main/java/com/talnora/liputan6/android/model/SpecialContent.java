package com.talnora.liputan6.android.model;

import java.io.Serializable;

/**
 * A special content series: title, description, slug, a 2:1 landscape image, a 1:1 square image
 * and its id. Serializable because SpecialAdapter passes it to SpecialContentDetail in an Intent.
 */
public class SpecialContent implements Serializable {

    String title;
    String des;
    String slug;
    String imgLandscape;
    String imgSquare;
    int id;

    public SpecialContent(String title, String des, String slug, String imgLandscape, String imgSquare, int id) {
        this.title = title;
        this.des = des;
        this.slug = slug;
        this.imgLandscape = imgLandscape;
        this.imgSquare = imgSquare;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getSlug() {
        return slug;
    }

    public String getImgLandscape() {
        return imgLandscape;
    }

    public String getImgSquare() {
        return imgSquare;
    }
}
