/*
 * Holds the "next" link of a page's "links" object.
 */
package com.talnora.liputan6.android.model.APINew.getlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Links2 implements Serializable {

    @SerializedName("next")
    @Expose
    private String next;

    /**
     * Null when the JSON has no next link, as on a last page.
     */
    public String getNext() {
        return next;
    }

}
