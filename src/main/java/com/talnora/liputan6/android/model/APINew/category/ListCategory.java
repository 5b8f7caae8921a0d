/*
 * Gson reads the "data" key as an array of arrays, and each inner array becomes a List of
 * Category; data stays null when the key is missing.
 */
package com.talnora.liputan6.android.model.APINew.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListCategory {
    @SerializedName("data")
    @Expose
    private List<List<Category>> data = null;

    public List<List<Category>> getData() {
        return data;
    }

    public void setData(List<List<Category>> data) {
        this.data = data;
    }
}
