package common;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Retrofit endpoints of the user API used by the sign-in screens: email and Google sign-in,
 * registration, email verification and password reset, and the first profile data. Methods taking
 * a url get the path relative to the base URL from the caller, e.g. "api/user". Tokens go into the
 * Authorization header as they are stored, "Bearer ..." included.
 */
public interface ApiService {

    /**
     * OAuth password grant. Answers token_type and access_token.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> login(@Url String url, @Field("grant_type") String grantType, @Field("client_id") int clientId,
                           @Field("client_secret") String clientSecret, @Field("username") String username,
                           @Field("password") String password);

    /**
     * The signed-in user's profile under "data".
     */
    @GET
    Call<JsonObject> getUser(@Url String url, @Header("Authorization") String token);

    /**
     * Signs in with a Google access token. Answers the profile and the user token under "data".
     */
    @FormUrlEncoded
    @POST("api/user/login/google")
    Call<JsonObject> googleLogin(@Field("access_token") String accessToken);

    /**
     * Creates an account and sends a verification code to the email. Answers access_token and
     * email under "data".
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> register(@Url String url, @Header("Authorization") String token, @Field("email") String email,
                              @Field("password") String password, @Field("password_confirmation") String passwordConfirmation);

    /**
     * Sends a new verification code to the email.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> requestValidation(@Url String url, @Header("Authorization") String token, @Field("email") String email);

    /**
     * Checks the verification code sent to the email.
     */
    @FormUrlEncoded
    @POST
    Call<JsonObject> validateEmail(@Url String url, @Header("Authorization") String token, @Field("code") int code,
                                   @Field("email") String email);

    /**
     * True when an account has this email; the server then sends it a verification code.
     */
    @FormUrlEncoded
    @POST("api/user/password/forgot")
    Call<Boolean> forgotPassword(@Header("Authorization") String token, @Field("email") String email);

    /**
     * Sets a new password; the token is the one the verification of a forgotten password gave.
     */
    @FormUrlEncoded
    @POST("api/user/password/reset")
    Call<JsonObject> updatePassword(@Header("Authorization") String token, @Field("password") String password,
                                    @Field("password_confirmation") String passwordConfirmation);

    @Multipart
    @POST
    Call<JsonObject> postMultipart(@Url String url, @Header("Authorization") String token, @Part MultipartBody.Part part);

    @FormUrlEncoded
    @POST
    Call<JsonObject> postFields(@Url String url, @Header("Authorization") String token, @FieldMap Map<String, Object> fields);
}
