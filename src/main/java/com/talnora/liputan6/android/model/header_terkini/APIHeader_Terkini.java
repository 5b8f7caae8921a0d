/*
 * A Gson model whose data key is a JSON array of arrays, read as a list of lists of Data. In JSON,
 * data[0][1] becomes getData().get(0).get(1).
 */
package com.talnora.liputan6.android.model.header_terkini;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIHeader_Terkini {

    @SerializedName("data")
    @Expose
    private List<List<Data>> data;

    public List<List<Data>> getData() {
        return data;
    }

}
