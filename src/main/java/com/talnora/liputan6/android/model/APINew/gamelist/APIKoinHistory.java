/*
 * Adds the response's "meta" object to whatever APIKoinHistory2 reads from the same JSON.
 */
package com.talnora.liputan6.android.model.APINew.gamelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.model.APINew.getlist.Meta2;

/** Coin history with its page meta. */
public class APIKoinHistory extends APIKoinHistory2 {

    @SerializedName("meta")
    @Expose
    private Meta2 meta;

    /**
     * Returns null when the response carries no "meta" key.
     */
    public Meta2 getMeta() {
        return meta;
    }

}
