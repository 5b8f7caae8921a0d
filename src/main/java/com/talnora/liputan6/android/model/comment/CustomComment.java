/*
 * Holds one comment's id, text, reply count, date, author fields and a checkShow flag. The
 * eight-argument constructor sets them all. The six-argument one leaves comment_replies at 0 and
 * checkShow false, which are Java's defaults. After construction, only comment_replies and
 * checkShow can change, through their setters. Callers read every other field except user_id
 * through getters.
 */
package com.talnora.liputan6.android.model.comment;

/** A comment or a reply as the comment thread shows it. */
public class CustomComment {

    private int comment_id;
    private String comment_comment;
    private int comment_replies;
    private String date;
    /**
     * Both constructors store it, but no getter returns it.
     */
    private int user_id;
    private String username;
    private String avatar;
    /**
     * A flag that setCheckShow can flip later; this class attaches no logic to it.
     */
    private boolean checkShow;

    public CustomComment(int comment_id, String comment_comment, int comment_replies, String date, int user_id, String username, String avatar, boolean checkShow) {
        this.comment_id = comment_id;
        this.comment_comment = comment_comment;
        this.comment_replies = comment_replies;
        this.date = date;
        this.user_id = user_id;
        this.username = username;
        this.avatar = avatar;
        this.checkShow = checkShow;
    }

    /**
     * Used when there is no reply count or display flag, so getComment_replies() returns 0 and
     * isCheckShow() returns false.
     */
    public CustomComment(int comment_id, String comment_comment, String date, int user_id, String username, String avatar) {
        this.comment_id = comment_id;
        this.comment_comment = comment_comment;
        this.date = date;
        this.user_id = user_id;
        this.username = username;
        this.avatar = avatar;
    }

    public int getComment_id() {
        return comment_id;
    }

    public String getComment_comment() {
        return comment_comment;
    }

    public int getComment_replies() {
        return comment_replies;
    }

    /**
     * Lets the count move after construction, for example from 2 to 3, without building a new
     * object.
     */
    public void setComment_replies(int comment_replies) {
        this.comment_replies = comment_replies;
    }

    public String getDate() {
        return date;
    }

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isCheckShow() {
        return checkShow;
    }

    public void setCheckShow(boolean checkShow) {
        this.checkShow = checkShow;
    }

}
