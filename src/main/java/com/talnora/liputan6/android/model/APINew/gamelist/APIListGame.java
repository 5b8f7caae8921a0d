/*
 * Gson maps the top-level "data" JSON array into a list of ListGame entries; when the key is
 * absent, the field keeps its null initializer.
 */
package com.talnora.liputan6.android.model.APINew.gamelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIListGame {
    @SerializedName("data")
    @Expose
    private List<ListGame> data = null;

    public List<ListGame> getData() {
        return data;
    }

    public void setData(List<ListGame> data) {
        this.data = data;
    }
}
