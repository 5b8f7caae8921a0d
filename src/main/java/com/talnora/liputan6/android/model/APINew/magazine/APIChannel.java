/*
 * Adds the response's "meta" object to the channel data that APIChannel2 reads from the same JSON.
 */
package com.talnora.liputan6.android.model.APINew.magazine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.model.APINew.getlist.Meta2;

/** Followed channels with their page meta. */
public class APIChannel extends APIChannel2 {

    @SerializedName("meta")
    @Expose
    private Meta2 meta;

    /**
     * Null when "meta" is missing.
     */
    public Meta2 getMeta() {
        return meta;
    }

}
