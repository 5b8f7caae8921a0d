package com.talnora.liputan6.android.model.comment;

import com.talnora.liputan6.android.model.APINew.getlist.Datum;

/**
 * Plain model with no Gson annotations. Its fields are package-private, so code in this package
 * can write them without going through the setters.
 */
public class Comment {
	int comment_id;
	String comment_comment;
	/**
	 * This is a primitive int, so it reads 0 when never set. A boxed Integer, as in LastComment,
	 * would be null instead.
	 */
	int comment_replies;
	Comment_created_at comment_created_at;
	Comment_user comment_user;
	/**
	 * datum and dataUpdate are two separate references of the same Datum type. The constructor
	 * sets both, and each has its own getter and setter.
	 */
	Datum datum;
	Datum dataUpdate;

	public Datum getDataUpdate() {
		return dataUpdate;
	}

	public void setDataUpdate(Datum dataUpdate) {
		this.dataUpdate = dataUpdate;
	}

	/**
	 * Instantiates a new comment.
	 * 
	 * @param comment_id
	 *            the comment_id
	 * @param comment_comment
	 *            the comment_comment
	 * @param comment_replies
	 *            the comment_replies
	 * @param comment_created_at
	 *            the comment_created_at
	 * @param comment_user
	 *            the comment_user
	 * @param datum
	 *            the datum
	 * @param dataUpdate
	 *            the dataUpdate
	 */
	public Comment(int comment_id, String comment_comment, int comment_replies,
			Comment_created_at comment_created_at, Comment_user comment_user, Datum datum, Datum dataUpdate) {
		// Every argument is stored as given, with no null checks, so any reference field may be
		// null.
		super();
		this.comment_id = comment_id;
		this.comment_comment = comment_comment;
		this.comment_replies = comment_replies;
		this.comment_created_at = comment_created_at;
		this.comment_user = comment_user;
		this.datum = datum;
		this.dataUpdate = dataUpdate;
	}

	/**
	 * Gets the comment_id.
	 * 
	 * @return the comment_id
	 */
	public int getComment_id() {
		return comment_id;
	}

	/**
	 * Sets the comment_id.
	 * 
	 * @param comment_id
	 *            the comment_id to set
	 */
	public void setComment_id(int comment_id) {
		this.comment_id = comment_id;
	}

	/**
	 * Gets the comment_comment.
	 * 
	 * @return the comment_comment
	 */
	public String getComment_comment() {
		return comment_comment;
	}

	/**
	 * Sets the comment_comment.
	 * 
	 * @param comment_comment
	 *            the comment_comment to set
	 */
	public void setComment_comment(String comment_comment) {
		this.comment_comment = comment_comment;
	}

	/**
	 * Gets the comment_replies.
	 * 
	 * @return the comment_replies
	 */
	public int getComment_replies() {
		return comment_replies;
	}

	/**
	 * Sets the comment_replies.
	 * 
	 * @param comment_replies
	 *            the comment_replies to set
	 */
	public void setComment_replies(int comment_replies) {
		this.comment_replies = comment_replies;
	}

	/**
	 * Gets the comment_created_at.
	 * 
	 * @return the comment_created_at
	 */
	public Comment_created_at getComment_created_at() {
		return comment_created_at;
	}

	/**
	 * Sets the comment_created_at.
	 * 
	 * @param comment_created_at
	 *            the comment_created_at to set
	 */
	public void setComment_created_at(Comment_created_at comment_created_at) {
		this.comment_created_at = comment_created_at;
	}

	/**
	 * Gets the comment_user.
	 * 
	 * @return the comment_user
	 */
	public Comment_user getComment_user() {
		return comment_user;
	}

	/**
	 * Sets the comment_user.
	 * 
	 * @param comment_user
	 *            the comment_user to set
	 */
	public void setComment_user(Comment_user comment_user) {
		this.comment_user = comment_user;
	}

	/**
	 * Gets the datum.
	 * 
	 * @return the datum
	 */
	public Datum getDatum() {
		return datum;
	}

	/**
	 * Sets the datum.
	 * 
	 * @param datum
	 *            the datum to set
	 */
	public void setDatum(Datum datum) {
		this.datum = datum;
	}

}
