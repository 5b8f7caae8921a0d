/*
 * Gson model for the "response" object, holding only the "news_related" array mapped to
 * NewsRelated items; the list stays null when that key is missing.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResposeKomentar {

    @SerializedName("news_related")
    @Expose
    private List<NewsRelated> newsRelated = null;

    public List<NewsRelated> getNewsRelated() {
        return newsRelated;
    }

    public void setNewsRelated(List<NewsRelated> newsRelated) {
        this.newsRelated = newsRelated;
    }

}
