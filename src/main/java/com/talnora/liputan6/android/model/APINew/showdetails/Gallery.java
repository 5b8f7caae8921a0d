/*
 * Describes one gallery item with its lead, body text, source, position and photo, each bound by
 * Gson to the JSON key in its @SerializedName. The accessors are plain reads and writes with no
 * validation, so values are kept exactly as received, including null for absent keys. It
 * implements Serializable, and every field is an Integer or String, so instances can be written
 * with Java serialization as they stand.
 */
package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field list changes the derived one. Reading
 * back previously serialized instances then fails.
 */
public class Gallery implements Serializable {

    @SerializedName("gallery_id")
    @Expose
    private Integer galleryId;
    @SerializedName("gallery_lead")
    @Expose
    private String galleryLead;
    @SerializedName("gallery_body")
    @Expose
    private String galleryBody;
    @SerializedName("gallery_source")
    @Expose
    private String gallerySource;
    /**
     * galleryOrder is kept as an Integer straight from the JSON and nothing in this class sorts by
     * it. Callers ordering items must handle a null value before comparing, since unboxing null
     * throws.
     */
    @SerializedName("gallery_order")
    @Expose
    private Integer galleryOrder;
    /**
     * galleryPhoto is a plain String, and no URL parsing or checking happens when it is set.
     */
    @SerializedName("gallery_photo")
    @Expose
    private String galleryPhoto;

    /**
     *
     * @return
     * The galleryId
     */
    public Integer getGalleryId() {
        return galleryId;
    }

    /**
     *
     * @param galleryId
     * The gallery_id
     */
    public void setGalleryId(Integer galleryId) {
        this.galleryId = galleryId;
    }

    /**
     *
     * @return
     * The galleryLead
     */
    public String getGalleryLead() {
        return galleryLead;
    }

    /**
     *
     * @param galleryLead
     * The gallery_lead
     */
    public void setGalleryLead(String galleryLead) {
        this.galleryLead = galleryLead;
    }

    /**
     *
     * @return
     * The galleryBody
     */
    public String getGalleryBody() {
        return galleryBody;
    }

    /**
     *
     * @param galleryBody
     * The gallery_body
     */
    public void setGalleryBody(String galleryBody) {
        this.galleryBody = galleryBody;
    }

    /**
     *
     * @return
     * The gallerySource
     */
    public String getGallerySource() {
        return gallerySource;
    }

    /**
     *
     * @param gallerySource
     * The gallery_source
     */
    public void setGallerySource(String gallerySource) {
        this.gallerySource = gallerySource;
    }

    /**
     *
     * @return
     * The galleryOrder
     */
    public Integer getGalleryOrder() {
        return galleryOrder;
    }

    /**
     *
     * @param galleryOrder
     * The gallery_order
     */
    public void setGalleryOrder(Integer galleryOrder) {
        this.galleryOrder = galleryOrder;
    }

    /**
     *
     * @return
     * The galleryPhoto
     */
    public String getGalleryPhoto() {
        return galleryPhoto;
    }

    /**
     *
     * @param galleryPhoto
     * The gallery_photo
     */
    public void setGalleryPhoto(String galleryPhoto) {
        this.galleryPhoto = galleryPhoto;
    }

}
