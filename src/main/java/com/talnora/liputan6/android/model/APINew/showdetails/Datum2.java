/*
 * Holds a flattened comment row as Gson reads it. The author comes from separate id, name and
 * avatar keys instead of a nested user object, while the creation time stays a nested
 * CommentCreatedAt. Each field maps to the JSON key named in its @SerializedName, and the
 * accessors only read and write fields with no checks. It is not Serializable, and keys missing
 * from the JSON leave their fields null.
 */
package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared, so Gson and callers both use the implicit no-argument one.
 */
public class Datum2 {

    @SerializedName("comment_id")
    @Expose
    private Integer commentId;
    /**
     * commentUserId is a separate Integer from commentId. Each is null on its own when its key is
     * absent.
     */
    @SerializedName("comment_user_id")
    @Expose
    private Integer commentUserId;
    @SerializedName("comment_user_name")
    @Expose
    private String commentUserName;
    @SerializedName("comment_user_avatar")
    @Expose
    private String commentUserAvatar;
    @SerializedName("comment_comment")
    @Expose
    private String commentComment;
    /**
     * This is the same type Comment uses for its creation time, so both comment shapes share one
     * date model.
     */
    @SerializedName("comment_created_at")
    @Expose
    private CommentCreatedAt commentCreatedAt;

    /**
     * @return The commentId
     */
    public Integer getCommentId() {
        return commentId;
    }

    /**
     * @param commentId
     *        The comment_id
     */
    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    /**
     * @return The commentUserId
     */
    public Integer getCommentUserId() {
        return commentUserId;
    }

    /**
     * @param commentUserId
     *        The comment_user_id
     */
    public void setCommentUserId(Integer commentUserId) {
        this.commentUserId = commentUserId;
    }

    /**
     * @return The commentUserName
     */
    public String getCommentUserName() {
        return commentUserName;
    }

    /**
     * @param commentUserName
     *        The comment_user_name
     */
    public void setCommentUserName(String commentUserName) {
        this.commentUserName = commentUserName;
    }

    /**
     * @return The commentUserAvatar
     */
    public Object getCommentUserAvatar() {
        return commentUserAvatar;
    }

    /**
     * @param commentUserAvatar
     *        The comment_user_avatar
     */
    public void setCommentUserAvatar(String commentUserAvatar) {
        this.commentUserAvatar = commentUserAvatar;
    }

    /**
     * @return The commentComment
     */
    public String getCommentComment() {
        return commentComment;
    }

    /**
     * @param commentComment
     *        The comment_comment
     */
    public void setCommentComment(String commentComment) {
        this.commentComment = commentComment;
    }

    /**
     * @return The commentCreatedAt
     */
    public CommentCreatedAt getCommentCreatedAt() {
        return commentCreatedAt;
    }

    /**
     * @param commentCreatedAt
     *        The comment_created_at
     */
    public void setCommentCreatedAt(CommentCreatedAt commentCreatedAt) {
        this.commentCreatedAt = commentCreatedAt;
    }

}
