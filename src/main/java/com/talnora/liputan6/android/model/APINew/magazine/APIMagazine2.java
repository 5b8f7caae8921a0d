/*
 * Reads "data" into this package's Datum, which is a different class from getlist's Datum.
 */
package com.talnora.liputan6.android.model.APINew.magazine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIMagazine2 {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    /**
     * Null when "data" is missing.
     */
    public List<Datum> getData() {
        return data;
    }

}
