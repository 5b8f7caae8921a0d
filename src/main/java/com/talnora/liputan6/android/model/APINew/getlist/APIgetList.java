/*
 * Extends APIgetList2's "data" list with the response's "meta" object, read from the same JSON.
 */
package com.talnora.liputan6.android.model.APINew.getlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** Article list with its page meta. */
public class APIgetList extends APIgetList2 {

    @SerializedName("meta")
    @Expose
    private Meta2 meta;

    /**
     * Null when the key is absent.
     */
    public Meta2 getMeta() {
        return meta;
    }

}
