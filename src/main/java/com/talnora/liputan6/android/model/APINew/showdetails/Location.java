/*
 * The location of a comment author in the detail response: an id, province_id kept as a String, a
 * name and a nested showdetails Province. It is Serializable like the CommentUser that holds it.
 * The no-argument constructor lets Gson create it, and the class has no getters.
 */
package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Location implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("province_id")
    @Expose
    private String province_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("province")
    @Expose
    private Province province;

    public Location() {
    }

    public Location(Integer id, String province_id, String name, Province province) {
        this.id = id;
        this.province_id = province_id;
        this.name = name;
        this.province = province;
    }

}
