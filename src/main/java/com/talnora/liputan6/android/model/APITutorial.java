/*
 * Gson envelope that maps "data" to a List of TutorialData; it is Serializable, but Java
 * serialization succeeds only if the list and each TutorialData element can be serialized too.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class APITutorial implements Serializable {

    @SerializedName("data")
    @Expose
    private List<TutorialData> data = null;

    public List<TutorialData> getData() {
        return data;
    }

    public void setData(List<TutorialData> data) {
        this.data = data;
    }

}
