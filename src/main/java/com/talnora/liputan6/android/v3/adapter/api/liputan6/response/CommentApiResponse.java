package com.talnora.liputan6.android.v3.adapter.api.liputan6.response;

import com.google.gson.annotations.SerializedName;

/**
 * Written from its callers (apis/PublishingService, v3/adapter/api/liputan6/CommentMapper, converter's
 * toComment, ArticleViewBaseFragment, interactor/GetComment through toComment): a reader's comment on an
 * article as the news API sends it.
 * created_at is in TimeUtil.parseTimestamp's form, e.g. "2026-05-01 10:00:00.000+0700".
 */
public class CommentApiResponse {

    @SerializedName("id")
    private int id;

    @SerializedName("article_id")
    private int articleId;

    @SerializedName("content")
    private String content;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("profile")
    private ProfileApiResponse profile;

    public int getId() {
        return id;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public ProfileApiResponse getProfile() {
        return profile;
    }

    public void setProfile(ProfileApiResponse profile) {
        this.profile = profile;
    }
}
