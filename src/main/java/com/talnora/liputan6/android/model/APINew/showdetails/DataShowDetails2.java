/*
 * Wraps a response whose top-level object holds a single data key, parsed by Gson into
 * DataDetails2. getData returns null when that key is missing.
 */
package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataShowDetails2 implements Serializable {

    @SerializedName("data")
    @Expose
    private DataDetails2 data;

    /**
     *
     * @return
     * The data
     */
    public DataDetails2 getData() {
        return data;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setData(DataDetails2 data) {
        this.data = data;
    }

}
