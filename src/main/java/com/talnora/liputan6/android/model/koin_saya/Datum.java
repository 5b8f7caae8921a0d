/*
 * Gson model of a prize summary: id, type, name, cost, start and end strings, quota, quota used
 * and image, each bound to its "prize_" JSON key. Unlike Prize_Voucher, it has no description or
 * terms fields and does not implement Serializable.
 */
package com.talnora.liputan6.android.model.koin_saya;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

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
     * Cost as a boxed Integer; it is null, not 0, when the key is missing.
     */
    @SerializedName("prize_cost")
    @Expose
    private Integer prizeCost;
    /**
     * Start and end are stored as raw strings; no date parsing or ordering check happens here.
     */
    @SerializedName("prize_start")
    @Expose
    private String prizeStart;
    @SerializedName("prize_end")
    @Expose
    private String prizeEnd;
    /**
     * Quota and quota used are both boxed, so arithmetic such as prizeQuota - prizeQuotaUsed (100
     * - 40 = 60) throws NullPointerException if either was absent from the JSON.
     */
    @SerializedName("prize_quota")
    @Expose
    private Integer prizeQuota;
    @SerializedName("prize_quota_used")
    @Expose
    private Integer prizeQuotaUsed;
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
