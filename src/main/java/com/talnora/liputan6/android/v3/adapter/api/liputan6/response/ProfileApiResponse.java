/*
 * Maps a user's profile JSON onto plain fields through Gson and exposes them through the
 * ProfileApi interface. All accessors are final, so subclasses such as EditProfileApiResponse only
 * add fields. Avatar and cover are nested response objects: avatar reads never give null, but
 * cover reads can.
 */
package com.talnora.liputan6.android.v3.adapter.api.liputan6.response;

import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.base.ProfileApi;

public class ProfileApiResponse implements ProfileApi {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;

    /**
     * Kept apart from the name key; setFullName changes only this field, and getName still returns
     * the other value.
     */
    @SerializedName("full_name")
    private String fullName;

    @SerializedName("short_bio")
    private String shortBio;

    @SerializedName("phone")
    private String phone;

    @SerializedName("gender")
    private String gender;

    @SerializedName("birth_date")
    private String birthDate;

    @SerializedName("avatar")
    private AvatarApiResponse avatar;

    @SerializedName("cover")
    private CoverApiResponse cover;

    @Override
    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @Override
    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public final String getUsername() {
        return username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    @Override
    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    @Override
    public final String getGender() {
        return gender;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    @Override
    public final String getBirthDate() {
        return birthDate;
    }

    public final void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    @Override
    public final String getFullName() {
        return fullName;
    }

    @Override
    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public final String getShortBio() {
        return shortBio;
    }

    @Override
    public final void setShortBio(String shortBio) {
        this.shortBio = shortBio;
    }

    @Override
    public final String getPhone() {
        return phone;
    }

    @Override
    public final void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public final AvatarApiResponse getAvatar() {
        // When the JSON has no avatar, returns a new empty object without storing it. Each call
        // then gives a different instance, and changes made to it are lost.
        return avatar == null ? new AvatarApiResponse() : avatar;
    }

    public final void setAvatar(AvatarApiResponse avatar) {
        this.avatar = avatar;
    }

    @Override
    public final CoverApiResponse getCover() {
        // Unlike getAvatar, returns null when the JSON has no cover, so callers must check before
        // use.
        return cover;
    }

    public final void setCover(CoverApiResponse cover) {
        this.cover = cover;
    }
}
