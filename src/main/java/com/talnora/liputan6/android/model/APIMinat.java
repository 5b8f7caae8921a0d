/*
 * Gson envelope that maps the JSON "data" array to a List of Minat, which is left null rather than
 * empty when the key is missing.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIMinat {

    @SerializedName("data")
    @Expose
    private List<Minat> data = null;

    public List<Minat> getData() {
        return data;
    }

    public void setData(List<Minat> data) {
        this.data = data;
    }

}
