/*
 * Gson model of a full prize record, the type APIgetPrize carries. It uses the same "prize_" keys
 * as Datum plus prize_description and prize_tnc. Each key lands in one private field exposed
 * through an unchecked getter and setter. Numeric fields are boxed, so absent keys read as null.
 */
package com.talnora.liputan6.android.model.koin_saya;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prize_Voucher {

	@SerializedName("prize_id")
    @Expose
    private Integer prizeId;
    @SerializedName("prize_type")
    @Expose
    private String prizeType;
    @SerializedName("prize_name")
    @Expose
    private String prizeName;
    /**
     * Description and terms text are stored exactly as received, with no trimming or conversion.
     */
    @SerializedName("prize_description")
    @Expose
    private String prizeDescription;
    @SerializedName("prize_tnc")
    @Expose
    private String prizeTnc;
    /**
     * Boxed cost: comparing it with an int unboxes it and throws NullPointerException when the key
     * was missing.
     */
    @SerializedName("prize_cost")
    @Expose
    private Integer prizeCost;
    /**
     * Start and end dates stay as strings in whatever format the response holds; nothing here
     * parses or orders them.
     */
    @SerializedName("prize_start")
    @Expose
    private String prizeStart;
    @SerializedName("prize_end")
    @Expose
    private String prizeEnd;
    /**
     * Quota and used count arrive as separate fields, so any remaining count is computed outside
     * this class, e.g. 50 - 50 = 0 for a fully used prize, and both need null checks first.
     */
    @SerializedName("prize_quota")
    @Expose
    private Integer prizeQuota;
    @SerializedName("prize_quota_used")
    @Expose
    private Integer prizeQuotaUsed;
    /**
     * Image reference stored as the raw string from "prize_image".
     */
    @SerializedName("prize_image")
    @Expose
    private String prizeImage;

    public Integer getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(Integer prizeId) {
        this.prizeId = prizeId;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getPrizeDescription() {
        return prizeDescription;
    }

    public void setPrizeDescription(String prizeDescription) {
        this.prizeDescription = prizeDescription;
    }

    public String getPrizeTnc() {
        return prizeTnc;
    }

    public void setPrizeTnc(String prizeTnc) {
        this.prizeTnc = prizeTnc;
    }

    public Integer getPrizeCost() {
        return prizeCost;
    }

    public void setPrizeCost(Integer prizeCost) {
        this.prizeCost = prizeCost;
    }

    public String getPrizeStart() {
        return prizeStart;
    }

    public void setPrizeStart(String prizeStart) {
        this.prizeStart = prizeStart;
    }

    public String getPrizeEnd() {
        return prizeEnd;
    }

    public void setPrizeEnd(String prizeEnd) {
        this.prizeEnd = prizeEnd;
    }

    public Integer getPrizeQuota() {
        return prizeQuota;
    }

    public void setPrizeQuota(Integer prizeQuota) {
        this.prizeQuota = prizeQuota;
    }

    public Integer getPrizeQuotaUsed() {
        return prizeQuotaUsed;
    }

    public void setPrizeQuotaUsed(Integer prizeQuotaUsed) {
        this.prizeQuotaUsed = prizeQuotaUsed;
    }

    public String getPrizeImage() {
        return prizeImage;
    }

    public void setPrizeImage(String prizeImage) {
        this.prizeImage = prizeImage;
    }
}
