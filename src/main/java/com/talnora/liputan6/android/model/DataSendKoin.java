/*
 * Gson wrapper whose single "data" object is read into SendKoin; getData returns null if that key
 * is absent.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataSendKoin {

    @SerializedName("data")
    @Expose
    private SendKoin data;

    public SendKoin getData() {
        return data;
    }

    public void setData(SendKoin data) {
        this.data = data;
    }

}
