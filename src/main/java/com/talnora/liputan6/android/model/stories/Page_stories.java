/*
 * Maps one page of a story from JSON through Gson, pairing text fields with a nested PageTemplate
 * that carries the page's layout. The getters and setters only pass values through, so absent keys
 * leave their fields null, including the boxed Integer id and order.
 */
package com.talnora.liputan6.android.model.stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Page_stories {

    /**
     * Boxed Integer, so a missing page_id gives null, and unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("page_id")
    @Expose
    private Integer pageId;
    @SerializedName("page_title")
    @Expose
    private String pageTitle;
    @SerializedName("page_lead")
    @Expose
    private String pageLead;
    /**
     * Body text is kept as received, with no trimming or markup handling in this class.
     */
    @SerializedName("page_body")
    @Expose
    private String pageBody;
    /**
     * Typed as Object, so under Gson's default parsing a JSON string arrives as a String, a number
     * as a Double and an object as a map; callers must test the type before casting.
     */
    @SerializedName("page_source")
    @Expose
    private Object pageSource;
    /**
     * The order value is only stored; pages are not sorted by it here, so any ordering must be
     * done by the code that holds the list.
     */
    @SerializedName("page_order")
    @Expose
    private Integer pageOrder;
    /**
     * The cover is stored as plain text, with no check that it points anywhere.
     */
    @SerializedName("page_cover")
    @Expose
    private String pageCover;
    @SerializedName("page_image_info")
    @Expose
    private String pageImageInfo;
    /**
     * Null when the JSON has no page_template object, so callers must check it before reading its
     * image, font style or alignment.
     */
    @SerializedName("page_template")
    @Expose
    private PageTemplate pageTemplate;

    /**
     * 
     * @return
     *     The pageId
     */
    public Integer getPageId() {
        return pageId;
    }

    /**
     * 
     * @param pageId
     *     The page_id
     */
    public void setPageId(Integer pageId) {
        this.pageId = pageId;
    }

    /**
     * 
     * @return
     *     The pageTitle
     */
    public String getPageTitle() {
        return pageTitle;
    }

    /**
     * 
     * @param pageTitle
     *     The page_title
     */
    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * 
     * @return
     *     The pageLead
     */
    public String getPageLead() {
        return pageLead;
    }

    /**
     * 
     * @param pageLead
     *     The page_lead
     */
    public void setPageLead(String pageLead) {
        this.pageLead = pageLead;
    }

    /**
     * 
     * @return
     *     The pageBody
     */
    public String getPageBody() {
        return pageBody;
    }

    /**
     * 
     * @param pageBody
     *     The page_body
     */
    public void setPageBody(String pageBody) {
        this.pageBody = pageBody;
    }

    /**
     * 
     * @return
     *     The pageSource
     */
    public Object getPageSource() {
        return pageSource;
    }

    /**
     * 
     * @param pageSource
     *     The page_source
     */
    public void setPageSource(Object pageSource) {
        this.pageSource = pageSource;
    }

    /**
     * 
     * @return
     *     The pageOrder
     */
    public Integer getPageOrder() {
        return pageOrder;
    }

    /**
     * 
     * @param pageOrder
     *     The page_order
     */
    public void setPageOrder(Integer pageOrder) {
        this.pageOrder = pageOrder;
    }

    /**
     * 
     * @return
     *     The pageCover
     */
    public String getPageCover() {
        return pageCover;
    }

    /**
     * 
     * @param pageCover
     *     The page_cover
     */
    public void setPageCover(String pageCover) {
        this.pageCover = pageCover;
    }

    /**
     * 
     * @return
     *     The pageImageInfo
     */
    public String getPageImageInfo() {
        return pageImageInfo;
    }

    /**
     * 
     * @param pageImageInfo
     *     The page_image_info
     */
    public void setPageImageInfo(String pageImageInfo) {
        this.pageImageInfo = pageImageInfo;
    }

    /**
     * 
     * @return
     *     The pageTemplate
     */
    public PageTemplate getPageTemplate() {
        return pageTemplate;
    }

    /**
     * 
     * @param pageTemplate
     *     The page_template
     */
    public void setPageTemplate(PageTemplate pageTemplate) {
        this.pageTemplate = pageTemplate;
    }

}
