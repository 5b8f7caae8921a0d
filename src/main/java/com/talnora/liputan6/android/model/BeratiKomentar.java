/*
 * Gson model for a response with three top-level keys: "meta" read into Meta, "response" read into
 * ResposeKomentar (which carries the news_related list), and "total_data" as a count.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeratiKomentar {

    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("response")
    @Expose
    private ResposeKomentar response;
    /**
     * Boxed Integer, so a missing total_data stays null, and unboxing it into an int then throws
     * NullPointerException.
     */
    @SerializedName("total_data")
    @Expose
    private Integer totalData;

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public ResposeKomentar getResponse() {
        return response;
    }

    public void setResponse(ResposeKomentar response) {
        this.response = response;
    }

    public Integer getTotalData() {
        return totalData;
    }

    public void setTotalData(Integer totalData) {
        this.totalData = totalData;
    }

}
