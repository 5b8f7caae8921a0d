/*
 * Wraps the "pagination" JSON object as a Pagination2. Since the class is Serializable, writing it
 * succeeds only if Pagination2 is serializable too.
 */
package com.talnora.liputan6.android.model.APINew.getlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Meta2 implements Serializable {

    @SerializedName("pagination")
    @Expose
    private Pagination2 pagination;

    public Pagination2 getPagination() {
        return pagination;
    }

    public void setPagination(Pagination2 pagination) {
        this.pagination = pagination;
    }

}
