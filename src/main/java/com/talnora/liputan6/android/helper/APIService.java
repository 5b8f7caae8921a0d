package com.talnora.liputan6.android.helper;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList2;
import com.talnora.liputan6.android.model.APINew.magazine.APIChannel;
import com.talnora.liputan6.android.model.APINew.magazine.APIChannel2;
import com.talnora.liputan6.android.model.APINew.magazine.APIMagazine;
import com.talnora.liputan6.android.model.APINew.magazine.APIMagazine2;
import com.talnora.liputan6.android.model.APINew.profile.APICreateMagazine;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails2;
import com.talnora.liputan6.android.model.DataSendKoin;
import com.talnora.liputan6.android.model.APINew.gamelist.APIKoinHistory;
import com.talnora.liputan6.android.model.APINew.gamelist.APIKoinHistory2;
import com.talnora.liputan6.android.model.header_terkini.APIHeader_Terkini;
import com.talnora.liputan6.android.model.koin_saya.APIKoin_Saya;
import com.talnora.liputan6.android.model.koin_saya.APIgetPrize;
import com.talnora.liputan6.android.model.koin_saya.kupon_saya.APIKuponsaya;
import com.talnora.liputan6.android.model.koin_saya.riwayat.APIRiwayat;
import com.talnora.liputan6.android.model.koin_saya.riwayat.APIRiwayat2;
import com.talnora.liputan6.android.model.comment_update.APICommentUpdate;
import com.talnora.liputan6.android.model.search.APISearch;
import com.talnora.liputan6.android.model.search.APISearch2;
import com.talnora.liputan6.android.model.video.APIVideoPage;
import com.talnora.liputan6.android.model.video.APIVideoPageNotLoadMore;
import com.talnora.liputan6.android.model.APINew.showdetails.postcomment.PostCommentAPI;
import com.talnora.liputan6.android.model.stories.APIstories;

import java.util.HashMap;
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
import retrofit2.http.Query;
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

    // Article reader (ReadPage, FeedTag, TrendingList)

    /**
     * One article (api/article/{id}) with its pages, photos, galleries, videos, comments, main tag,
     * publisher, widget and related articles under "data"; DataDetailsList2 reads the same answer.
     */
    @GET
    Call<DataShowDetails> DataDetailsList(@Url String url, @Header("Authorization") String token);

    @GET
    Call<DataShowDetails2> DataDetailsList2(@Url String url, @Header("Authorization") String token);

    /**
     * A page of articles under "data" with "meta.pagination" (links.next is the next page's URL):
     * api/article?sort=-view&limit=N (most read), api/article/tag/{id}, api/article/publisher/{id}.
     * LoadMore and DataListHeadLine2 take such a next link, or the same paths.
     */
    @GET
    Call<APIgetList> DataListHeadLine(@Url String url, @Header("Authorization") String token);

    @GET
    Call<APIgetList2> DataListHeadLine2(@Url String url, @Header("Authorization") String token);

    @GET
    Call<APIgetList> LoadMore(@Url String url, @Header("Authorization") String token);

    /**
     * api/article/{id}/like|unlike and api/publishers/{id}/like|unlike for the signed-in user;
     * api/publishers/{id} answers the publisher (with publisher_user_liked) as the one item of
     * "data".
     */
    @GET
    Call<JsonObject> getLikeNews(@Url String url, @Header("Authorization") String token);

    /**
     * api/tags/{id}/like|unlike for the signed-in user.
     */
    @GET
    Call<JsonObject> getLikeTag(@Url String url, @Header("Authorization") String token);

    /**
     * Makes a magazine (api/magazines) of the signed-in user; answers it under "data", or 422 with
     * {"errors": {"name": [message]}}.
     */
    @FormUrlEncoded
    @POST
    Call<APICreateMagazine> postCreateMagazine(@Url String url, @Header("Authorization") String token,
                                               @Field("name") String name);

    /**
     * A page of the signed-in user's magazines (api/magazines?page=N, or a next link).
     */
    @GET
    Call<APIMagazine> getMagazine(@Url String url, @Header("Authorization") String token);

    @GET
    Call<APIMagazine2> getMagazine2(@Url String url, @Header("Authorization") String token);

    /**
     * The coins for reading an article (api/user/transaction, transaction_type 1 and type
     * "programs": the programme type_id, the article_id): given once per article and user; answers
     * the user's coin total under "data.coins".
     */
    @FormUrlEncoded
    @POST
    Call<DataSendKoin> plusKoin(@Url String url, @Header("Authorization") String token,
                                @Field("transaction_type") int transactionType, @Field("type") String type,
                                @Field("type_id") int typeId, @Field("article_id") Integer articleId);

    // User API, older screens' profile editing (activity/Profile, EditAddEmail, VerifiCode, DataLain,
    // ProvinceAct, KotaAct)

    /**
     * 200 when the username is free (or already the user's own), 405 when another account has it.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> checkUserName(@Url String url, @Header("Authorization") String token,
                                   @Field("username") String username);

    /**
     * postUpdateProfileUser with text fields only.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> postUpdateProfileUser2(@Url String url, @Header("Authorization") String token,
                                            @FieldMap HashMap<String, String> fields);

    /**
     * Mails a code to the new address of the url's email query (404 when another account has it).
     */
    @GET
    Call<JsonObject> sendEmail(@Url String url, @Header("Authorization") String token);

    /**
     * The mailed code; on a match the new address becomes the account's (404 when it is wrong).
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> isCheckPin2(@Url String url, @Header("Authorization") String token, @Field("code") int code);

    /**
     * The provinces, {id, name} under "data".
     */
    @GET
    Call<JsonObject> getProvinces(@Url String url, @Header("Authorization") String token);

    /**
     * One province's cities, {id, name} under "data".
     */
    @GET
    Call<JsonObject> getCities(@Url String url, @Header("Authorization") String token);
    // Coins, coupons and invites of the older screens (getAPIService3): KoinHistory(2), Kupon,
    // Frm_Tukar, Frm_Riwayat, Frm_Kupon_saya, AjakTeman, Register_PlushCoinLogin

    /**
     * The user's coin log, newest first, a page at a time (api/user/coins; the next page's link in
     * meta.pagination.links.next): earnings positive, redemptions negative.
     */
    @GET
    Call<APIKoinHistory> getKoinHistory(@Url String url, @Header("Authorization") String token);

    @GET
    Call<APIKoinHistory2> getKoinHistory2(@Url String url, @Header("Authorization") String token);

    /**
     * The user's redemptions (api/user/coins/redeem), each with the coins it cost.
     */
    @GET
    Call<APIRiwayat> getRiwayat(@Url String url, @Header("Authorization") String token);

    @GET
    Call<APIRiwayat2> getRiwayat2(@Url String url, @Header("Authorization") String token);

    /**
     * The prizes coins can buy (api/prizes), one row each.
     */
    @GET
    Call<APIKoin_Saya> getKoinSaya(@Url String url, @Header("Authorization") String token);

    /**
     * One prize with its description and terms (api/prizes/{id}).
     */
    @GET
    Call<APIgetPrize> getPrize(@Url String url, @Header("Authorization") String token);

    /**
     * A coin transaction (api/user/transaction): type 2 buys the item (type "prizes", id) with the
     * user's coins; refused with a message when the coins don't reach its cost.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> postRedeem(@Url String url, @Header("Authorization") String token,
                                @Field("transaction_type") int transactionType, @Field("item_type") String itemType,
                                @Field("item_id") int itemId, @Field("reference_id") int referenceId);

    /**
     * The user's coupons (api/user/pockets/coupon), one row per prize.
     */
    @GET
    Call<APIKuponsaya> getKuponSaya(@Url String url, @Header("Authorization") String token);

    /**
     * The user's own code of referral programme referralId (api/user/ref/code), answered as "code".
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> postGetCode(@Url String url, @Header("Authorization") String token,
                                 @Field("referral_id") int referralId, @Field("user_id") int userId);

    /**
     * Enters a friend's referral code (api/user/referral/{programme}); refused as
     * {"error":{"message"}}.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> postInputCode(@Url String url, @Header("Authorization") String token,
                                   @Field("code") String code, @Field("user_id") int userId);

    /**
     * The reward of a referral programme (api/referral/{programme}) under "data":
     * referral_redeem_reward_type ("coin" or "prizes") and referral_redeem_reward_value.
     */
    @GET
    Call<JsonObject> getDetailRedemCode(@Url String url, @Header("Authorization") String token);
    // Older home tabs (getAPIService3: Frm_Terkini, Frm_Terpopuler, Frm_Jelajah, Search,
    // Frm_Home_*, Frm_Channel)

    /**
     * A page of the articles whose title, lead or tags hold every word of q (api/search; the
     * callers put q in quotes); DataListSearchLoadMore takes the next link.
     */
    @GET
    Call<APISearch> DataListSearch(@Url String url, @Header("Authorization") String token, @Query("q") String q);

    @GET
    Call<APISearch2> DataListSearch2(@Url String url, @Header("Authorization") String token, @Query("q") String q);

    @GET
    Call<APISearch> DataListSearchLoadMore(@Url String url, @Header("Authorization") String token);

    /**
     * A page of the commented articles (api/article/comment), each with its latest comments, or a
     * next link.
     */
    @GET
    Call<APICommentUpdate> getComment(@Url String url, @Header("Authorization") String token);

    /**
     * A page of videos: api/article/?filter[type_id]=3&filter[publisher_id]=N.
     */
    @GET
    Call<APIVideoPage> getVideoPage(@Url String url, @Header("Authorization") String token);

    @GET
    Call<APIVideoPageNotLoadMore> getVideoPageNotLoadMore(@Url String url, @Header("Authorization") String token);

    /**
     * A page of the publishers the signed-in user follows (api/user/publishers), one per inner
     * array of "data", or a next link.
     */
    @GET
    Call<APIChannel> getDataChannel(@Url String url, @Header("Authorization") String token);

    @GET
    Call<APIChannel2> getDataChannel2(@Url String url, @Header("Authorization") String token);

    // Sections and categories (NewCategory, ListNewsCategory, SelectCategory, Register_PlushCoin;
    // the explore and popular tabs, Search). A section's articles (api/article/category/{id},
    // api/user/article/personalisation, api/article/?id_category=) come through DataListHeadLine(2).

    /**
     * The categories (api/categories, api/categories/?order=trending most liked first): "data" is
     * an array of one-category arrays, each category with its id, name, likes, trending flag,
     * images, description, main tag (category_tag) and whether the reader chose it
     * (category_user_liked).
     */
    @GET
    Call<JsonObject> getCategory(@Url String url, @Header("Authorization") String token);

    /**
     * Categories in trending order (api/categories/?order=trending), or the trending tags
     * (api/tags/?trending=1: "data" an array of tag arrays, tag_id, tag_name, tag_like, tag_trending).
     */
    @GET
    Call<JsonObject> getTrending(@Url String url, @Header("Authorization") String token);

    /**
     * The reader's chosen categories (api/categories/like), their ids comma-separated ("4,9,12"):
     * they replace the reader's earlier choice and answer the chosen categories under "data".
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> postLikeCategory(@Url String url, @Header("Authorization") String token,
                                      @Field("category_id") String categoryIds);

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

    // Keyword API (getL6KwAPI)

    @GET("popular-keyword")
    Call<JsonObject> popularKeyword();
}
