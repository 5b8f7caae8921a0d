/*
 * Page counters and links as Gson reads them from a "pagination" style object, with snake_case
 * keys mapped to camelCase fields.
 */
package com.talnora.liputan6.android.model.APINew.getlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pagination2 implements Serializable {

    /**
     * Every counter is a boxed Integer: a missing key leaves null, so compare or unbox only after
     * a null check.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;
    /**
     * The nested "links" object, parsed into Links2.
     */
    @SerializedName("links")
    @Expose
    private Links2 links;

    public Integer getTotal() {
        return total;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getCurrentPage() {
        return currentPage;
    }

    public Integer getTotalPages() {
        return totalPages;
    }

    public Links2 getLinks() {
        return links;
    }

}
