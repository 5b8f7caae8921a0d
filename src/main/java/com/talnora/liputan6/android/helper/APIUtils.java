package com.talnora.liputan6.android.helper;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Base URLs, publisher values and the Retrofit services of the app's APIs. The system property
 * liputan6.api (e.g. http://127.0.0.1:8080/) replaces every base URL, see baseUrl. Services are
 * built once per base URL and shared.
 */
public class APIUtils {

    /**
     * The news site. WebViews load article HTML with it as base, so relative links in the body
     * start with it.
     */
    public static final String base_url = "https://www.newsportal.example/";

    // Values sent to Maverick with every request and when asking for its token
    public static final int publisher_id = 3;
    public static final String secret_id = "publisher-secret-placeholder";
    public static final String site_name = "newsportal";
    public static final String client_id = "newsportal-android";

    private static final String URL_API = "https://api.newsportal.example/";
    private static final String URL_MAVERICK = "https://maverick.newsportal.example/api/";
    private static final String URL_MAVERICK_LOGIN = "https://maverick.newsportal.example/auth/";
    private static final String URL_KEYWORD = "https://kw.newsportal.example/";

    private static final Map<String, APIService> services = new HashMap<>();

    /**
     * User API: client token, profile, password, account.
     */
    public static APIService getAPIService() {
        return getService(baseUrl(URL_API, ""));
    }

    /**
     * The user API as the older screens (activity/, fragment/Frm_*) name it: the same api/... and
     * oauth/token paths.
     */
    public static APIService getAPIService3() {
        return getAPIService();
    }

    /**
     * Articles the older screens ask for per page.
     */
    public static int limitArticle = 10;

    /**
     * The web leaderboard of the coin programme; the user's id follows it.
     */
    public static String laderboard() {
        return baseUrl(URL_API, "") + "leaderboard/";
    }

    /**
     * The web page of the signed-in reader's DANA wallet (activity/WebActDana).
     */
    public static String dana() {
        return baseUrl(URL_API, "") + "dana";
    }

    /**
     * Maverick content API: token and the mvk-* endpoints.
     */
    public static APIService getAPIMaverick() {
        return getService(baseUrl(URL_MAVERICK, "maverick/"));
    }

    public static APIService getAPIMaverickLogin() {
        return getService(baseUrl(URL_MAVERICK_LOGIN, "maverick-auth/"));
    }

    /**
     * Popular search keywords.
     */
    public static APIService getL6KwAPI() {
        return getService(baseUrl(URL_KEYWORD, "kw/"));
    }

    /**
     * The base URL to use for an API: url, or when the system property liputan6.api is set, that
     * address followed by localPath. For example with liputan6.api=http://127.0.0.1:8080 the
     * Maverick API is at http://127.0.0.1:8080/maverick/. common.ApiClient uses this too.
     */
    public static String baseUrl(String url, String localPath) {
        String setting = System.getProperty("liputan6.api");
        if (setting == null || setting.trim().isEmpty()) {
            return url;
        }
        setting = setting.trim();
        return (setting.endsWith("/") ? setting : setting + "/") + localPath;
    }

    /**
     * Strings (the Maverick token) are read as plain text, everything else as JSON. Callbacks run
     * on the main thread, as Retrofit does on a device, also where it cannot tell it runs on
     * Android (Robolectric).
     */
    private static synchronized APIService getService(String url) {
        APIService service = services.get(url);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(APIService.class);
            services.put(url, service);
        }
        return service;
    }
}
