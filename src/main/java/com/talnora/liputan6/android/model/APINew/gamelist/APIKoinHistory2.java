/*
 * Gson maps the top-level "data" JSON array into a list of ListHistory entries; when the key is
 * absent, the field keeps its null initializer.
 */
package com.talnora.liputan6.android.model.APINew.gamelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIKoinHistory2 {

    @SerializedName("data")
    @Expose
    private List<ListHistory> data = null;

    public List<ListHistory> getData() {
        return data;
    }

    public void setData(List<ListHistory> data) {
        this.data = data;
    }
}
