/*
 * Wraps the DataProfile object that Gson reads from the response's "data" key; if that key is
 * missing, getData returns null.
 */
package com.talnora.liputan6.android.model.APINew.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

    @SerializedName("data")
    @Expose
    private DataProfile data;

    public DataProfile getData() {
        return data;
    }

    public void setData(DataProfile data) {
        this.data = data;
    }

}
