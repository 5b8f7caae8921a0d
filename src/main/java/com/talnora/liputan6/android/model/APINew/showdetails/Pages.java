/*
 * Represents one page of a multi-page item, with title, lead, body, source, order and cover. It is
 * filled either by Gson from the keys in each @SerializedName or by the seven-argument
 * constructor. Getters and setters only read and write fields, and it implements Serializable so
 * pages can go through Java serialization.
 */
package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The only constructor takes every field. With no no-argument constructor, Gson allocates
 * instances without running it, so pages built from JSON get null for absent keys.
 */
public class Pages implements Serializable {

    @SerializedName("page_id")
    @Expose
    private Integer pageId;
    @SerializedName("page_title")
    @Expose
    private String pageTitle;
    @SerializedName("page_lead")
    @Expose
    private String pageLead;
    @SerializedName("page_body")
    @Expose
    private String pageBody;
    @SerializedName("page_source")
    @Expose
    private String pageSource;
    /**
     * pageOrder is stored as received. Sorting pages by it needs a null check, since comparing
     * Integer values unboxes them.
     */
    @SerializedName("page_order")
    @Expose
    private Integer pageOrder;
    /**
     * pageCover is plain text with no checks, and is null when the key is missing.
     */
    @SerializedName("page_cover")
    @Expose
    private String pageCover;

    /**
     * Parameters follow the field order pageId, pageTitle, pageLead, pageBody, pageSource,
     * pageOrder, pageCover. The four Strings after pageId share one type, so swapping two of them
     * still compiles. For example, passing the body before the lead puts the body text into
     * pageLead.
     */
    public Pages(Integer pageId, String pageTitle, String pageLead, String pageBody, String pageSource, Integer pageOrder, String pageCover) {
        this.pageId= pageId;
        this.pageTitle= pageTitle;
        this.pageLead= pageLead;
        this.pageBody= pageBody;
        this.pageSource= pageSource;
        this.pageOrder= pageOrder;
        this.pageCover= pageCover;
    }

    /**
     *
     * @return
     * The pageId
     */
    public Integer getPageId() {
        return pageId;
    }

    /**
     *
     * @param pageId
     * The page_id
     */
    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    /**
     *
     * @return
     * The pageTitle
     */
    public String getPageTitle() {
        return pageTitle;
    }

    /**
     *
     * @param pageTitle
     * The page_title
     */
    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     *
     * @return
     * The pageLead
     */
    public String getPageLead() {
        return pageLead;
    }

    /**
     *
     * @param pageLead
     * The page_lead
     */
    public void setPageLead(String pageLead) {
        this.pageLead = pageLead;
    }

    /**
     *
     * @return
     * The pageBody
     */
    public String getPageBody() {
        return pageBody;
    }

    /**
     *
     * @param pageBody
     * The page_body
     */
    public void setPageBody(String pageBody) {
        this.pageBody = pageBody;
    }

    /**
     *
     * @return
     * The pageSource
     */
    public String getPageSource() {
        return pageSource;
    }

    /**
     *
     * @param pageSource
     * The page_source
     */
    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    /**
     *
     * @return
     * The pageOrder
     */
    public Integer getPageOrder() {
        return pageOrder;
    }

    /**
     *
     * @param pageOrder
     * The page_order
     */
    public void setPageOrder(Integer pageOrder) {
        this.pageOrder = pageOrder;
    }

    /**
     *
     * @return
     * The pageCover
     */
    public String getPageCover() {
        return pageCover;
    }

    /**
     *
     * @param pageCover
     * The page_cover
     */
    public void setPageCover(String pageCover) {
        this.pageCover = pageCover;
    }

}
