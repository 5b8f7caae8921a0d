package com.talnora.liputan6.android.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The API's answer for a tag's topic page: the articles and, when the tag has one, its topic.
 */
public class TopicContent {

    @SerializedName("articles")
    private List<Article> articles;

    @SerializedName("topic")
    private Topic topic;

    public List<Article> getArticles() {
        return articles;
    }

    public Topic getTopic() {
        return topic;
    }

    /**
     * A smart topic: title, short description, type label and picture. Passed to the topic screen
     * wrapped with Parceler (Parcels.wrap), which reads and writes its fields.
     */
    @org.parceler.Parcel
    public static class Topic {

        @SerializedName("title")
        String title;

        @SerializedName("shortDescription")
        String shortDescription;

        @SerializedName("type")
        String type;

        @SerializedName("imagePath")
        String imagePath;

        public String getTitle() {
            return title;
        }

        public String getShortDescription() {
            return shortDescription;
        }

        public String getType() {
            return type;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
