/*
 * Holds one interest entry of a user profile as Gson reads it from JSON. Each field is bound to
 * its JSON key by @SerializedName, and the nested pivot object becomes a Pivot. Of all the fields,
 * only name has a getter. The rest are filled by Gson or by the setters, and Integer fields stay
 * null when their key is missing.
 */
package com.talnora.liputan6.android.model.APINew.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Interest {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("order")
    @Expose
    private Integer order;
    @SerializedName("show")
    @Expose
    private Integer show;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Filled from the nested pivot object, which pairs a user_id with an interest_id.
     */
    @SerializedName("pivot")
    @Expose
    private Pivot pivot;

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setShow(Integer show) {
        this.show = show;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setPivot(Pivot pivot) {
        this.pivot = pivot;
    }

}
