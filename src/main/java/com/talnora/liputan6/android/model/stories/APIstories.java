/*
 * Wraps the object under the top-level data key of a stories response; getData returns null when
 * that key is absent.
 */
package com.talnora.liputan6.android.model.stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APIstories {

    @Expose
    @SerializedName("data")
    private Data_stories data;

    public Data_stories getData() {
        return data;
    }

    public void setData(Data_stories data) {
        this.data = data;
    }

}
