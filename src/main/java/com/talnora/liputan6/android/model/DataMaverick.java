/*
 * Carries one feed item parsed from the API's JSON: title, date and time, image URL, description,
 * category, slug and full URLs, id, content type, legacy flag, reporter and tag slugs, plus fields
 * set only through setters such as editor name, photo and reporter lists, body text and like
 * state. The view models in this document build it with the fourteen-argument constructor, then
 * set the editor name, and read it back through the getters for analytics. It implements
 * Serializable, so writing an instance out succeeds only if the lists it holds and their elements
 * are serializable too.
 */
package com.talnora.liputan6.android.model;

import java.io.Serializable;
import java.util.List;

public class DataMaverick implements Serializable {

    List<Photo> photoList;
    List<String> reporterList;
    /**
     * The word count is kept as text, not as a number.
     */
    String wordCount;
    String editorName;

    /**
     * A single tag string, separate from tagList, which holds the tag slugs of the item.
     */
    String tag;

    String subCategory;
    boolean isUserLiked;
    String bodyMaverick;

    /**
     * Snake-case names here and in the matching getters and setters follow the JSON keys they are
     * filled from.
     */
    String category_title;
    String category_slug;
    String domainName;
    String title;
    String slugUrl;
    /**
     * Date and time are stored as the strings the API sent; nothing in this class parses them.
     */
    String publicDate;
    String photo_url;
    String des;
    /**
     * Filled from the JSON "id" through optInt, so an item without an id gets 0.
     */
    int idPage;
    String contentType;
    /**
     * Stored as an int, not a boolean; optInt gives 0 when "is_legacy" is missing.
     */
    int isLegacy;
    String fullUrl;
    String reportName;
    String publicTime;
    String logoCover;

    String imgSrc;
    int indexPage;
    boolean isDetail;
    String timeAgo;
    /**
     * When built by the view models this is never null: an item without tags gets an empty list.
     */
    List<String> tagList;

    /**
     * Reference fields start null, the ints at 0 and the booleans at false.
     */
    public DataMaverick() {
    }

    /**
     * Sets only title and timeAgo; every other field keeps its default.
     */
    public DataMaverick(String title, String timeAgo) {
        this.title = title;
        this.timeAgo = timeAgo;
    }

    /**
     * Parameters map to fields with different names: imgUrl to photo_url, slug_url to slugUrl, id
     * to idPage, content_type to contentType, is_legacy to isLegacy, full_url to fullUrl and
     * report_name to reportName. Most parameters are Strings, so swapping two of them still
     * compiles and files the values in the wrong fields; callers must keep this exact order.
     * timeAgo, imgSrc, editorName and the other unlisted fields keep their defaults.
     */
    public DataMaverick(String title, String publicDate, String publicTime, String imgUrl, String des, String category_title, String category_slug, String slug_url, int id, String content_type, int is_legacy, String full_url, String report_name, List<String> tagList) {
        this.title = title;
        this.publicDate = publicDate;
        this.photo_url = imgUrl;
        this.des = des;
        this.category_title = category_title;
        this.category_slug = category_slug;
        this.slugUrl = slug_url;
        this.idPage = id;
        this.contentType = content_type;
        this.isLegacy = is_legacy;
        this.tagList = tagList;
        this.fullUrl = full_url;
        this.reportName = report_name;
        this.publicTime = publicTime;
    }



    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Photo> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
    }

    public List<String> getReporterList() {
        return reporterList;
    }

    public void setReporterList(List<String> reporterList) {
        this.reporterList = reporterList;
    }

    public String getWordCount() {
        return wordCount;
    }

    public void setWordCount(String wordCount) {
        this.wordCount = wordCount;
    }

    public String getEditorName() {
        return editorName;
    }

    public void setEditorName(String editorName) {
        this.editorName = editorName;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getTimeAgo() {
        return timeAgo;
    }

    public void setTimeAgo(String timeAgo) {
        this.timeAgo = timeAgo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLogoCover() {
        return logoCover;
    }

    public void setLogoCover(String logoCover) {
        this.logoCover = logoCover;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }


    public String getPublicTime() {
        return publicTime;
    }

    public void setPublicTime(String publicTime) {
        this.publicTime = publicTime;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public int getIndexPage() {
        return indexPage;
    }

    public void setIndexPage(int indexPage) {
        this.indexPage = indexPage;
    }

    /**
     * Bean-style pair for the isDetail field: the getter is isDetail and the setter is setDetail.
     */
    public boolean isDetail() {
        return isDetail;
    }

    public void setDetail(boolean detail) {
        isDetail = detail;
    }

    public String getCategory_title() {
        return category_title;
    }

    public void setCategory_title(String category_title) {
        this.category_title = category_title;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public String getSlugUrl() {
        return slugUrl;
    }

    public void setSlugUrl(String slugUrl) {
        this.slugUrl = slugUrl;
    }

    public String getCategory_slug() {
        return category_slug;
    }

    public void setCategory_slug(String category_slug) {
        this.category_slug = category_slug;
    }

    public String getDomainName() {
        return domainName;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPublicDate() {
        return publicDate;
    }

    public void setPublicDate(String publicDate) {
        this.publicDate = publicDate;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }


    public int getIdPage() {
        return idPage;
    }

    public void setIdPage(int idPage) {
        this.idPage = idPage;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    /**
     * Returns the raw int flag; callers compare it to a number, not to true or false.
     */
    public int getIsLegacy() {
        return isLegacy;
    }

    public void setIsLegacy(int isLegacy) {
        this.isLegacy = isLegacy;
    }

    public String getBodyMaverick() {
        return bodyMaverick;
    }

    public void setBodyMaverick(String bodyMaverick) {
        this.bodyMaverick = bodyMaverick;
    }

    /**
     * The getter drops the field's "is" prefix rule: it is named isUserLiked and its setter is
     * setUserLiked.
     */
    public boolean isUserLiked() {
        return isUserLiked;
    }

    public void setUserLiked(boolean userLiked) {
        isUserLiked = userLiked;
    }
}
