/*
 * Holds one photo that Gson reads from photo_id, photo_url and photo_ratio. It is Serializable,
 * and its three fields are simple boxed or String values.
 */
package com.talnora.liputan6.android.model.APINew.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Photo implements Serializable {

    @SerializedName("photo_id")
    @Expose
    private Integer photoId;
    @SerializedName("photo_url")
    @Expose
    private String photoUrl;

    /**
     * Kept as a String, so any numeric use needs parsing by the caller. Gson turns a JSON number
     * in this key into its text.
     */
    @SerializedName("photo_ratio")
    @Expose
    private String photoRatio;

    public Photo() {
    }

    public Photo(Integer photoId, String photoUrl, String photoRatio) {
        this.photoId = photoId;
        this.photoUrl = photoUrl;
        this.photoRatio = photoRatio;
    }

    public Integer getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Integer photoId) {
        this.photoId = photoId;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoRatio() {
        return photoRatio;
    }

    public void setPhotoRatio(String photoRatio) {
        this.photoRatio = photoRatio;
    }

}
