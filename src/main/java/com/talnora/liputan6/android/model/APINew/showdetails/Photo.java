/*
 * Holds one photo's id, URL, ratio, description and extra information as read by Gson from the
 * keys named in each @SerializedName, with plain accessors over them. It implements Serializable,
 * and all fields are Integer or String, so Java serialization needs nothing further.
 */
package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Photo implements Serializable {

    @SerializedName("photo_id")
    @Expose
    private Integer photoId;
    /**
     * photoUrl is stored exactly as given, and nothing checks that it is a well-formed URL.
     */
    @SerializedName("photo_url")
    @Expose
    private String photoUrl;
    /**
     * photoRatio is a String, not a number. Gson accepts a JSON string or number here and keeps it
     * as text, so any width-to-height calculation must parse it first and handle null or
     * non-numeric text.
     */
    @SerializedName("photo_ratio")
    @Expose
    private String photoRatio;
    @SerializedName("photo_description")
    @Expose
    private String photoDescription;
    /**
     * photoInformation is a separate free-text field from photoDescription. Both are null when
     * their keys are absent.
     */
    @SerializedName("photo_information")
    @Expose
    private String photoInformation;

    /**
     *
     * @return
     * The photoId
     */
    public Integer getPhotoId() {
        return photoId;
    }

    /**
     *
     * @param photoId
     * The photo_id
     */
    public void setPhotoId(Integer photoId) {
        this.photoId = photoId;
    }

    /**
     *
     * @return
     * The photoUrl
     */
    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     *
     * @param photoUrl
     * The photo_url
     */
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     *
     * @return
     * The photoRatio
     */
    public String getPhotoRatio() {
        return photoRatio;
    }

    /**
     *
     * @param photoRatio
     * The photo_ratio
     */
    public void setPhotoRatio(String photoRatio) {
        this.photoRatio = photoRatio;
    }

    /**
     *
     * @return
     * The photoDescription
     */
    public String getPhotoDescription() {
        return photoDescription;
    }

    /**
     *
     * @param photoDescription
     * The photo_description
     */
    public void setPhotoDescription(String photoDescription) {
        this.photoDescription = photoDescription;
    }

    /**
     *
     * @return
     * The photoInformation
     */
    public String getPhotoInformation() {
        return photoInformation;
    }

    /**
     *
     * @param photoInformation
     * The photo_information
     */
    public void setPhotoInformation(String photoInformation) {
        this.photoInformation = photoInformation;
    }

}
