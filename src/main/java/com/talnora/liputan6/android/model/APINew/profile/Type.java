/*
 * A content type that pairs a numeric type_id with a type_name, read by Gson. MagazineArticle and
 * the showdetails DataDetails hold it under their type key. It implements Serializable so it can
 * be serialized along with them.
 */
package com.talnora.liputan6.android.model.APINew.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Type implements Serializable {

    @SerializedName("type_id")
    @Expose
    private Integer typeId;
    @SerializedName("type_name")
    @Expose
    private String typeName;

    public Integer getTypeId() {
        return typeId;
    }

    public void setTypeId(Integer typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
