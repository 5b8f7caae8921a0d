package com.talnora.liputan6.android.activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.Adapter_Komentar;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;
import com.talnora.liputan6.android.custom.swipe.model.SlidrInterface;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.showdetails.Comment;
import com.talnora.liputan6.android.model.APINew.showdetails.CommentCreatedAt;
import com.talnora.liputan6.android.model.APINew.showdetails.CommentUser;
import com.talnora.liputan6.android.model.APINew.showdetails.Location;
import com.talnora.liputan6.android.model.APINew.showdetails.Province;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

/**
 * Article reading screen: it shows the article, a comment panel with paging toward older comments,
 * a feed-tag panel and a create-magazine panel, and it sends the analytics hits for the article.
 */
public class ReadPage extends BaseActivity  {
    Animation aminLeft, aminBottomtoTop;

    ViewGroup insertPoint;
    ProgressBar probar_comment;
    ListView lv_komentar_LM;
    Adapter_Komentar adapter_komentar_LM;
    List<Comment> arrDataComment_LM = new ArrayList<>();
    boolean isLoading = false;
    String urlComment = "";
    int countComment = 0;
    View layout_load_more_comment, layout_feedtag;
    EditText edt_komentar_LM;
    Datum dataDetails;
    RelativeLayout rl_create_magazine, rl_batal, rl_animation;

    int countAddPaging = 0;
    List<com.talnora.liputan6.android.model.APINew.magazine.Datum> arrData = new ArrayList<>();
    SwipeRefreshLayout swipe_reload;
    VideoEnabledWebView webview;
    WebView webview2;

    @Override
    public void onBackPressed() {
        try {
            if (layout_load_more_comment.getVisibility() == View.VISIBLE) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_komentar_LM.getWindowToken(), 0);

                layout_load_more_comment.startAnimation(aminLeft);
                // Hiding is delayed 200 ms so the exit animation can play before the view goes
                // GONE. Clearing isLoading stops further paging once the panel is closed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout_load_more_comment.setVisibility(View.GONE);
                        isLoading = false;
                    }
                }, 200);
            } else if (layout_feedtag.getVisibility() == View.VISIBLE) {
                layout_feedtag.startAnimation(aminLeft);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layout_feedtag.setVisibility(View.GONE);
                        // Closing the feed-tag panel undoes what opening it paused or blocked:
                        // pull-to-refresh, the web views and the slide-to-close gesture.
                        swipe_reload.setEnabled(true);
                        if (webview != null) {
                            webview.onResume();
                        }
                        if (webview2 != null) {
                            webview2.onResume();
                        }
                        if (insertPoint != null) {
                            // Each dynamically inserted child is expected to hold a view with id
                            // webview. A child without one makes findViewById return null and
                            // throws, which the outer catch swallows.
                            for (int i = 0; i <= insertPoint.getChildCount() - 1; i++) {
                                View viewDinamis = insertPoint.getChildAt(i);
                                final VideoEnabledWebView webview = viewDinamis.findViewById(R.id.webview);
                                webview.onResume();
                            }
                        }
                        slidr.unlock();
                    }
                }, 200);
            } else if (rl_create_magazine.getVisibility() == View.VISIBLE) {
                if (arrData.size() > 0 && rl_animation.getVisibility() == View.VISIBLE) {
                    rl_animation.startAnimation(aminBottomtoTop);
                } else {
                    rl_batal.startAnimation(aminBottomtoTop);
                }
                // Uses 300 ms rather than 200 ms to match the bottom-to-top animation on this
                // panel.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rl_create_magazine.setVisibility(View.GONE);
                        swipe_reload.setEnabled(true);
                    }
                }, 300);
            } else {
                // A screen opened from a push (non-empty "pushNoti" and no "pushNotiApp") goes to
                // Home and finishes, so back lands in the app instead of closing it. Every other
                // case pops normally with the slide-out transition.
                if (getIntent() != null) {
                    if (getIntent().getStringExtra("pushNotiApp") == null) {
                        if (getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                            startActivity(new Intent(this, Home.class));
                            finish();
                            Log.e("1", "9");
                        } else {
                            super.onBackPressed();
                            overridePendingTransition(R.anim.anim_left2, R.anim.anim_left);
                        }
                    } else {
                        super.onBackPressed();
                        overridePendingTransition(R.anim.anim_left2, R.anim.anim_left);
                    }
                } else {
                    super.onBackPressed();
                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the first comment page for the article and appends it to arrDataComment_LM. The list
     * is not cleared first, so a second call adds to the existing entries.
     */
    private void loadmoreComment() {
        APIUtils.getAPIService3().getLoadMoreComment("api/article/" + dataDetails.getId() + "/comment", "Bearer " + QTSHelp.getToken(this)).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        List<CommentCreatedAt> arrDataCommentCreateAt = new ArrayList<>();
                        List<Province> arrDataProvince = new ArrayList<>();
                        List<Location> arrDataLocation = new ArrayList<>();
                        List<CommentUser> arrDataCommentUser = new ArrayList<>();

                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // The four helper lists gain exactly one entry per iteration, so get(x)
                        // returns the entry just added. Every branch must keep adding one to each
                        // list, or the indices drift apart.
                        for (int x = 0; x <= jsonArray.length() - 1; x++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(x);
                            JSONObject jsonObjectCommentCreateAt = jsonObject1.getJSONObject("comment_created_at");
                            arrDataCommentCreateAt.add(new CommentCreatedAt(jsonObjectCommentCreateAt.getString("date"),
                                    jsonObjectCommentCreateAt.getInt("timezone_type"),
                                    jsonObjectCommentCreateAt.getString("timezone")));

                            JSONObject jsonObjectCommentUser = jsonObject1.getJSONObject("comment_user");
                            // Location is optional here, unlike in loadmoreComment2. A user
                            // without one gets placeholder Province and Location values.
                            JSONObject jsonObjectCommentLocation = jsonObjectCommentUser.optJSONObject("location");
                            if (jsonObjectCommentLocation != null) {
                                JSONObject jsonObjectProvince = jsonObjectCommentLocation.optJSONObject("province");
                                // optJSONObject can return null. A location without a province
                                // throws here, and that is not a JSONException, so it escapes this
                                // catch.
                                arrDataProvince.add(new Province(jsonObjectProvince.optInt("id"), jsonObjectProvince.optString("name")));
                                arrDataLocation.add(new Location(jsonObjectCommentLocation.optInt("id"),
                                        jsonObjectCommentLocation.optString("province_id"),
                                        jsonObjectCommentLocation.optString("name"),
                                        arrDataProvince.get(x)));
                            } else {
                                arrDataProvince.add(new Province(1, "name"));
                                arrDataLocation.add(new Location(0, "id", "name", null));
                            }
                            arrDataCommentUser.add(new CommentUser(jsonObjectCommentUser.optInt("id"),
                                    jsonObjectCommentUser.optString("name"),
                                    jsonObjectCommentUser.optString("username"),
                                    jsonObjectCommentUser.optString("avatar"),
                                    jsonObjectCommentUser.optString("gender"),
                                    arrDataLocation.get(x)));

                            arrDataComment_LM.add(new Comment(jsonObject1.optInt("comment_id"),
                                    jsonObject1.optString("comment_comment"),
                                    arrDataCommentCreateAt.get(x),
                                    arrDataCommentUser.get(x)));

                            // Pagination is read inside the loop, so it is re-read for every item.
                            // With an empty data array, countComment, urlComment and isLoading
                            // keep their earlier values.
                            JSONObject jsonObjectPagination = jsonObject.optJSONObject("meta").optJSONObject("pagination");
                            countComment = jsonObjectPagination.optInt("total");
                            // More than one page stores the next link and sets isLoading, which
                            // lets loadmoreComment2 fetch older pages.
                            if (jsonObjectPagination.optInt("total_pages") > 1) {
                                JSONObject jsonObjectLink = jsonObjectPagination.optJSONObject("links");
                                urlComment = jsonObjectLink.optString("next");
                                isLoading = true;
                            } else {
                                urlComment = "";
                                isLoading = false;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The whole list is reversed and the view is moved to the last index, so the
                    // end of the reversed list is what shows first.
                    Collections.reverse(arrDataComment_LM);
                    // This is the only place the adapter is created. loadmoreComment2 calls
                    // notifyDataSetChanged on it, so it must run first.
                    adapter_komentar_LM = new Adapter_Komentar(arrDataComment_LM, ReadPage.this);
                    lv_komentar_LM.setAdapter(adapter_komentar_LM);
                    adapter_komentar_LM.notifyDataSetChanged();
                    lv_komentar_LM.setSelection(arrDataComment_LM.size() - 1);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the next, older page from urlComment and prepends it. An empty urlComment means no
     * further page, and only a toast is shown.
     */
    private void loadmoreComment2() {
        if (urlComment.length() > 0) {
            lv_komentar_LM.setStackFromBottom(false);
            APIUtils.getAPIService3().getLoadMoreComment(urlComment, "Bearer " + QTSHelp.getToken(this)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        List<Comment> arrData = new ArrayList<>();
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                            List<CommentCreatedAt> arrDataCreateAt = new ArrayList<>();
                            List<Province> arrDataProvince = new ArrayList<>();
                            List<Location> arrDataLocation = new ArrayList<>();
                            List<CommentUser> arrDataUser = new ArrayList<>();

                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Every field is read with the strict getters. Any missing key,
                            // including location, throws and ends parsing, and only the comments
                            // parsed so far are kept.
                            for (int x = 0; x <= jsonArray.length() - 1; x++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(x);
                                JSONObject jsonObjectCreateAt = jsonObject2.getJSONObject("comment_created_at");
                                arrDataCreateAt.add(new CommentCreatedAt(jsonObjectCreateAt.getString("date"),
                                        jsonObjectCreateAt.getInt("timezone_type"),
                                        jsonObjectCreateAt.getString("timezone")));
                                JSONObject jsonObjectUser = jsonObject2.getJSONObject("comment_user");
                                JSONObject jsonObjectLocation = jsonObjectUser.getJSONObject("location");
                                JSONObject jsonObjectProvince = jsonObjectLocation.getJSONObject("province");
                                arrDataProvince.add(new Province(jsonObjectProvince.getInt("id"), jsonObjectProvince.getString("name")));
                                arrDataLocation.add(new Location(jsonObjectLocation.getInt("id"),
                                        jsonObjectLocation.getString("province_id"),
                                        jsonObjectLocation.getString("name"),
                                        arrDataProvince.get(x)));
                                arrDataUser.add(new CommentUser(jsonObjectUser.getInt("id"),
                                        jsonObjectUser.getString("name"),
                                        jsonObjectUser.getString("username"),
                                        jsonObjectUser.getString("avatar"),
                                        jsonObjectUser.getString("gender"),
                                        arrDataLocation.get(x)));

                                arrData.add(new Comment(jsonObject2.getInt("comment_id"),
                                        jsonObject2.getString("comment_comment"),
                                        arrDataCreateAt.get(x), arrDataUser.get(x)));

                                JSONObject jsonObject4 = jsonObject.getJSONObject("meta");
                                JSONObject jsonObject5 = jsonObject4.getJSONObject("pagination");
                                // The page counter decides whether another page exists. On the
                                // last page urlComment becomes empty, so the next call shows the
                                // toast instead.
                                if (jsonObject5.getInt("current_page") < jsonObject5.getInt("total_pages")) {
                                    JSONObject jsonObjectLink = jsonObject5.getJSONObject("links");
                                    urlComment = jsonObjectLink.getString("next");
                                } else {
                                    urlComment = "";
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Each page is reversed on its own and then inserted at index 0, so older
                        // comments sit above the ones already shown.
                        Collections.reverse(arrData);
                        arrDataComment_LM.addAll(0, arrData);
                        adapter_komentar_LM.notifyDataSetChanged();
                        // Selecting the count of inserted rows keeps the previously first row in
                        // view. For example, 10 rows prepended puts the old row 0 at index 10.
                        lv_komentar_LM.setSelection(arrData.size());

                        // isLoading is restored only after 500 ms, so a scroll event during that
                        // gap cannot start another request. It stays false once no next link is
                        // left.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                probar_comment.setVisibility(View.GONE);
                                if (urlComment.length() > 0) {
                                    isLoading = true;
                                } else {
                                    isLoading = false;
                                }
                            }
                        }, 500);
                    } else {
                        probar_comment.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    probar_comment.setVisibility(View.GONE);
                }
            });
        } else {
            QTSHelp.showToast2(this, "No comment");
        }
    }

    private SlidrInterface slidr;

    private void trackBookmark() {
        AnalyticsApplication application = ((AnalyticsApplication) getApplication());
        Tracker mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        // The screen name is set to empty so this event is not filed under the article screen that
        // was set before.
        mTracker.setScreenName("");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("Bookmark")
                .setAction("click")
                .setLabel("bookmark")
                .build());
        Log.e("track bookmark", "Bookmark click bookmark");
    }


    /**
     * @param screen_name   [Article] - judul
     */
    private void trackerField(String screen_name, String publisher_name, String authors_name, String editors_name,
                              String embed_video, String login_status, String publication_date, String publication_time,
                              String sub_category, String tag_topic, String type) {
        // An intent extra "no_track" equal to "no_track" skips all tags and the screen view.
        if (getIntent().getStringExtra("no_track") != null && getIntent().getStringExtra("no_track").equals("no_track")) {
        } else {
            // Each OneSignal tag has its own try, so a failure in one does not stop the other or
            // the screen view.
            try {
                OneSignal.sendTag("category", sub_category);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                OneSignal.sendTag("Tag", tag_topic);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                Tracker mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
                if (getIntent() != null) {
                    // A non-empty "pushNoti" extra adds the " | Push Notification" suffix to the
                    // screen name.
                    if (getIntent().getStringExtra("pushNoti") != null && getIntent().getStringExtra("pushNoti").length() > 0) {
                        mTracker.setScreenName("[Article] - " + screen_name + " | Push Notification");
                        Log.e("track", " | Push Notification");
                    } else {
                        mTracker.setScreenName("[Article] - " + screen_name);
                        Log.e("track", " | No Push Notification");
                    }
                } else {
                    mTracker.setScreenName("[Article] - " + screen_name);
                    Log.e("track", " | No Push Notification");
                }
                String userMode = "Standard";
                if (QTSConstrains.checkMode) {
                    userMode = "Lite";
                } else {
                    userMode = "Standard";
                }
                // Dimension indexes are positional. Moving a value to another index files it under
                // a different custom dimension. Index 11 is "Lite" when QTSConstrains.checkMode is
                // set, else "Standard".
                mTracker.send(new HitBuilders.ScreenViewBuilder()
                        .setCustomDimension(1, publisher_name)
                        .setCustomDimension(2, authors_name)
                        .setCustomDimension(3, editors_name)
                        .setCustomDimension(4, embed_video)
                        .setCustomDimension(5, login_status)
                        .setCustomDimension(6, publication_date)
                        .setCustomDimension(7, publication_time)
                        .setCustomDimension(8, sub_category)
                        .setCustomDimension(9, tag_topic)
                        .setCustomDimension(10, type)
                        .setCustomDimension(11, userMode)
                        .build());
                Log.e("track", publisher_name + " - " + authors_name + " - " + editors_name + " - " + embed_video + " - "
                        + login_status + " - " + publication_date + " - " + publication_time + " - "
                        + sub_category + " - " + tag_topic + " - " + type + " - " + userMode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void impressionRelated(String posi) {
        AnalyticsApplication application = ((AnalyticsApplication) getApplication());
        Tracker mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("");
        // Label example: posi "3" gives "related::3::article".
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("related")
                .setAction("impression")
                .setLabel("related::" + posi + "::article")
                .build());
        Log.e("track", "impression related -- related::" + posi + "::article");
    }

    private void impressionLajnutkan(String posi) {
        AnalyticsApplication application = ((AnalyticsApplication) getApplication());
        Tracker mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("continue-reading")
                .setAction("impression")
                .setLabel("continue-reading::" + posi)
                .build());
        Log.e("track", "impression Lajnutkan -- continue-reading::" + posi);
    }

    /**
     * The suffix " | Push Notification" is always added here, whatever the intent extras are.
     * dataDetails must be set before this is called.
     */
    private void trackScreenName(int posi) {
        AnalyticsApplication application = ((AnalyticsApplication) getApplication());
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("[Article] - " + dataDetails.getTitle() + " - " + posi + " | Push Notification");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        Log.e("track", "[Article] - " + dataDetails.getTitle() + " - " + posi + " | Push Notification");
    }

    private void clickLajnutkan(int posi, String label) {
        // The incoming posi is replaced by countAddPaging + 1. For example, countAddPaging 2 gives
        // "continue-reading::<label>::3" and a screen view numbered 3.
        posi = countAddPaging + 1;
        AnalyticsApplication application = ((AnalyticsApplication) getApplication());
        Tracker mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("");

        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("continue-reading")
                .setAction("click")
                .setLabel("continue-reading::" + label + "::" + posi)
                .build());
        Log.e("track", "click Lajnutkan -- continue-reading::" + label + "::" + posi);

        // A click also sends a screen view for the continued article, using the same position.
        trackScreenName(posi);
    }

    private void impressionTrending() {
        AnalyticsApplication application = ((AnalyticsApplication) getApplication());
        Tracker mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.setScreenName("");
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory("trending")
                .setAction("impression")
                .setLabel("trending::::article")
                .build());
        Log.e("track", "impression Trending -- trending::::article");
    }
}
