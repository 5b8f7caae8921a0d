/*
 * Maps one quick-news JSON object onto plain fields through Gson. Each field's SerializedName
 * gives its JSON key, and Expose keeps the field included when Gson is built to skip unannotated
 * fields. The getters and setters only read and write those fields, with no checks or conversion,
 * so any key the JSON omits leaves its field null.
 */
package com.talnora.liputan6.android.model.quicknews;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Boxed Integer, so a missing or null quicknews_id stays null instead of turning into 0;
     * callers that unbox it must check for null first.
     */
    @SerializedName("quicknews_id")
    @Expose
    private Integer quicknewsId;
    /**
     * Stored as the raw JSON string; nothing here parses or checks the date format.
     */
    @SerializedName("quicknews_publish_date")
    @Expose
    private String quicknewsPublishDate;
    @SerializedName("quicknews_subtitle")
    @Expose
    private String quicknewsSubtitle;
    @SerializedName("quicknews_title")
    @Expose
    private String quicknewsTitle;
    /**
     * Body text is stored exactly as received, with no trimming or escaping.
     */
    @SerializedName("quicknews_body")
    @Expose
    private String quicknewsBody;
    /**
     * Kept as text; no URL validation happens in this class.
     */
    @SerializedName("quicknews_url")
    @Expose
    private String quicknewsUrl;
    /**
     * Also plain text, and a missing quicknews_image key leaves this null.
     */
    @SerializedName("quicknews_image")
    @Expose
    private String quicknewsImage;

    /**
     * 
     * @return
     *     The quicknewsId
     */
    public Integer getQuicknewsId() {
        return quicknewsId;
    }

    /**
     * 
     * @param quicknewsId
     *     The quicknews_id
     */
    public void setQuicknewsId(Integer quicknewsId) {
        // Null is accepted here too, and Gson's default serialization then leaves the key out of
        // the output unless serializeNulls is turned on.
        this.quicknewsId = quicknewsId;
    }

    /**
     * 
     * @return
     *     The quicknewsPublishDate
     */
    public String getQuicknewsPublishDate() {
        return quicknewsPublishDate;
    }

    /**
     * 
     * @param quicknewsPublishDate
     *     The quicknews_publish_date
     */
    public void setQuicknewsPublishDate(String quicknewsPublishDate) {
        this.quicknewsPublishDate = quicknewsPublishDate;
    }

    /**
     * 
     * @return
     *     The quicknewsSubtitle
     */
    public String getQuicknewsSubtitle() {
        return quicknewsSubtitle;
    }

    /**
     * 
     * @param quicknewsSubtitle
     *     The quicknews_subtitle
     */
    public void setQuicknewsSubtitle(String quicknewsSubtitle) {
        this.quicknewsSubtitle = quicknewsSubtitle;
    }

    /**
     * 
     * @return
     *     The quicknewsTitle
     */
    public String getQuicknewsTitle() {
        return quicknewsTitle;
    }

    /**
     * 
     * @param quicknewsTitle
     *     The quicknews_title
     */
    public void setQuicknewsTitle(String quicknewsTitle) {
        this.quicknewsTitle = quicknewsTitle;
    }

    /**
     * 
     * @return
     *     The quicknewsBody
     */
    public String getQuicknewsBody() {
        return quicknewsBody;
    }

    /**
     * 
     * @param quicknewsBody
     *     The quicknews_body
     */
    public void setQuicknewsBody(String quicknewsBody) {
        this.quicknewsBody = quicknewsBody;
    }

    /**
     * 
     * @return
     *     The quicknewsUrl
     */
    public String getQuicknewsUrl() {
        return quicknewsUrl;
    }

    /**
     * 
     * @param quicknewsUrl
     *     The quicknews_url
     */
    public void setQuicknewsUrl(String quicknewsUrl) {
        this.quicknewsUrl = quicknewsUrl;
    }

    /**
     * 
     * @return
     *     The quicknewsImage
     */
    public String getQuicknewsImage() {
        return quicknewsImage;
    }

    /**
     * 
     * @param quicknewsImage
     *     The quicknews_image
     */
    public void setQuicknewsImage(String quicknewsImage) {
        this.quicknewsImage = quicknewsImage;
    }

}
