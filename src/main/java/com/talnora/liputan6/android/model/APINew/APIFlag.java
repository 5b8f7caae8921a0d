/*
 * Gson fills the list from the top-level "data" JSON array; the field starts null and stays null
 * when that key is absent.
 */
package com.talnora.liputan6.android.model.APINew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIFlag {
    @SerializedName("data")
    @Expose
    private List<IteamFlag> data = null;

    public List<IteamFlag> getData() {
        return data;
    }

    public void setData(List<IteamFlag> data) {
        this.data = data;
    }
}
