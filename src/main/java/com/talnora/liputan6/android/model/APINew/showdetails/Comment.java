/*
 * Models one comment with its text, reply count, creation time and author. It is filled by Gson
 * from the keys in each @SerializedName, or built directly through the four-argument constructor.
 * It does not implement Serializable, so unlike most sibling models it cannot be written with Java
 * serialization.
 */
package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declaring the constructor below removes the implicit no-argument one. Gson then creates
 * instances without running any constructor, so fields it does not find in the JSON stay null.
 */
public class Comment{

    @SerializedName("comment_id")
    @Expose
    private Integer commentId;
    @SerializedName("comment_comment")
    @Expose
    private String commentComment;
    @SerializedName("comment_replies")
    @Expose
    private Integer commentReplies;
    @SerializedName("comment_created_at")
    @Expose
    private CommentCreatedAt commentCreatedAt;
    /**
     * The author is a nested CommentUser object, not separate id and name keys, so the JSON must
     * hold an object under comment_user.
     */
    @SerializedName("comment_user")
    @Expose
    private CommentUser commentUser;

    /**
     *
     * @return
     * The commentId
     */
    public Integer getCommentId() {
        return commentId;
    }

    /**
     *
     * @param commentId
     * The comment_id
     */
    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    /**
     *
     * @return
     * The commentComment
     */
    public String getCommentComment() {
        return commentComment;
    }

    /**
     *
     * @param commentComment
     * The comment_comment
     */
    public void setCommentComment(String commentComment) {
        this.commentComment = commentComment;
    }

    /**
     *
     * @return
     * The commentReplies
     */
    public Integer getCommentReplies() {
        return commentReplies;
    }

    /**
     *
     * @param commentReplies
     * The comment_replies
     */
    public void setCommentReplies(Integer commentReplies) {
        this.commentReplies = commentReplies;
    }

    /**
     *
     * @return
     * The commentCreatedAt
     */
    public CommentCreatedAt getCommentCreatedAt() {
        return commentCreatedAt;
    }

    /**
     *
     * @param commentCreatedAt
     * The comment_created_at
     */
    public void setCommentCreatedAt(CommentCreatedAt commentCreatedAt) {
        this.commentCreatedAt = commentCreatedAt;
    }

    /**
     *
     * @return
     * The commentUser
     */
    public CommentUser getCommentUser() {
        return commentUser;
    }

    /**
     *
     * @param commentUser
     * The comment_user
     */
    public void setCommentUser(CommentUser commentUser) {
        this.commentUser = commentUser;
    }

    /**
     * Builds a comment locally without going through JSON. commentReplies is not a parameter and
     * stays null, so code reading the reply count from such an object must handle null. The
     * assignments are independent, so their order does not matter.
     */
    public Comment(Integer commentId, String commentComment, CommentCreatedAt commentCreatedAt, CommentUser commentUser) {
        this.commentId = commentId;
        this.commentComment = commentComment;
        this.commentUser = commentUser;
        this.commentCreatedAt= commentCreatedAt;
    }
}
