/*
 * Base for the app's activities. Its onCreate records the screen size in QTSConstrains for later
 * layout sizing and fires two asynchronous requests on each activity creation: a
 * client-credentials token and the top-headline data. showBanner picks a popup banner for a given
 * screen from the static listBanner and launches Banner for result at most once per calendar day.
 * onStart and onStop keep a stop timestamp in QTSHelp; if more than a minute passes before the
 * next start, the task restarts at Home. updateVersionApp reports the installed version name to
 * the server.
 */
package com.talnora.liputan6.android.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.category.Category;
import com.talnora.liputan6.android.model.TokenClient;
import com.talnora.liputan6.android.model.banner.Datum;
import com.talnora.liputan6.android.model.header_terkini.APIHeader_Terkini;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseActivity extends AppCompatActivity {
    /**
     * Shared by all activities; each inner list is one banner, and only its first element is read.
     */
    public static List<List<Datum>> listBanner = new ArrayList<>();
    /**
     * True while a Banner activity exists; showBanner skips every banner while it is set.
     */
    public static boolean checkBanner = false;
    public static List<List<Category>> arrCategory = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // AjakTeman and Banner call super.onCreate first, so these sizes are set before their own
        // layout code reads them.
        QTSConstrains.wwidth = metrics.widthPixels;
        QTSConstrains.height = metrics.heightPixels;
        Log.e("checkBanner", checkBanner + "");
        // Because this runs on every activity creation, each new screen requests both again.
        getTokenClient();
        getHeader();
    }

    private void getHeader() {
        try {
            Call<APIHeader_Terkini> data = APIUtils.getAPIService().getDataHeader("api/topheadline", "Bearer " + QTSHelp.getToken(BaseActivity.this));
            data.enqueue(new Callback<APIHeader_Terkini>() {
                @Override
                public void onResponse(Call<APIHeader_Terkini> call, final Response<APIHeader_Terkini> response) {
                    try {
                        // The headline data is kept only when its list is non-empty. A null body
                        // or list throws, and the catch prints it.
                        if (response.isSuccessful()) {
                            if (response.body().getData().size() > 0) {
                                QTSConstrains.reponseData = response.body();
                            }

                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }

                @Override
                public void onFailure(Call<APIHeader_Terkini> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getTokenClient() {
        if (!QTSHelp.checkInternet(this)) {
            QTSHelp.showToast2(this, getString(R.string.no_internet));
        } else {
            // Without connectivity only a toast is shown, and the stored client token is left as
            // it was.
            Call<JsonObject> data = APIUtils.getAPIService3().getTokenClient("oauth/token", "client_credentials",14, "YOUR_CLIENT_SECRET");
            data.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        QTSConstrains.toKen_Client = new Gson().fromJson(response.body(), TokenClient.class);
                        // A token of eight characters or fewer stays in QTSConstrains but is not
                        // saved through setTokenC.
                        if (QTSConstrains.toKen_Client.getAccessToken().length() > 8) {
                            QTSHelp.setTokenC(BaseActivity.this, QTSConstrains.toKen_Client.getAccessToken());
                        }
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                }
            });
        }
    }


    /**
     * Example: with popup banners for pages "home" then "video" and screen "video", the first
     * banner's values are stored, then overwritten by the second, which matches and is launched
     * with request code result. Only the first listed page of each banner is compared.
     */
    public void showBanner(Context context, String screen, int result) {
        Log.e("banner base", "banner base" + listBanner.size());
        // Today's date as dd-MM-yyyy. Once a banner is shown this string is saved with setDay4, so
        // no further banner appears until the date string changes.
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
        String idate = df1.format(c);
        if (!QTSHelp.getDay4(this).equals(idate)) {


            if (listBanner.size() > 0) {
                for (int i = 0; i <= listBanner.size() - 1; i++) {
                    Log.e("banner base", "banner base" + i + checkBanner);

                    // A candidate must be a popup, must not have the lite-mode banner id, and no
                    // Banner may already be open.
                    if (!checkBanner && listBanner.get(i).get(0).getBannerId() != QTSConstrains.idbannerLiteMode && listBanner.get(i).get(0).getBannerType().equals("popup")) {
                        Log.e("banner base", listBanner.get(i).get(0).getBannerType());
                        // These values are stored before the page check, so a non-matching
                        // candidate still overwrites what Banner reads.
                        QTSHelp.setUrlImage(this, listBanner.get(i).get(0).getBannerImage());
                        QTSHelp.setUrlClick(this, listBanner.get(i).get(0).getBannerDestination());

                        QTSHelp.setUrlShow(this, listBanner.get(i).get(0).getBannerPages().get(0));
                        if (listBanner.get(i).get(0).getBannerPages().get(0).equals(screen)) {
                            Log.e("banner base", screen + " - " + listBanner.get(i).get(0).getBannerPages().get(0));
                            QTSHelp.setDay4(this, idate);
                            Intent intent = new Intent(context, Banner.class);
                            // Banner's setResult codes reach the calling activity's
                            // onActivityResult with this request code; break limits each call to
                            // one banner.
                            startActivityForResult(intent, result);
                            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left);
                            break;
                        }


                    }
                }

            }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("error onStop", isAppOnForeground(getApplicationContext()) + "");

        // When isAppOnForeground returns true, this clears QTSConstrains.checkAPPNoti and stores
        // the current time; otherwise it clears the stop time.
        if (isAppOnForeground(getApplicationContext())) {
            QTSConstrains.checkAPPNoti = false;
            QTSHelp.setTimeStop(this, System.currentTimeMillis());

        } else {
            QTSHelp.setTimeStop(this, 0);

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set before the restart check, on every start.
        QTSConstrains.checkAPPNoti = true;
        Log.e("onStart", "onStart" + System.currentTimeMillis() + "");
        // Example: stopped at t and started at t + 90000 ms gives 90000 > 60000, so Home starts in
        // a fresh task with the "showNot" extra; at t + 30000 nothing happens. The stop time is
        // reset to 0 either way, so one stop triggers at most one restart.
        if (QTSHelp.getTimeStop(this) > 0) {
            if ((System.currentTimeMillis() - QTSHelp.getTimeStop(this)) > 60000) {
                Intent intent = new Intent(this, Home.class);
                intent.putExtra("showNot", "showNot");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            QTSHelp.setTimeStop(this, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // Clears the stop time when isAppOnForeground returns true, so no restart follows from
        // that stop.
        if (isAppOnForeground(getApplicationContext())) {
            QTSHelp.setTimeStop(this, 0);
        }
        Log.e("error onStop", "onDestroy ---" + QTSHelp.getTimeStop(this));

        super.onDestroy();
    }

    private boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> runningList = activityManager.getRunningAppProcesses();
        boolean isForeground = true;
        if (runningList != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isForeground = false;
                        }
                    }
                }
            }
        }

        return isForeground;
    }

    /**
     * A null json sends nothing. The literal "null" sends ios "null"; otherwise ios is copied from
     * the json, or is an empty string if the key is missing. android is the installed version
     * name, empty if the package lookup fails. If json does not parse, params stays empty and "{}"
     * is sent. The response is ignored.
     */
    public void updateVersionApp(String token, String json) {
        if (json != null) {
            HashMap<String, String> params = new HashMap<>();
            Log.e("json updateVersionApp", json);
            String version = "";
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                version = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (json.equals("null")) {
                params.put("ios", "null");
                params.put("android", version);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(json));
                    params.put("ios", (jsonObject.optString("ios")));
                    params.put("android", version);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Gson gson = new Gson();
            String data = gson.toJson(params);
            Call<JsonObject> data2 = APIUtils.getAPIService3().updateAppVersion("api/user/update", "Bearer " + token, data);
            data2.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {

                }
            });
        }
    }
}
