/*
 * The author of a comment: id, display name, username, avatar, gender and a showdetails Location,
 * each bound to a JSON key for Gson. Comment_user and comment_update.CommentUser extend it without
 * change. Only username and avatar have getters.
 */
package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentUser implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("location")
    @Expose
    private Location location;

    /**
     * The no-argument constructor Gson uses before it fills fields by key.
     */
    public CommentUser() {
    }

    /**
     * Sets every field directly; nothing here checks any argument for null.
     */
    public CommentUser(Integer id, String name, String username, String avatar, String gender, Location location) {
        this.id = id;
        this.name = name;
        this.username = username;
        this.avatar = avatar;
        this.gender = gender;
        this.location = location;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

}
