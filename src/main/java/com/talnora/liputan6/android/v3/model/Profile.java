/*
 * Mutable holder for a reader's profile. Every getter returns exactly what the matching setter
 * last stored, with no validation or conversion. Fields that were never set keep Java defaults: 0
 * for id and null for all the others.
 */
package com.talnora.liputan6.android.v3.model;

/**
 * Written from its callers (v3/converter/response/ProfileConverter, v3/model/AuthenticatedProfile):
 * the signed-in reader's profile.
 */
public class Profile {

    private int id;

    private String username;

    private String gender;

    private String email;

    private String fullName;

    private String phone;

    /**
     * Kept as the raw string it was set with. Nothing here parses it as a date, so its format is
     * whatever the setter received.
     */
    private String birthDate;

    private Avatar avatar;

    private Cover cover;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getUsername() {
        return username;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getGender() {
        return gender;
    }

    public final void setGender(String gender) {
        this.gender = gender;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final String getFullName() {
        return fullName;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final String getBirthDate() {
        return birthDate;
    }

    public final void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public final Avatar getAvatar() {
        return avatar;
    }

    /**
     * Stores the given reference, not a copy, so a later change to that Avatar object shows
     * through getAvatar. The same holds for setCover with its Cover.
     */
    public final void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public final Cover getCover() {
        return cover;
    }

    public final void setCover(Cover cover) {
        this.cover = cover;
    }
}
