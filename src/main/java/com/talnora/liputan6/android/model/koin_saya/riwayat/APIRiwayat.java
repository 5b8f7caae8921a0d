/*
 * Gson envelope whose "data" key is a flat list of Datum log entries, unlike the nested lists of
 * the coin and coupon envelopes.
 */
package com.talnora.liputan6.android.model.koin_saya.riwayat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIRiwayat {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

}
