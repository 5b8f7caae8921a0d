/*
 * Gson model of one comment that maps five snake_case JSON keys onto camelCase fields. Being
 * Serializable, it can be written with Java object serialization. That also needs any non-null
 * CommentCreatedAt and CommentUser to be serializable, or writing throws NotSerializableException.
 */
package com.talnora.liputan6.android.model.comment_update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LastComment implements Serializable {

	/**
	 * Boxed Integer rather than int, so a missing or null key leaves it null, and unboxing it
	 * throws NullPointerException.
	 */
	@SerializedName("comment_id")
	@Expose
	private Integer commentId;
	@SerializedName("comment_comment")
	@Expose
	private String commentComment;
	/**
	 * Reply count is also boxed, so it reads as null, not 0, when the key is absent.
	 */
	@SerializedName("comment_replies")
	@Expose
	private Integer commentReplies;
	@SerializedName("comment_created_at")
	@Expose
	private CommentCreatedAt commentCreatedAt;
	@SerializedName("comment_user")
	@Expose
	private CommentUser commentUser;

	public Integer getCommentId() {
		return commentId;
	}

	public void setCommentId(Integer commentId) {
		this.commentId = commentId;
	}

	public String getCommentComment() {
		return commentComment;
	}

	public void setCommentComment(String commentComment) {
		this.commentComment = commentComment;
	}

	public Integer getCommentReplies() {
		return commentReplies;
	}

	public void setCommentReplies(Integer commentReplies) {
		this.commentReplies = commentReplies;
	}

	public CommentCreatedAt getCommentCreatedAt() {
		return commentCreatedAt;
	}

	public void setCommentCreatedAt(CommentCreatedAt commentCreatedAt) {
		this.commentCreatedAt = commentCreatedAt;
	}

	public CommentUser getCommentUser() {
		return commentUser;
	}

	public void setCommentUser(CommentUser commentUser) {
		this.commentUser = commentUser;
	}

}
