/*
 * Maps one video entry from JSON through Gson, using each field's SerializedName key. It
 * implements Serializable, so an instance can go through Java serialization with all its fields.
 * The getters and setters only pass values through, without checks.
 */
package com.talnora.liputan6.android.model.video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Video implements Serializable {

    /**
     * Boxed Integer, so a missing video_id stays null rather than 0.
     */
    @SerializedName("video_id")
    @Expose
    private Integer videoId;
    @SerializedName("video_lead")
    @Expose
    private String videoLead;
    @SerializedName("video_body")
    @Expose
    private String videoBody;
    /**
     * The source is plain text with no format check here.
     */
    @SerializedName("video_source")
    @Expose
    private String videoSource;
    /**
     * The order is only stored; nothing in this class sorts videos by it.
     */
    @SerializedName("video_order")
    @Expose
    private Integer videoOrder;
    @SerializedName("video_cover")
    @Expose
    private String videoCover;
    /**
     * Primitive int, unlike the other numeric fields. When video_duration is absent or null in the
     * JSON, Gson leaves it at 0, so a duration of 0 cannot be told apart from a missing value. The
     * unit is not fixed by this class.
     */
    @SerializedName("video_duration")
    @Expose
    private int videoDuration;

    /**
     * 
     * @return
     *     The videoId
     */
    public Integer getVideoId() {
        return videoId;
    }

    /**
     * 
     * @param videoId
     *     The video_id
     */
    public void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }

    /**
     * 
     * @return
     *     The videoLead
     */
    public String getVideoLead() {
        return videoLead;
    }

    /**
     * 
     * @param videoLead
     *     The video_lead
     */
    public void setVideoLead(String videoLead) {
        this.videoLead = videoLead;
    }

    /**
     * 
     * @return
     *     The videoBody
     */
    public String getVideoBody() {
        return videoBody;
    }

    /**
     * 
     * @param videoBody
     *     The video_body
     */
    public void setVideoBody(String videoBody) {
        this.videoBody = videoBody;
    }

    /**
     * 
     * @return
     *     The videoSource
     */
    public String getVideoSource() {
        return videoSource;
    }

    /**
     * 
     * @param videoSource
     *     The video_source
     */
    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    /**
     * 
     * @return
     *     The videoOrder
     */
    public Integer getVideoOrder() {
        return videoOrder;
    }

    /**
     * 
     * @param videoOrder
     *     The video_order
     */
    public void setVideoOrder(Integer videoOrder) {
        this.videoOrder = videoOrder;
    }

    /**
     * 
     * @return
     *     The videoCover
     */
    public String getVideoCover() {
        return videoCover;
    }

    /**
     * 
     * @param videoCover
     *     The video_cover
     */
    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    /**
     * 
     * @return
     *     The videoDuration
     */
    public int getVideoDuration() {
        // Never null, because the field is a primitive; a missing duration reads as 0.
        return videoDuration;
    }

    /**
     * 
     * @param videoDuration
     *     The video_duration
     */
    public void setVideoDuration(int videoDuration) {
        // Accepts any int, including negative values, since no range check is made.
        this.videoDuration = videoDuration;
    }

}
