/*
 * Gson envelope for coupons: "data" is parsed as nested lists of this package's Datum entries, and
 * stays null if the key is missing.
 */
package com.talnora.liputan6.android.model.koin_saya.kupon_saya;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIKuponsaya {

    @SerializedName("data")
    @Expose
    private List<List<Datum>> data;

    public List<List<Datum>> getData() {
        return data;
    }

}
