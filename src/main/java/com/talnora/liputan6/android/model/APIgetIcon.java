/*
 * Gson envelope that maps the JSON "data" array to a List of ModelIcon, leaving the list null when
 * the key is absent.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIgetIcon {

    @SerializedName("data")
    @Expose
    private List<ModelIcon> data = null;

    public List<ModelIcon> getData() {
        return data;
    }

    public void setData(List<ModelIcon> data) {
        this.data = data;
    }

}
