/*
 * One coin log entry: its name, its coin amount and its creation time, the last parsed as a
 * CommentCreatedAt object.
 */
package com.talnora.liputan6.android.model.APINew.gamelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.model.APINew.showdetails.CommentCreatedAt;

public class ListHistory {

    @SerializedName("log_name")
    @Expose
    private String logName;
    /**
     * Boxed Integer: a missing or null "log_coin" stays null, so unboxing it without a check
     * throws.
     */
    @SerializedName("log_coin")
    @Expose
    private Integer logCoin;
    @SerializedName("log_created")
    @Expose
    private CommentCreatedAt logCreated;

    public String getLogName() {
        return logName;
    }

    public Integer getLogCoin() {
        return logCoin;
    }

    public CommentCreatedAt getLogCreated() {
        return logCreated;
    }

}
