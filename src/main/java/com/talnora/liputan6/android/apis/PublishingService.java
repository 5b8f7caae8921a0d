package com.talnora.liputan6.android.apis;

import com.talnora.liputan6.android.apis.response.GcmDeviceApiResponse;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.models.Tag;
import com.talnora.liputan6.android.models.TopicContent;
import com.talnora.liputan6.android.models.TvStream;
import com.talnora.liputan6.android.response.ArticleResponse;
import com.talnora.liputan6.android.response.SearchResponse;
import com.talnora.liputan6.android.response.TopStoriesArticleResponse;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CommentApiResponse;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.EditProfileApiResponse;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.LoginApiResponse;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.mime.TypedFile;
import rx.Observable;

/**
 * Written from its callers (controllers/, adapter/api/, v3/adapter/api/liputan6/): the news API of the
 * older architecture (Retrofit 1). Category ids are the site's channels and their sections (188 is the
 * home channel, all of them); publish dates are in seconds. Methods the controllers call take a
 * Callback, those the adapters chain return an Observable. The profile calls need the signed-in
 * user's token (the client's interceptor sends it).
 */
public interface PublishingService {

    /** The newest limit articles of a category. */
    @GET("/articles/latest")
    void getLatestArticles(@Query("category_id") long categoryId, @Query("limit") int limit,
                           Callback<List<Article>> callback);

    /** The next articles of a category published before oldestPublishDate, newest first. */
    @GET("/articles/older")
    void getOlderArticles(@Query("category_id") long categoryId, @Query("before") long oldestPublishDate,
                          Callback<List<Article>> callback);

    /** The most read limit articles of a category. */
    @GET("/articles/popular")
    void getPopularArticles(@Query("category_id") long categoryId, @Query("limit") int limit,
                            Callback<List<Article>> callback);

    /** A page (from 1) of a category's articles, newest first. */
    @GET("/articles")
    Observable<List<ArticleResponse>> getMoreArticles(@Query("page") long page, @Query("category_id") long categoryId);

    /** The article as a list of one, or an empty list when there is no such article. */
    @GET("/articles/{id}")
    void getArticle(@Path("id") int articleId, Callback<List<Article>> callback);

    @GET("/articles/{id}/related")
    Observable<List<ArticleResponse>> getRelatedArticles(@Path("id") int articleId);

    /** A channel's top stories and its promoted content. */
    @GET("/channels/{id}/top-stories")
    Observable<TopStoriesArticleResponse> getHeadlineAndPromotedContent(@Path("id") long channelId);

    /** A tag's articles (the pinned one first) and its smart topic, when it has one. */
    @GET("/tags/{slug}/topic")
    Observable<TopicContent> getArticlesByTopic(@Path("slug") String slug,
                                                @Query("pinned_article_id") Long pinnedArticleId);

    /** The next limit articles of a tag published before oldestPublishDate, newest first. */
    @GET("/tags/{slug}/articles")
    void getArticlesByTag(@Path("slug") String slug, @Query("limit") int limit,
                          @Query("before") long oldestPublishDate, Callback<List<Article>> callback);

    @GET("/tags/trending")
    Observable<List<Tag>> getTrendingTags(@Query("category_id") long categoryId);

    /**
     * Articles and tags matching keyword; a misspelt keyword is searched as its correction. The offset is the page
     * of limit articles, from 1 (what SearchArticles passes: the view model's page).
     */
    @GET("/search")
    Observable<SearchResponse> searchArticlesWithAutoCorrect(@Query("q") String keyword, @Query("limit") int limit,
                                                             @Query("offset") int offset);

    /** A page (from 1) of the readers' comments, newest first. */
    @GET("/comments")
    Observable<List<CommentApiResponse>> getArticleComments(@Query("page") long page);

    /** Registers the device's push token, for the user when userId is not null. */
    @FormUrlEncoded
    @POST("/woi/devices")
    Observable<GcmDeviceApiResponse> addRegistrationIdToWoi(@Field("user_id") String userId,
                                                            @Field("registration_id") String registrationId,
                                                            @Field("sender_id") int senderId);

    /** Posts the signed-in user's comment on an article; the answer is the comment stored. */
    @FormUrlEncoded
    @POST("/comments")
    Observable<CommentApiResponse> postComment(@Field("article_id") int articleId, @Field("content") String content);

    /** The site's categories: the channels (children of the home channel 188) in menu order, then their sections. */
    @GET("/categories")
    Observable<List<CategoryApiResponse>> getCategories();

    /** Signs in by e-mail and password; the answer carries the user's token. */
    @FormUrlEncoded
    @POST("/auth/login")
    Observable<LoginApiResponse> login(@Field("email") String email, @Field("password") String password);

    /** Signs up by name, e-mail and password (twice); the answer is a sign-in's, the new user's token. */
    @FormUrlEncoded
    @POST("/auth/register")
    Observable<LoginApiResponse> register(@Field("full_name") String fullName, @Field("email") String email,
                                          @Field("password") String password,
                                          @Field("password_confirmation") String passwordConfirmation);

    @GET("/tv/streams")
    void getTvStreamingList(Callback<List<TvStream>> callback);

    @GET("/profiles/{id}")
    void getProfile(@Path("id") int profileId, Callback<EditProfileApiResponse> callback);

    /** A null avatar or cover leaves the current one. */
    @Multipart
    @POST("/profile")
    Observable<EditProfileApiResponse> editProfile(@Part("avatar") TypedFile avatar, @Part("cover") TypedFile cover,
                                                   @Part("full_name") String fullName,
                                                   @Part("short_bio") String shortBio, @Part("phone") String phone);

    @FormUrlEncoded
    @POST("/profile/password")
    void changePassword(@Field("current_password") String currentPassword, @Field("new_password") String newPassword,
                        Callback<EditProfileApiResponse> callback);
}
