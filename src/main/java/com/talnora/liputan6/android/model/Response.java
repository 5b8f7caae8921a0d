/*
 * Gson-mappable model for a full news article, with snake_case keys mapped through @SerializedName
 * to id, title, publish date, four thumbnails, source site, category fields, reporter, type,
 * synopsis, a NewsContent list, a tag list, label, image ratio and website icon. Three unannotated
 * ints, height, wwidth and like, sit alongside them. The 21-argument constructor fills every field
 * for hand-built instances, while Gson fills them reflectively, and the getters hand back the
 * stored references unchanged. Java serialization through Serializable works only if each
 * NewsContent element is serializable as well.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Response implements Serializable {

    @SerializedName("news_id")
    @Expose
    private String newsId;
    @SerializedName("news_title")
    @Expose
    private String newsTitle;
    @SerializedName("news_date_publish")
    @Expose
    private String newsDatePublish;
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
    @SerializedName("news_website_source")
    @Expose
    private String newsWebsiteSource;
    @SerializedName("news_category_source")
    @Expose
    private String newsCategorySource;
    @SerializedName("news_category_name")
    @Expose
    private String newsCategoryName;
    @SerializedName("news_reporter")
    @Expose
    private String newsReporter;
    @SerializedName("news_type")
    @Expose
    private String newsType;
    @SerializedName("news_synopsis")
    @Expose
    private String newsSynopsis;
    /**
     * The "= null" initializer and the one on newsTag have no effect under Gson, because with no
     * no-arg constructor Gson allocates the object without running initializers; an absent key
     * leaves the field null either way.
     */
    @SerializedName("news_content")
    @Expose
    private List<NewsContent> newsContent = null;
    @SerializedName("news_tag")
    @Expose
    private List<String> newsTag = null;
    @SerializedName("news_label")
    @Expose
    private String newsLabel;
    @SerializedName("news_image_ratio")
    @Expose
    private String newsImageRatio;
    private int height;
    private int wwidth;
    private int like;
    /**
     * Field order does not matter to Gson, so this annotated field declared after the ints is
     * mapped like the others.
     */
    @SerializedName("news_website_icon")
    @Expose
    private String newsWebsiteIcon;

    /**
     * Parameters follow field declaration order, with newsWebsiteIcon last. Many neighbouring
     * Strings share a type, so a transposed argument (for example newsCategorySource and
     * newsCategoryName) compiles and stores the values in the wrong fields.
     */
    public Response(String newsId, String newsTitle, String newsDatePublish, String newsImageThumb1, String newsImageThumb2, String newsImageThumb3, String newsImageThumb4, String newsWebsiteSource, String newsCategorySource, String newsCategoryName, String newsReporter, String newsType, String newsSynopsis, List<NewsContent> newsContent, List<String> newsTag, String newsLabel, String newsImageRatio, int height, int wwidth, int like, String newsWebsiteIcon){
        this.newsId = newsId;
        this.newsTitle = newsTitle;
        this.newsDatePublish = newsDatePublish;
        this.newsImageThumb1 = newsImageThumb1;
        this.newsImageThumb2 = newsImageThumb2;
        this.newsImageThumb3 = newsImageThumb3;
        this.newsImageThumb4 = newsImageThumb4;
        this.newsWebsiteSource = newsWebsiteSource;
        this.newsCategorySource = newsCategorySource;
        this.newsCategoryName = newsCategoryName;
        this.newsReporter = newsReporter;
        this.newsType = newsType;
        this.newsSynopsis = newsSynopsis;
        this.newsContent = newsContent;
        this.newsTag = newsTag;
        this.newsLabel = newsLabel;
        this.newsImageRatio = newsImageRatio;
        this.height = height;
        this.wwidth = wwidth;
        this.like = like;
        this.newsWebsiteIcon = newsWebsiteIcon;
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

    public String getNewsDatePublish() {
        return newsDatePublish;
    }

    public void setNewsDatePublish(String newsDatePublish) {
        this.newsDatePublish = newsDatePublish;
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

    public String getNewsWebsiteSource() {
        return newsWebsiteSource;
    }

    public void setNewsWebsiteSource(String newsWebsiteSource) {
        this.newsWebsiteSource = newsWebsiteSource;
    }

    public String getNewsCategoryName() {
        return newsCategoryName;
    }

    public void setNewsCategoryName(String newsCategoryName) {
        this.newsCategoryName = newsCategoryName;
    }

    public String getNewsWebsiteIcon() {
        return newsWebsiteIcon;
    }

    public void setNewsWebsiteIcon(String newsWebsiteIcon) {
        this.newsWebsiteIcon = newsWebsiteIcon;
    }

    public String getNewsCategorySource() {
        return newsCategorySource;
    }

    public void setNewsCategorySource(String newsCategorySource) {
        this.newsCategorySource = newsCategorySource;
    }

    public String getNewsReporter() {
        return newsReporter;
    }

    public void setNewsReporter(String newsReporter) {
        this.newsReporter = newsReporter;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getNewsSynopsis() {
        return newsSynopsis;
    }

    public void setNewsSynopsis(String newsSynopsis) {
        this.newsSynopsis = newsSynopsis;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object, and
     * the same holds for getNewsTag.
     */
    public List<NewsContent> getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(List<NewsContent> newsContent) {
        this.newsContent = newsContent;
    }

    public List<String> getNewsTag() {
        return newsTag;
    }

    public void setNewsTag(List<String> newsTag) {
        this.newsTag = newsTag;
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

    /**
     * The like, height and wwidth values are only whatever the constructor, a setter or JSON keys
     * with those exact names put there; nothing derives them from other fields.
     */
    public int getLike() {
        return like;
    }

    public void setLike(int like) {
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
}
