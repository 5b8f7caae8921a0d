/*
 * Wraps a response whose top-level JSON object holds a single data key. Gson parses that value
 * into DataDetails, and getData returns it, or null when the key is absent.
 */
package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataShowDetails implements Serializable {

    @SerializedName("data")
    @Expose
    private DataDetails data;

    /**
     *
     * @return
     * The data
     */
    public DataDetails getData() {
        return data;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setData(DataDetails data) {
        this.data = data;
    }

}
