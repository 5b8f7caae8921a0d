package com.talnora.liputan6.android.helper;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.model.APINew.showdetails.postcomment.PostCommentAPI;
import com.talnora.liputan6.android.model.header_terkini.APIHeader_Terkini;
import com.talnora.liputan6.android.model.stories.APIstories;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Retrofit endpoints of all APIs. APIUtils builds one instance per base URL, and each caller only
 * uses the methods of the API it got: getAPIService for the user API, getAPIMaverick for the
 * Maverick content API, getAPIMaverickLogin for the Maverick sign-in and getL6KwAPI for the
 * keyword API. Methods taking a url get the path relative to the base URL from the caller, e.g.
 * "api/user". Tokens go into the Authorization header as they are stored, "Bearer ..." included.
 */
public interface APIService {

    // User API (getAPIService)

    /**
     * Client token for calls made before sign-in. Answers token_type and access_token.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> getTokenClient(@Url String url, @Field("grant_type") String grantType,
                                    @Field("client_id") int clientId, @Field("client_secret") String clientSecret);

    /**
     * The top headlines of the older screens (api/topheadline): rows of headlines under "data".
     */
    @GET
    Call<APIHeader_Terkini> getDataHeader(@Url String url, @Header("Authorization") String token);

    /**
     * Tells the user API the installed app version, a JSON text such as {"ios":"","android":"1.0"}.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> updateAppVersion(@Url String url, @Header("Authorization") String token,
                                      @Field("app_version") String version);

    /**
     * The signed-in user's profile under "data".
     */
    @GET
    Call<JsonObject> getProfileUser(@Url String url, @Header("Authorization") String token);

    /**
     * Saves the given profile fields and answers the whole profile under "data".
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> postUpdateProfileUser(@Url String url, @Header("Authorization") String token,
                                           @FieldMap Map<String, Object> fields);

    @Multipart
    @POST
    Call<JsonObject> postAvatar(@Url String url, @Header("Authorization") String token, @Part MultipartBody.Part avatar);

    @FormUrlEncoded
    @POST
    Call<JsonObject> changePassword(@Url String url, @Header("Authorization") String token,
                                    @Field("old_password") String oldPassword, @Field("password") String password,
                                    @Field("password_confirmation") String passwordConfirmation);

    /**
     * True when an account has this email; the server then sends it a verification code.
     */
    @FormUrlEncoded
    @POST("api/user/email/check")
    Call<Boolean> checkEmailExist(@Header("Authorization") String token, @Field("email") String email);

    /**
     * Message "PASS" when the user's email domain may become a contributor, else the reason.
     */
    @GET("api/user/contributor/check-domain")
    Call<JsonObject> checkDomainEmail(@Header("Authorization") String token);

    @GET("api/nationality")
    Call<JsonObject> getNational(@Header("Authorization") String token);

    @FormUrlEncoded
    @POST
    Call<JsonObject> postSurvey(@Url String url, @Header("Authorization") String token, @Field("reason") String reason);

    @POST
    Call<JsonObject> deleteUser(@Url String url, @Header("Authorization") String token);

    // Maverick content API (getAPIMaverick)

    /**
     * The Maverick token as plain text, sent back later as "Bearer " + token.
     */
    @POST("token")
    Call<String> getToken(@Body Map<String, Object> body);

    /**
     * One Maverick endpoint by name, e.g. "mvk-app-home", with the request parameters as a JSON
     * body. Lists answer "data" and the next page's parameters in "metapaging".
     */
    @POST("{endpoint}")
    Call<JsonObject> getDataMaverick(@Header("Authorization") String token, @Path("endpoint") String endpoint,
                                     @Body Map<String, Object> body);

    // Maverick sign-in (getAPIMaverickLogin)

    /**
     * Signs a contributor in by email; answers the new user token under data.token.
     */
    @FormUrlEncoded
    @POST("login")
    Call<JsonObject> loginMvr(@Field("email") String email, @Field("client_id") String clientId,
                              @Field("client_secret") String clientSecret);

    // Comments, stories and likes of the older screens (getAPIService3: ListKomment, Stories,
    // MenuViewImage)

    /**
     * A page of an article's comments (api/article/{id}/comment, or the next link of the answer's
     * meta.pagination), newest first; also one comment (api/comments/{id}).
     */
    @GET
    Call<JsonObject> getLoadMoreComment(@Url String url, @Header("Authorization") String token);

    /**
     * Posts a comment on an article (api/article/{id}/comment); answers it under data.
     */
    @FormUrlEncoded
    @POST
    Call<PostCommentAPI> postComment(@Url String url, @Header("Authorization") String token,
                                     @Field("comment") String comment);

    /**
     * Posts a reply to a comment (api/comment/{id}/reply) or to one of its replies
     * (api/comment/{id}/reply/{replyId}).
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> postCommentRp(@Url String url, @Header("Authorization") String token,
                                   @Field("comment") String comment);

    /**
     * A story article (api/article/{id}) with its pages.
     */
    @GET
    Call<APIstories> getStories(@Url String url, @Header("Authorization") String token);

    /**
     * Likes or unlikes an article (api/article/{id}/like, api/article/{id}/unlike).
     */
    @POST
    Call<JsonObject> getLikeNews(@Url String url, @Header("Authorization") String token);

    // Keyword API (getL6KwAPI)

    @GET("popular-keyword")
    Call<JsonObject> popularKeyword();
}
