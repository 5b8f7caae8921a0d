/*
 * A date object as the comment API sends it: a date string, a timezone_type number and a timezone
 * name. Several comment classes extend it without change, and only date has a getter.
 */
package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentCreatedAt implements Serializable {

    @SerializedName("date")
    @Expose
    private String date;
    /**
     * A primitive int, so a missing timezone_type key leaves 0 rather than null.
     */
    @SerializedName("timezone_type")
    @Expose
    private int timezone_type;
    @SerializedName("timezone")
    @Expose
    private String timezone;

    public CommentCreatedAt() {
    }

    public CommentCreatedAt(String date, int timezone_type, String timezone) {
        this.date = date;
        this.timezone_type = timezone_type;
        this.timezone = timezone;
    }

    public String getDate() {
        return date;
    }

}
