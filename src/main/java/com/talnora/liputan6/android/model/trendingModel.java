/*
 * Plain holder for a trending tag, set once through the constructor with no setters and no Gson
 * names; only the id and name are read back.
 */
package com.talnora.liputan6.android.model;

public class trendingModel {

    private int tag_id;
    private String tag_name;
    private int tag_like;
    private int tag_trending;
    private String tag_photo;

    public trendingModel(int tag_id, String tag_name, int tag_like, int tag_trending, String tag_photo) {
        this.tag_id = tag_id;
        this.tag_name = tag_name;
        this.tag_like = tag_like;
        this.tag_trending = tag_trending;
        this.tag_photo = tag_photo;
    }

    public int getTag_id() {
        return tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

}
