/*
 * Gson wrapper that reads a single Prize_Voucher object from the response's "data" key; the field
 * is null when the key is absent.
 */
package com.talnora.liputan6.android.model.koin_saya;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class APIgetPrize {
	@SerializedName("data")
    @Expose
    private Prize_Voucher data;

    public Prize_Voucher getData() {
        return data;
    }

    public void setData(Prize_Voucher data) {
        this.data = data;
    }

}
