/*
 * Maps a Gson response whose "data" key is an array of arrays of DataChannel objects, so
 * [[a,b],[c]] parses to two inner lists.
 */
package com.talnora.liputan6.android.model.APINew.magazine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIChannel2 {

    @SerializedName("data")
    @Expose
    private List<List<DataChannel>> data;

    public List<List<DataChannel>> getData() {
        return data;
    }

    public void setData(List<List<DataChannel>> data) {
        this.data = data;
    }
}
