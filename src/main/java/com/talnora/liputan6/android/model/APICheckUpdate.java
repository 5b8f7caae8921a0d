/*
 * Gson wrapper whose single "data" object is read into DataCheckUpdate; getData returns null when
 * that key is missing or null.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APICheckUpdate {

    @SerializedName("data")
    @Expose
    private DataCheckUpdate data;

    public DataCheckUpdate getData() {
        return data;
    }

    public void setData(DataCheckUpdate data) {
        this.data = data;
    }

}
