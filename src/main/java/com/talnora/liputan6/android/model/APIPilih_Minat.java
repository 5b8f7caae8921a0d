/*
 * Gson envelope that maps the JSON "data" array to a List of Pilih_Minat; the list is null rather
 * than empty if "data" is absent.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIPilih_Minat {

    @SerializedName("data")
    @Expose
    private List<Pilih_Minat> data = null;

    public List<Pilih_Minat> getData() {
        return data;
    }

    public void setData(List<Pilih_Minat> data) {
        this.data = data;
    }

}
