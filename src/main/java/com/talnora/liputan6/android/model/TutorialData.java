/*
 * Holds one tutorial entry that Gson fills from JSON keys prefixed tutorial_. The getters and
 * setters pass values through with no checks or conversions. It implements Serializable, and every
 * field is a String or an Integer, both of which are serializable, so an instance can be written
 * and read back whole.
 */
package com.talnora.liputan6.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TutorialData implements Serializable {
    @SerializedName("tutorial_id")
    @Expose
    private Integer tutorialId;
    @SerializedName("tutorial_title")
    @Expose
    private String tutorialTitle;
    @SerializedName("tutorial_description")
    @Expose
    private String tutorialDescription;
    /**
     * An Integer that stays null when the key is missing, so sorting entries by unboxing this
     * value throws NullPointerException on such entries.
     */
    @SerializedName("tutorial_order")
    @Expose
    private Integer tutorialOrder;
    @SerializedName("tutorial_image")
    @Expose
    private String tutorialImage;
    /**
     * Kept as a raw string with no parsing or validation here, so any value the server sends is
     * stored as it is.
     */
    @SerializedName("tutorial_show_on")
    @Expose
    private String tutorialShowOn;
    @SerializedName("tutorial_name")
    @Expose
    private String tutorialName;
    @SerializedName("tutorial_button")
    @Expose
    private String tutorialButton;
    /**
     * A String rather than an enum, so unknown type values pass through unchanged, and the code
     * reading it does any matching itself.
     */
    @SerializedName("tutorial_type")
    @Expose
    private String tutorialType;

    public Integer getTutorialId() {
        return tutorialId;
    }

    public void setTutorialId(Integer tutorialId) {
        this.tutorialId = tutorialId;
    }

    public String getTutorialTitle() {
        return tutorialTitle;
    }

    public void setTutorialTitle(String tutorialTitle) {
        this.tutorialTitle = tutorialTitle;
    }

    public String getTutorialDescription() {
        return tutorialDescription;
    }

    public void setTutorialDescription(String tutorialDescription) {
        this.tutorialDescription = tutorialDescription;
    }

    public Integer getTutorialOrder() {
        return tutorialOrder;
    }

    public void setTutorialOrder(Integer tutorialOrder) {
        this.tutorialOrder = tutorialOrder;
    }

    public String getTutorialImage() {
        return tutorialImage;
    }

    public void setTutorialImage(String tutorialImage) {
        this.tutorialImage = tutorialImage;
    }

    public String getTutorialShowOn() {
        return tutorialShowOn;
    }

    public void setTutorialShowOn(String tutorialShowOn) {
        this.tutorialShowOn = tutorialShowOn;
    }

    public String getTutorialName() {
        return tutorialName;
    }

    public void setTutorialName(String tutorialName) {
        this.tutorialName = tutorialName;
    }

    public String getTutorialButton() {
        return tutorialButton;
    }

    public void setTutorialButton(String tutorialButton) {
        this.tutorialButton = tutorialButton;
    }

    public String getTutorialType() {
        return tutorialType;
    }

    public void setTutorialType(String tutorialType) {
        this.tutorialType = tutorialType;
    }
}
