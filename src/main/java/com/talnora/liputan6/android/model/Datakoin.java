/*
 * Gson model for one program record that maps fifteen snake_case JSON keys, such as program_id and
 * program_reward, to camelCase fields through @SerializedName, with a getter and setter for each.
 * Numeric keys use boxed Integer and text keys use String, while program_start and program_end are
 * typed Object. Nothing here checks or converts values, so the getters return exactly what the
 * JSON held, or null when a key was absent.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datakoin {

    /**
     * Boxed Integer lets a missing or null program_id stay null instead of 0, and unboxing such a
     * value into an int throws NullPointerException.
     */
    @SerializedName("program_id")
    @Expose
    private Integer programId;
    @SerializedName("program_name")
    @Expose
    private String programName;
    @SerializedName("program_action")
    @Expose
    private String programAction;
    /**
     * The same nullable rule holds for program_reward, program_max_news and
     * program_interval_banner; a fractional JSON number such as 2.5 cannot be read into an
     * Integer, so Gson fails the whole parse.
     */
    @SerializedName("program_reward")
    @Expose
    private Integer programReward;
    /**
     * Stored as the raw String with no numeric parsing, and program_expired_coin is handled the
     * same way.
     */
    @SerializedName("program_min_terms")
    @Expose
    private String programMinTerms;
    @SerializedName("program_max_news")
    @Expose
    private Integer programMaxNews;
    /**
     * Typed Object, so Gson picks the runtime type from the JSON token. A string gives String, any
     * number gives Double (20 becomes 20.0), an object gives a map, an array gives a List, and
     * JSON null or a missing key gives null; program_end behaves identically.
     */
    @SerializedName("program_start")
    @Expose
    private Object programStart;
    @SerializedName("program_end")
    @Expose
    private Object programEnd;
    @SerializedName("program_image")
    @Expose
    private String programImage;
    @SerializedName("program_description")
    @Expose
    private String programDescription;
    @SerializedName("program_faq")
    @Expose
    private String programFaq;
    @SerializedName("program_url")
    @Expose
    private String programUrl;
    @SerializedName("program_banner")
    @Expose
    private String programBanner;
    @SerializedName("program_interval_banner")
    @Expose
    private Integer programIntervalBanner;
    @SerializedName("program_expired_coin")
    @Expose
    private String programExpiredCoin;

    public Integer getProgramId() {
        return programId;
    }

    public void setProgramId(Integer programId) {
        this.programId = programId;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramAction() {
        return programAction;
    }

    public void setProgramAction(String programAction) {
        this.programAction = programAction;
    }

    public Integer getProgramReward() {
        return programReward;
    }

    public void setProgramReward(Integer programReward) {
        this.programReward = programReward;
    }

    public String getProgramMinTerms() {
        return programMinTerms;
    }

    public void setProgramMinTerms(String programMinTerms) {
        this.programMinTerms = programMinTerms;
    }

    public Integer getProgramMaxNews() {
        return programMaxNews;
    }

    public void setProgramMaxNews(Integer programMaxNews) {
        this.programMaxNews = programMaxNews;
    }

    /**
     * Callers must check the runtime type with instanceof before casting, and the same applies to
     * getProgramEnd.
     */
    public Object getProgramStart() {
        return programStart;
    }

    public void setProgramStart(Object programStart) {
        this.programStart = programStart;
    }

    public Object getProgramEnd() {
        return programEnd;
    }

    public void setProgramEnd(Object programEnd) {
        this.programEnd = programEnd;
    }

    public String getProgramImage() {
        return programImage;
    }

    public void setProgramImage(String programImage) {
        this.programImage = programImage;
    }

    public String getProgramDescription() {
        return programDescription;
    }

    public void setProgramDescription(String programDescription) {
        this.programDescription = programDescription;
    }

    public String getProgramFaq() {
        return programFaq;
    }

    public void setProgramFaq(String programFaq) {
        this.programFaq = programFaq;
    }

    public String getProgramUrl() {
        return programUrl;
    }

    public void setProgramUrl(String programUrl) {
        this.programUrl = programUrl;
    }

    public String getProgramBanner() {
        return programBanner;
    }

    public void setProgramBanner(String programBanner) {
        this.programBanner = programBanner;
    }

    public Integer getProgramIntervalBanner() {
        return programIntervalBanner;
    }

    public void setProgramIntervalBanner(Integer programIntervalBanner) {
        this.programIntervalBanner = programIntervalBanner;
    }

    public String getProgramExpiredCoin() {
        return programExpiredCoin;
    }

    public void setProgramExpiredCoin(String programExpiredCoin) {
        this.programExpiredCoin = programExpiredCoin;
    }

}
