/*
 * One coupon entry read by Gson, holding an image, a count and an expiry date, each kept as sent;
 * it is Serializable, so it can go through Java serialization.
 */
package com.talnora.liputan6.android.model.koin_saya.kupon_saya;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Datum implements Serializable {

    @SerializedName("item_image")
    @Expose
    private String itemImage;
    /**
     * Boxed, so a missing or null item_count stays null, and unboxing it to int would throw.
     */
    @SerializedName("item_count")
    @Expose
    private Integer itemCount;
    @SerializedName("item_expired_date")
    @Expose
    private String itemExpiredDate;

    public String getItemImage() {
        return itemImage;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public String getItemExpiredDate() {
        return itemExpiredDate;
    }

}
