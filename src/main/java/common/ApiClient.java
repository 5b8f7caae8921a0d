package common;

import android.os.Handler;
import android.os.Looper;

import com.talnora.liputan6.android.helper.APIUtils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives the sign-in screens their ApiService on the user API. The base URL follows the liputan6.api
 * setting like every other API, see APIUtils.baseUrl.
 */
public class ApiClient {

    private static final String BASE_URL = "https://api.newsportal.example/";

    private static ApiService apiService;
    private static String apiServiceUrl;

    public static synchronized ApiService getApiService() {
        String url = APIUtils.baseUrl(BASE_URL, "");
        if (apiService == null || !url.equals(apiServiceUrl)) {
            apiService = new Retrofit.Builder()
                    .baseUrl(url)
                    // main-thread callbacks, as on a device, also under Robolectric
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
            apiServiceUrl = url;
        }
        return apiService;
    }
}
