/*
 * Gson-mappable model for one related news item: id, title, four thumbnail strings, type, label
 * and image ratio, which all come from snake_case JSON keys through @SerializedName. It also keeps
 * three unannotated ints, height, wwidth and like, with getters and setters. It is Serializable,
 * and every field is a String or int, so Java serialization of an instance needs nothing else to
 * be serializable.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewsRelated implements Serializable {

    @SerializedName("news_id")
    @Expose
    private String newsId;
    @SerializedName("news_title")
    @Expose
    private String newsTitle;
    @SerializedName("news_image_thumb_1")
    @Expose
    private String newsImageThumb1;
    @SerializedName("news_image_thumb_2")
    @Expose
    private String newsImageThumb2;
    @SerializedName("news_image_thumb_3")
    @Expose
    private String newsImageThumb3;
    @SerializedName("news_image_thumb_4")
    @Expose
    private String newsImageThumb4;
    @SerializedName("news_type")
    @Expose
    private String newsType;
    @SerializedName("news_label")
    @Expose
    private String newsLabel;
    /**
     * Kept as the raw String from JSON, and no ratio is computed or parsed here.
     */
    @SerializedName("news_image_ratio")
    @Expose
    private String newsImageRatio;
    private int height;
    private int wwidth;
    private int like;

    /**
     * Because this is the only constructor and it takes arguments, Gson cannot call it and
     * allocates instances without running any constructor, so unmapped ints start at 0 and absent
     * strings at null. Hand-built instances must pass all twelve values in declared field order.
     */
    public NewsRelated(String newsId, String newsTitle, String newsImageThumb1, String newsImageThumb2, String newsImageThumb3, String newsImageThumb4, String newsType, String newsLabel, String newsImageRatio, int height, int wwidth, int like){
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.newsImageThumb1 = newsImageThumb1;
        this.newsImageThumb2 = newsImageThumb2;
        this.newsImageThumb3 = newsImageThumb3;
        this.newsImageThumb4 = newsImageThumb4;
        this.newsType = newsType;
        this.newsLabel = newsLabel;
        this.newsImageRatio = newsImageRatio;
        this.height = height;
        this.wwidth = wwidth;
        this.like = like;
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

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsImageThumb1() {
        return newsImageThumb1;
    }

    public void setNewsImageThumb1(String newsImageThumb1) {
        this.newsImageThumb1 = newsImageThumb1;
    }

    public String getNewsImageThumb2() {
        return newsImageThumb2;
    }

    public void setNewsImageThumb2(String newsImageThumb2) {
        this.newsImageThumb2 = newsImageThumb2;
    }

    public String getNewsImageThumb3() {
        return newsImageThumb3;
    }

    public void setNewsImageThumb3(String newsImageThumb3) {
        this.newsImageThumb3 = newsImageThumb3;
    }

    public String getNewsImageThumb4() {
        return newsImageThumb4;
    }

    public void setNewsImageThumb4(String newsImageThumb4) {
        this.newsImageThumb4 = newsImageThumb4;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getNewsLabel() {
        return newsLabel;
    }

    public void setNewsLabel(String newsLabel) {
        this.newsLabel = newsLabel;
    }

    public String getNewsImageRatio() {
        return newsImageRatio;
    }

    public void setNewsImageRatio(String newsImageRatio) {
        this.newsImageRatio = newsImageRatio;
    }

}
