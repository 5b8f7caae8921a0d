/*
 * Carries a temporary user's id, expiry and coin count as Gson maps them from JSON. The getters
 * and setters only pass values through, with no checks.
 */
package com.talnora.liputan6.android.model.user_temp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("temp_user_id")
    @Expose
    private String tempUserId;
    /**
     * Expiry is kept as the raw string from JSON; nothing here parses it or compares it with the
     * current time.
     */
    @SerializedName("temp_user_expired")
    @Expose
    private String tempUserExpired;
    /**
     * Boxed Integer, so an absent coin count is null rather than 0 and must be checked before any
     * arithmetic.
     */
    @SerializedName("temp_user_coins")
    @Expose
    private Integer tempUserCoins;

    /**
     * 
     * @return
     *     The tempUserId
     */
    public String getTempUserId() {
        return tempUserId;
    }

    /**
     * 
     * @param tempUserId
     *     The temp_user_id
     */
    public void setTempUserId(String tempUserId) {
        this.tempUserId = tempUserId;
    }

    /**
     * 
     * @return
     *     The tempUserExpired
     */
    public String getTempUserExpired() {
        return tempUserExpired;
    }

    /**
     * 
     * @param tempUserExpired
     *     The temp_user_expired
     */
    public void setTempUserExpired(String tempUserExpired) {
        this.tempUserExpired = tempUserExpired;
    }

    /**
     * 
     * @return
     *     The tempUserCoins
     */
    public Integer getTempUserCoins() {
        return tempUserCoins;
    }

    /**
     * 
     * @param tempUserCoins
     *     The temp_user_coins
     */
    public void setTempUserCoins(Integer tempUserCoins) {
        this.tempUserCoins = tempUserCoins;
    }

}
