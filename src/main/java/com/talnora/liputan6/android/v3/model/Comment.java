package com.talnora.liputan6.android.v3.model;

/**
 * Written from its callers (v3/adapter/api/liputan6/CommentMapper, ArticleViewBaseFragment, CommentFragment):
 * a reader's comment on an article, its text, time (the API's created_at) and writer, and the article it is on
 * (CommentApiAdapterImpl sets it from the API's article_id: the article view shows a posted comment when it is its
 * article's).
 */
public class Comment {
    private int id;
    private int articleId;
    private String content;
    private String createdAt;
    private Profile profile;

    public final void setId(int id) {
        this.id = id;
    }

    public final int getArticleId() {
        return articleId;
    }

    public final void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public final String getContent() {
        return content;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final String getCreatedAt() {
        return createdAt;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final Profile getProfile() {
        return profile;
    }

    public final void setProfile(Profile profile) {
        this.profile = profile;
    }
}
