/*
 * A Gson model with an active flag and a balance. The balance stays a String and is not parsed
 * into a number here, and active is null when its key is missing.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dana {

    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("balance")
    @Expose
    private String balance;

    public Boolean getActive() {
        return active;
    }

    public String getBalance() {
        return balance;
    }

}
