/*
 * Gson wrapper for a JSON body whose "data" key holds a list of lists of DataBaner, so items come
 * grouped two levels deep.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIBaner {

    @SerializedName("data")
    @Expose
    private List<List<DataBaner>> data = null;

    public List<List<DataBaner>> getData() {
        return data;
    }

    public void setData(List<List<DataBaner>> data) {
        this.data = data;
    }

}
