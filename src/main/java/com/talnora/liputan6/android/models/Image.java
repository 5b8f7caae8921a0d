package com.talnora.liputan6.android.models;

import com.google.gson.annotations.SerializedName;

/**
 * One picture of an article (or a video's thumbnail): its address and caption. Callers read the two
 * fields directly. Filled by Gson from the API and from the article row's "images" JSON column.
 */
public class Image {

    @SerializedName("url")
    public String url;

    @SerializedName("description")
    public String description;
}
