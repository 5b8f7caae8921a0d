/*
 * A join record linking a user_id to an interest_id, nested in Interest as its pivot. Gson or the
 * setters fill both fields, and no getters exist.
 */
package com.talnora.liputan6.android.model.APINew.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Pivot {

    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("interest_id")
    @Expose
    private Integer interestId;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setInterestId(Integer interestId) {
        this.interestId = interestId;
    }

}
