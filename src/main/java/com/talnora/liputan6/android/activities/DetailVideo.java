/*
 * Shows one video item in a fully expanded bottom sheet over this activity, and closes the
 * activity when the sheet is dismissed. popupDetail builds the sheet and wires its controls, then
 * calls init. init reads the "data" extra into dt, sets the bookmark icon, prepares the related
 * list and posts getDetail. getDetail fetches the item, loads the player HTML, fills the text and
 * tags, adds the item id to a stored exclusion list, sends a screen-view event and then posts
 * getRelated, which fetches related videos that skip the excluded ids. The WebChromeClient places
 * the player's fullscreen view on the dialog window and later restores that window.
 */
package com.talnora.liputan6.android.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.adapter.TagDetailAdapter;
import com.talnora.liputan6.android.adapter.VideoRelatedAdapter;
import com.talnora.liputan6.android.databinding.ActivityDetailVideoBinding;
import com.talnora.liputan6.android.databinding.FrmVideoBinding;
import com.talnora.liputan6.android.helper.APIService;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailVideo extends BaseActivity {

    ActivityDetailVideoBinding binding;
    /**
     * Binding for the sheet's content, inflated in popupDetail before init runs; every method that
     * touches views goes through it, so popupDetail must run first.
     */
    FrmVideoBinding frmVideoBinding;
    BottomSheetDialog dialog;
    APIService api = APIUtils.getAPIMaverick();
    TagDetailAdapter tagDetailAdapter;
    /**
     * Item received through the "data" extra. getDetail replaces its id and tag list with values
     * from the server, and getRelated and the bookmark button then read those values.
     */
    DataMaverick dt;
    /**
     * Backing list shared with videoRelatedAdapter; getRelated appends to it in place and then
     * notifies the adapter.
     */
    List<DataMaverick> relatedList;
    VideoRelatedAdapter videoRelatedAdapter;
    /**
     * Ids loaded from and saved back to QTSHelp's exclude list; getDetail sets it before posting
     * getRelated, which sends it comma-joined.
     */
    List<Integer> exLgcId;
    /**
     * A non-null value means a fullscreen player view is currently attached to the dialog's decor.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Orientation and system UI flags saved when fullscreen starts, so that onHideCustomView can
     * put them back.
     */
    private int mOriginalOrientation;
    private int mOriginalSystemUiVisibility;
    /**
     * Set once the description has been expanded, either by a tap or by getDetail's three-line
     * check. It is never reset, so the tap handler expands the description only once.
     */
    boolean isShowMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity layout is set here, but the visible content lives in the bottom sheet that
        // popupDetail builds.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_video);
        popupDetail();
    }

    private void init() {
        // dt must be assigned before setBmArticle and getDetail, because both read it.
        dt = (DataMaverick) getIntent().getSerializableExtra("data");
        setBmArticle();
        relatedList = new ArrayList<>();
        videoRelatedAdapter = new VideoRelatedAdapter(relatedList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        frmVideoBinding.rcvRelated.setLayoutManager(layoutManager);
        QTSHelp.rcvNoAnimator(frmVideoBinding.rcvRelated);
        frmVideoBinding.rcvRelated.setMotionEventSplittingEnabled(false);
        frmVideoBinding.rcvRelated.setAdapter(videoRelatedAdapter);
        // Posting defers the request until popupDetail has returned, after every listener is set
        // and the dialog is shown.
        new Handler().post(this::getDetail);
    }

    /**
     * The icon shows bookmarked only when the stored bookmark list holds an entry with the same
     * idPage as dt. A null stored list counts as not bookmarked.
     */
    public void setBmArticle() {
        if (QTSHelp.getBookmarkPost(this) != null) {
            if (QTSHelp.getBookmarkPost(this).stream().anyMatch(maverick -> dt.getIdPage() == maverick.getIdPage())) {
                frmVideoBinding.ivBm.setImageResource(R.mipmap.ic_bookmarked);
            } else {
                frmVideoBinding.ivBm.setImageResource(R.mipmap.ic_bookmark);
            }
        } else {
            frmVideoBinding.ivBm.setImageResource(R.mipmap.ic_bookmark);
        }
    }

    private void popupDetail() {
        dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTheme);
        frmVideoBinding = FrmVideoBinding.inflate(getLayoutInflater());
        dialog.setContentView(frmVideoBinding.getRoot());
        BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
        // The sheet opens fully expanded. With skipCollapsed, a drag down goes straight to hidden
        // instead of stopping at the peek height, and hiding dismisses the dialog.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        behavior.setHideable(true);
        // init has to follow inflation, because it configures frmVideoBinding's recycler and
        // bookmark icon.
        init();
        // Every dismissal of the sheet, whether dragged away or cancelled, ends the activity
        // through onBackPressed.
        dialog.setOnDismissListener(di -> onBackPressed());
        frmVideoBinding.wvVideo.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // If a fullscreen view is already attached, a second show request hides it instead
                // of stacking another view on top.
                if (mCustomView != null) {
                    onHideCustomView();
                    return;
                }
                mCustomView = view;
                // These values are saved before anything changes, so that onHideCustomView can
                // restore them.
                mOriginalSystemUiVisibility = dialog.getWindow().getDecorView().getSystemUiVisibility();
                mOriginalOrientation = getRequestedOrientation();

                mCustomViewCallback = callback;

                // The player view is added on top of the dialog window's decor view, filling it,
                // because the sheet's window sits above the activity.
                FrameLayout decor = (FrameLayout) dialog.getWindow().getDecorView();
                decor.addView(mCustomView, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                // Immersive flags hide the status and navigation bars while the video plays
                // fullscreen.
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
                // An unspecified orientation lets the system rotate the screen during fullscreen
                // playback.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }

            @Override
            public void onHideCustomView() {
                ((FrameLayout) dialog.getWindow().getDecorView()).removeView(mCustomView);
                mCustomView = null;
                dialog.getWindow().getDecorView().setSystemUiVisibility(
                        mOriginalSystemUiVisibility);
                setRequestedOrientation(mOriginalOrientation);
                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;
            }
        });

        // Expands only while isShowMore is false. After that, including when getDetail has already
        // set it, taps are ignored.
        frmVideoBinding.tvDes.setOnClickListener(view -> {
            if (!isShowMore) {
                frmVideoBinding.tvDes.toggle();
                frmVideoBinding.llShowMore.setVisibility(View.VISIBLE);
                isShowMore = true;
            }
        });

        frmVideoBinding.btBack.setOnClickListener(view -> {
            setResult(QTSConstrains.REFRESH_CODE);
            onBackPressed();
        });

        // Requires a signed-in profile; otherwise it opens SignIn with "from" set to "profile".
        // The stored list (null becomes empty) is toggled by idPage and the whole list is saved
        // back. Example: stored ids [5, 9] with dt id 9 saves [5]; with dt id 7 it saves [5, 9,
        // 7].
        frmVideoBinding.btBm.setOnClickListener(view -> {
            if (QTSHelp.getUserProfile(this) != null) {
                ArrayList<DataMaverick> bmList;
                if (QTSHelp.getBookmarkPost(this) != null) {
                    bmList = QTSHelp.getBookmarkPost(this);
                } else {
                    bmList = new ArrayList<>();
                }
                if (bmList.size() == 0) {
                    bmList.add(dt);
                    frmVideoBinding.ivBm.setImageResource(R.mipmap.ic_bookmarked);
                } else {
                    if (bmList.stream().anyMatch(maverick -> dt.getIdPage() == maverick.getIdPage())) {
                        // Removes every entry with dt's id, so duplicates of the same page are
                        // cleared together.
                        bmList.removeIf(maverick -> maverick.getIdPage() == dt.getIdPage());
                        frmVideoBinding.ivBm.setImageResource(R.mipmap.ic_bookmark);
                    } else {
                        bmList.add(dt);
                        frmVideoBinding.ivBm.setImageResource(R.mipmap.ic_bookmarked);
                    }
                }
                QTSHelp.setBookmarkPost(bmList, this);
            } else {
                startActivity(new Intent(this, SignIn.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("from", "profile"));
            }
        });

        frmVideoBinding.btShare.setOnClickListener(view -> popupShare(dt));

        // Shown only after all listeners are attached.
        dialog.show();
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void loadVideo(String url) {
        WebSettings webSettings = frmVideoBinding.wvVideo.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        frmVideoBinding.wvVideo.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // Lets the embedded player start without a user tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDomStorageEnabled(true);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Each load skips the cache and fetches fresh content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        frmVideoBinding.wvVideo.requestFocus(View.FOCUS_DOWN);
        frmVideoBinding.wvVideo.loadDataWithBaseURL(APIUtils.base_url, QTSHelp.htmlStyleWvVideo(url), "text/html", "UTF-8", "");
    }

    /**
     * Sends the publisher id, category title and slug to "mvk-app-detail-legacy" using the current
     * token. Retrofit delivers the callbacks on the main thread, so the views can be updated
     * directly.
     */
    private void getDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("category", dt.getCategory_title());
        map.put("slug_url", dt.getSlugUrl());
        api.getDataMaverick(QTSHelp.getNewToken(this), "mvk-app-detail-legacy", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // The Gson body is turned back into JSON text and parsed again with
                        // org.json.
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        Bundle bundle = new Bundle();
                        // The status field in the body is checked separately from HTTP success.
                        // Any other value shows the server's message and skips tracking.
                        if (jsonObject.optInt("status") == 200) {
                            JSONArray dataArr = jsonObject.optJSONArray("data");
                            // Only the first data element is used. If "raw" is missing, no video
                            // is loaded and no time is shown, but the metatopic section below
                            // still runs.
                            if (dataArr != null && dataArr.length() > 0) {
                                JSONObject dataJson = (JSONObject) dataArr.get(0);
                                JSONObject rawSon = dataJson.optJSONObject("raw");
                                if (rawSon != null) {
                                loadVideo(rawSon.optString("video"));
                                frmVideoBinding.tvTime.setText(rawSon.optString("published_time_ago"));

                                bundle.putString("publication_date", rawSon.optString("article_published_date"));
                                bundle.putString("publication_time", rawSon.optString("article_published_time"));
                                bundle.putString("author", rawSon.optString("article_author"));
                                }
                            }
                            // Only when metatopic is present are the text, tags, id and exclusion
                            // list filled and getRelated posted. Without it, sklRelated is never
                            // hidden.
                            JSONObject metatopic = jsonObject.optJSONObject("metatopic");
                            if (metatopic != null && metatopic.length() > 0) {
                                frmVideoBinding.tvDomain.setText(metatopic.optString("domain_name"));
                                frmVideoBinding.tvTitle.setText(metatopic.optString("title"));
                                frmVideoBinding.tvEditor.setText(metatopic.optString("editor_name"));
                                frmVideoBinding.tvReporter.setText(metatopic.optString("reporter_name"));
                                frmVideoBinding.tvDes.setOriginalText(metatopic.optString("description"));
                                // Posted so the text is laid out before getLineCount is read. The
                                // view is toggled once. If it then reports exactly three lines,
                                // llShowMore appears and isShowMore is set; any other count
                                // toggles it back.
                                frmVideoBinding.tvDes.post(() -> {
                                    frmVideoBinding.tvDes.toggle();
                                    if (frmVideoBinding.tvDes.getLineCount() == 3) {
                                        isShowMore = true;
                                        frmVideoBinding.llShowMore.setVisibility(View.VISIBLE);
                                    } else {
                                        frmVideoBinding.tvDes.toggle();
                                    }
                                });

                                // Example: "a, b,,c" splits to ["a", " b", "", "c"], and removeAll
                                // leaves ["a", " b", "c"]. Only entries that are exactly "" or " "
                                // are dropped, so " b" keeps its space.
                                List<String> tagList = new ArrayList<>(Arrays.asList(metatopic.optString("tag_names").split(",")));
                                tagList.removeAll(Arrays.asList("", " "));
                                dt.setTagList(tagList);
                                // The server id replaces the one from the extra. The exclusion
                                // list, getRelated and later bookmark taps use this value.
                                dt.setIdPage(metatopic.optInt("id"));

                                tagDetailAdapter = new TagDetailAdapter(tagList, DetailVideo.this);
                                FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(DetailVideo.this);
                                layoutManager.setFlexDirection(FlexDirection.ROW);
                                layoutManager.setJustifyContent(JustifyContent.FLEX_START);
                                frmVideoBinding.rcvTag.setLayoutManager(layoutManager);
                                frmVideoBinding.rcvTag.setAdapter(tagDetailAdapter);

                                bundle.putString("screen_name", "ReadPage - " + metatopic.optString("title"));
                                // Example: category_slug "news" and title "Big Match Today" give
                                // "/news/big-match-today"; only spaces are replaced.
                                bundle.putString("virtual_screenview_path", "/" + metatopic.optString("category_slug") + "/" + metatopic.optString("title").toLowerCase().replace(" ", "-"));
                                bundle.putString("page_type", "ReadPage");
                                bundle.putString("category", "article");
                                bundle.putString("sub_category", metatopic.optString("category_title"));
                                bundle.putString("content_title", metatopic.optString("title"));
                                bundle.putInt("content_id", metatopic.optInt("id"));
                                bundle.putString("type", "VideoTypeArticle");
                                bundle.putString("editor", metatopic.optString("editor_name"));
                                bundle.putString("reporter", metatopic.optString("reporter_name"));
                                bundle.putString("photographer", "");
                                bundle.putString("keyword", metatopic.optString("tag_names"));
                                bundle.putString("tag", metatopic.optString("tag_names"));
                                bundle.putString("is_seo", "");

                                if (QTSHelp.getLgcIdExclude(DetailVideo.this) != null) {
                                    exLgcId = QTSHelp.getLgcIdExclude(DetailVideo.this);
                                } else {
                                    exLgcId = new ArrayList<>();
                                }
                                // The id is added only if absent, so viewing the same item again
                                // does not grow the stored list.
                                if (!exLgcId.contains(dt.getIdPage())) {
                                    exLgcId.add(dt.getIdPage());
                                    QTSHelp.setLgcIdExclude(exLgcId, DetailVideo.this);
                                }
                                // Posted after exLgcId and dt's tags are set, because getRelated
                                // reads both.
                                new Handler().post(() -> getRelated());
                            }
                            // Sent for every status-200 response, even without metatopic, carrying
                            // whatever keys the bundle received.
                            QTSHelp.trackEventScreenView(DetailVideo.this, bundle);
                        } else {
                            Toast.makeText(DetailVideo.this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The error body is parsed for its message. A body that is not JSON falls
                        // into the catch, and no toast is shown.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(DetailVideo.this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after every response that reaches onResponse, success or error. onFailure
                // hides the skeleton too.
                frmVideoBinding.tvDes.setVisibility(View.VISIBLE);
                frmVideoBinding.sklDetail.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Only the detail skeleton is hidden here; tvDes keeps its current visibility.
                Toast.makeText(DetailVideo.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                frmVideoBinding.sklDetail.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks "mvk-app-insertion" for page 1 with limit 12 and data_list_start 12 of videos in dt's
     * category. Example: exLgcId [101, 205] sends "101,205", and tags ["a", "b"] send "a,b".
     */
    private void getRelated() {
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("page", 1);
        map.put("limit", 12);
        map.put("data_list_start", 12);
        map.put("category", dt.getCategory_title());
        map.put("content_type", "video");
        map.put("excluded_legacy_ids", exLgcId.stream().map(String::valueOf).collect(Collectors.joining(",")));
        map.put("tags", String.join(",", dt.getTagList()));

        api.getDataMaverick(QTSHelp.getNewToken(this), "mvk-app-insertion", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        JSONArray json = jsonObject.optJSONArray("data");
                        if (json != null && json.length() > 0) {
                            // Each data item becomes a DataMaverick. Its tags come from the
                            // "tags.names" array, or an empty list when that array is missing.
                            for (int i = 0; i < json.length(); i++) {
                                JSONObject item = (JSONObject) json.get(i);
                                JSONObject jsonMetaTag = item.optJSONObject("tags");
                                List<String> tags = new ArrayList<>();
                                if (jsonMetaTag != null) {
                                    JSONArray arrayName = jsonMetaTag.optJSONArray("names");
                                    if (arrayName != null && arrayName.length() > 0) {
                                        for (int j = 0; j < arrayName.length(); j++) {
                                            tags.add((String) arrayName.get(j));
                                        }
                                    }
                                }

                                // Only the title has "&amp;" turned back into "&".
                                DataMaverick dataMaverick = new DataMaverick(item.optString("title").replace("&amp;", "&"), item.optString("published_date"),
                                        item.optString("published_time"), item.optString("image"), item.optString("description"),
                                        item.optString("category_title"), item.optString("category_slug"), item.optString("slug_url"),
                                        item.optInt("id"), item.optString("content_type"), item.optInt("is_legacy"), item.optString("full_url"),
                                        item.optString("reporter_name"), tags);
                                dataMaverick.setEditorName(item.optString("editor_name"));
                                dataMaverick.setDomainName(item.optString("domain_name"));
                                dataMaverick.setTimeAgo(item.optString("published_time_ago"));

                                // The list is never cleared, so a repeated call appends a second
                                // set of items.
                                relatedList.add(dataMaverick);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(DetailVideo.this, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after both the success path and the HTTP-error path. onFailure only hides
                // the skeleton.
                videoRelatedAdapter.notifyDataSetChanged();
                frmVideoBinding.sklRelated.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                frmVideoBinding.sklRelated.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (frmVideoBinding != null) {
            // Pauses the WebView's processing, including its JavaScript, while the activity is not
            // in front; onResume restarts it.
            frmVideoBinding.wvVideo.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (frmVideoBinding != null) {
            frmVideoBinding.wvVideo.onResume();
        }
    }

    @Override
    public void onBackPressed() {
        // The activity finishes with REFRESH_CODE. The dialog is then dismissed, which fires the
        // dismiss listener and calls this method once more.
        setResult(QTSConstrains.REFRESH_CODE);
        super.onBackPressed();
        dialog.dismiss();
    }
}
