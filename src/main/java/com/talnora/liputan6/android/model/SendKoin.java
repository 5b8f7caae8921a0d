/*
 * A Gson model of a reply that carries one coins count; coins is null when its key is missing.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendKoin {

    @SerializedName("coins")
    @Expose
    private Integer coins;

    public Integer getCoins() {
        return coins;
    }

}
