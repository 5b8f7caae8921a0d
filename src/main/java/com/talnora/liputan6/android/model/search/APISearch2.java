/*
 * Search results without meta: Gson reads the "data" array into Datum items, and the list is null
 * when the key is absent.
 */
package com.talnora.liputan6.android.model.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APISearch2 {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

}
