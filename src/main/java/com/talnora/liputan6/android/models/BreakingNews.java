package com.talnora.liputan6.android.models;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the "breaking_news" Remote Config value (a JSON list): the headline shown, the link
 * it opens and its topic label.
 */
public class BreakingNews {

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    @SerializedName("topic")
    private String topic;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getTopic() {
        return topic;
    }
}
