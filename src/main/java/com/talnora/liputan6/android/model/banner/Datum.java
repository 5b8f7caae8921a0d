/*
 * One banner item as Gson reads it: id, type, image, destination and a list of page strings, each
 * under a banner_ JSON key. All fields are exposed through getters only. Any field whose key is
 * absent is null.
 */
package com.talnora.liputan6.android.model.banner;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Datum {

    @SerializedName("banner_id")
    @Expose
    private Integer bannerId;
    @SerializedName("banner_type")
    @Expose
    private String bannerType;
    @SerializedName("banner_image")
    @Expose
    private String bannerImage;
    @SerializedName("banner_destination")
    @Expose
    private String bannerDestination;
    /**
     * A JSON array of strings: null if the key is absent, and an empty list if the array is empty.
     */
    @SerializedName("banner_pages")
    @Expose
    private List<String> bannerPages;

    public Integer getBannerId() {
        return bannerId;
    }

    public String getBannerType() {
        return bannerType;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public String getBannerDestination() {
        return bannerDestination;
    }

    public List<String> getBannerPages() {
        return bannerPages;
    }

}
