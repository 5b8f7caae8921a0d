/*
 * Gson maps the top-level "data" JSON object into one DataCheckMail, which callers read back
 * through getData and may replace through setData.
 */
package com.talnora.liputan6.android.model.APINew;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APICheckMail {
    @SerializedName("data")
    @Expose
    private DataCheckMail data;

    public DataCheckMail getData() {
        return data;
    }

    public void setData(DataCheckMail data) {
        this.data = data;
    }
}
