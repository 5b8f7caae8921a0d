package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Not Serializable, unlike Gallery and Photo. Lead, source and cover are typed Object, so Gson
 * keeps whatever JSON type arrives in them.
 */
public class Video {

    @SerializedName("video_id")
    @Expose
    private Integer videoId;
    /**
     * A JSON string here becomes a String, a number becomes a Double, and null stays null. Use
     * instanceof before casting.
     */
    @SerializedName("video_lead")
    @Expose
    private Object videoLead;
    @SerializedName("video_body")
    @Expose
    private String videoBody;
    @SerializedName("video_source")
    @Expose
    private Object videoSource;
    /**
     * Boxed. Null when video_order is absent.
     */
    @SerializedName("video_order")
    @Expose
    private Integer videoOrder;
    /**
     * Same Object typing as videoLead: a cover sent as a JSON object arrives as a Map, not a
     * String.
     */
    @SerializedName("video_cover")
    @Expose
    private Object videoCover;

    /**
     * @return The videoId
     */
    public Integer getVideoId() {
        return videoId;
    }

    /**
     * @param videoId
     *        The video_id
     */
    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    /**
     * @return The videoLead
     */
    public Object getVideoLead() {
        return videoLead;
    }

    /**
     * @param videoLead
     *        The video_lead
     */
    public void setVideoLead(Object videoLead) {
        this.videoLead = videoLead;
    }

    /**
     * @return The videoBody
     */
    public String getVideoBody() {
        return videoBody;
    }

    /**
     * @param videoBody
     *        The video_body
     */
    public void setVideoBody(String videoBody) {
        this.videoBody = videoBody;
    }

    /**
     * @return The videoSource
     */
    public Object getVideoSource() {
        return videoSource;
    }

    /**
     * @param videoSource
     *        The video_source
     */
    public void setVideoSource(Object videoSource) {
        this.videoSource = videoSource;
    }

    /**
     * @return The videoOrder
     */
    public Integer getVideoOrder() {
        return videoOrder;
    }

    /**
     * @param videoOrder
     *        The video_order
     */
    public void setVideoOrder(Integer videoOrder) {
        this.videoOrder = videoOrder;
    }

    /**
     * @return The videoCover
     */
    public Object getVideoCover() {
        return videoCover;
    }

    /**
     * @param videoCover
     *        The video_cover
     */
    public void setVideoCover(Object videoCover) {
        this.videoCover = videoCover;
    }

}
