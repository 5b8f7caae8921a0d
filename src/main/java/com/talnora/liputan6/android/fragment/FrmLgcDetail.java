/*
 * Shows an opening article followed by a growing feed of related posts in a ViewPager2, where page
 * 0 is the opening article and page p shows arrData element p-1. onCreateView inflates the layout,
 * runs initUI and wires four floating buttons (next, previous, share, bookmark) that act on
 * whichever page is current. For "Text" content, initUI starts getDetailLegacy, which completes
 * the article body, installs the pager adapter and seeds relatedMap. loadRelatedPost then fetches
 * related posts in batches, appends them to arrData and tells the adapter which range was added.
 * Each page selection refreshes the bookmark icon through refreshList, sends analytics events and,
 * near the end of the loaded list, asks for the next batch while relatedMap still holds paging
 * data.
 */
package com.talnora.liputan6.android.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.databinding.FrmLgcDetailBinding;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrmLgcDetail extends Fragment {

    FrmLgcDetailBinding binding;
    /**
     * The opening article read from the "data" argument; it backs page 0 and is filled in place
     * with body, domain, image credit and reporter list once the detail request succeeds.
     */
    DataMaverick dataMaverick;
    /**
     * Stays null until the detail request returns data, which is why loadRelatedPost checks it
     * before notifying.
     */
    DemoCollectionAdapter demoCollectionAdapter;
    Home home;
    /**
     * Bookmark state of the page currently shown; refreshList sets it on each page selection and
     * the bookmark button flips it after each toggle.
     */
    boolean isLikePost = false;
    /**
     * Parameters for the next related-posts request. getDetailLegacy seeds it, each loaded batch
     * overwrites it with the server's paging fields, and an empty map means no further batch will
     * be requested.
     */
    Map<String, Object> relatedMap;
    /**
     * Formats the bounds of the publish-date window sent with related requests as year-month-day
     * hour:minute:second text.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Related posts in feed order; pager position p shows element p-1, so the pager always has
     * size() + 1 pages.
     */
    public ArrayList<DataMaverick> arrData;
    /**
     * Index into arrData of the last related page selected, i.e. its pager position minus one.
     */
    public int articlePos = 0;
    /**
     * Starts at 1 and grows by one on every selection of a related page; it is sent as
     * scroll_step.
     */
    public int scrollStep = 1;
    /**
     * Suffix added to the title in the first analytics event, taken from the "push" argument and
     * empty when that is absent.
     */
    String strEnd = "";
    /**
     * Legacy ids to leave out of related results, sent comma-joined as excluded_legacy_ids.
     */
    List<Integer> exLgcId;


    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity is cast to Home, so hosting this fragment in any other activity
        // throws ClassCastException here.
        home = (Home) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.frm_lgc_detail, container, false);
        initUI();

        // Returning true on ACTION_DOWN keeps the rest of the gesture coming to this listener, so
        // the page change happens only on ACTION_UP; every other action returns false.
        binding.btDown.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.btDown.startAnimation(QTSHelp.scaleUpAnimation(home));
                    binding.ivDown.startAnimation(QTSHelp.scaleDownAnimation(home));
                    binding.btDown.setForeground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_press_floating));
                    return true;
                case MotionEvent.ACTION_UP:
                    binding.btDown.setForeground(null);
                    binding.mPager.setCurrentItem(binding.mPager.getCurrentItem() + 1);
                    return true;
                default:
                    return false;
            }
        });

        binding.btUp.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.btUp.startAnimation(QTSHelp.scaleUpAnimation(home));
                    binding.ivUp.startAnimation(QTSHelp.scaleDownAnimation(home));
                    binding.btUp.setForeground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_press_floating));
                    return true;
                case MotionEvent.ACTION_UP:
                    binding.btUp.setForeground(null);
                    // Keeps the pager from being sent to position -1; the up button is also
                    // disabled on page 0.
                    if (binding.mPager.getCurrentItem() >= 1) {
                        binding.mPager.setCurrentItem(binding.mPager.getCurrentItem() - 1);
                    }
                    return true;
                default:
                    return false;
            }
        });

        binding.btShare.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.btShare.startAnimation(QTSHelp.scaleUpAnimation(home));
                    binding.ivShare.startAnimation(QTSHelp.scaleDownAnimation(home));
                    binding.btShare.setForeground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_press_floating));
                    return true;
                case MotionEvent.ACTION_UP:
                    binding.btShare.setForeground(null);
                    DataMaverick dataMaverick;
                    // Page 0 shares the opening article, and any other page p shares arrData
                    // element p-1.
                    if (binding.mPager.getCurrentItem() == 0) {
                        dataMaverick = this.dataMaverick;
                    } else {
                        dataMaverick = arrData.get(binding.mPager.getCurrentItem() - 1);
                    }
                    home.popupShare(dataMaverick);
                    return true;
                default:
                    return false;
            }
        });

        binding.btBm.setOnTouchListener((View.OnTouchListener) (view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    binding.btBm.startAnimation(QTSHelp.scaleUpAnimation(home));
                    binding.ivBm.startAnimation(QTSHelp.scaleUpAnimation(home));
                    binding.btBm.setForeground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_press_floating));
                    return true;
                case MotionEvent.ACTION_UP:
                    binding.btBm.setForeground(null);
                    // Only users with a stored profile can bookmark; otherwise SignIn is opened
                    // for a result with SIGN_IN_CODE and nothing is toggled.
                    if (QTSHelp.getUserProfile(home) != null) {
                        ArrayList<DataMaverick> arrBookMark;
                        // Uses the stored bookmark list, or starts an empty one when nothing is
                        // stored yet.
                        if (QTSHelp.getBookmarkPost(home) != null) {
                            arrBookMark = QTSHelp.getBookmarkPost(home);
                        } else {
                            arrBookMark = new ArrayList<>();
                        }
                        // A true flag means the current post is already bookmarked, so every
                        // stored entry with its idPage is removed and the icon turns white.
                        // Otherwise the post is inserted at index 0, keeping the newest bookmark
                        // first.
                        if (isLikePost) {
                            binding.ivBm.setColorFilter(home.getColor(R.color.white));
                            if (binding.mPager.getCurrentItem() == 0) {
                                arrBookMark.removeIf(data -> data.getIdPage() == dataMaverick.getIdPage());
                            } else {
                                arrBookMark.removeIf(data -> data.getIdPage() == arrData.get(binding.mPager.getCurrentItem() - 1).getIdPage());
                            }
                        } else {
                            binding.ivBm.setColorFilter(home.getColor(R.color.colorAccent));
                            if (binding.mPager.getCurrentItem() == 0) {
                                arrBookMark.add(0, dataMaverick);
                            } else {
                                arrBookMark.add(0, arrData.get(binding.mPager.getCurrentItem() - 1));
                            }
                        }
                        // After the flip the flag holds the new state; it is copied to the current
                        // post's userLiked and then the whole list is saved back.
                        isLikePost = !isLikePost;
                        if(binding.mPager.getCurrentItem() == 0){
                            dataMaverick.setUserLiked(isLikePost);
                        }else{
                            arrData.get(binding.mPager.getCurrentItem() - 1).setUserLiked(isLikePost);
                        }
                        QTSHelp.setBookmarkPost(arrBookMark, home);
                    } else {
                        startActivityForResult(new Intent(view.getContext(), SignIn.class)
                                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                .putExtra("from", "profile"), QTSConstrains.SIGN_IN_CODE);
                    }
                    return true;
                default:
                    return false;
            }
        });
        return binding.getRoot();
    }

    /**
     * Resets the feed state, reads the arguments and the stored exclusions, starts the detail
     * request when online and registers the callback that drives per-page updates. When online,
     * the "data" argument must be present, since its content type is read without a check.
     */
    private void initUI() {
        // The up button starts half transparent and disabled because the pager opens on page 0.
        binding.btUp.setAlpha(0.5f);
        binding.btUp.setEnabled(false);
        relatedMap = new HashMap<>();
        arrData = new ArrayList<>();
        // The shimmer placeholder runs until the detail loads or the content turns out not to be
        // "Text".
        binding.lazyLoad.startShimmer();
        if (getArguments() != null) {
            dataMaverick = (DataMaverick) getArguments().getSerializable("data");
            strEnd = getArguments().getString("push", "");
        }
        if (QTSHelp.getLgcIdExclude(home) != null) {
            exLgcId = QTSHelp.getLgcIdExclude(home);
        } else {
            exLgcId = new ArrayList<>();
        }
        // When offline only a toast is shown; the shimmer keeps running and no request is made.
        if (!QTSHelp.checkInternet(home)) {
            QTSHelp.showToast2(home, getString(R.string.no_internet));
        } else {
            // Only "Text" content fetches the detail and the related feed; other types hide the
            // placeholder and leave the pager without an adapter.
            if (dataMaverick.getContentType().equals("Text")) {
                getDetailLegacy();
            } else {
                binding.lazyLoad.stopShimmer();
                binding.lazyLoad.setVisibility(View.GONE);
            }
        }

        binding.mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionPixels) {
                super.onPageScrolled(position, positionOffset, positionPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                DataMaverick dataMaverickParam;
                // The up button is enabled and fully opaque only away from page 0.
                binding.btUp.setAlpha(position == 0 ? 0.5f : 1f);
                binding.btUp.setEnabled(position != 0);
                // Swiping is off on page 0, so the down button is the way to leave the opening
                // article; on related pages both swiping and the buttons work.
                binding.mPager.setUserInputEnabled(position != 0);
                if (position == 0) {
                    dataMaverickParam = FrmLgcDetail.this.dataMaverick;
                } else {
                    // For example, the first related page selected raises scrollStep to 2, and
                    // each later selection, including revisits, adds 1.
                    scrollStep++;
                    articlePos = position - 1;
                    dataMaverickParam = arrData.get(articlePos);
                    // The button tint follows the kind of post: legacy posts (is_legacy 1) use
                    // bg_flb_lgc and all others use bg_flb_mvr.
                    if (dataMaverickParam.getIsLegacy() == 1) {
                        setFlbLgc();
                    } else {
                        setFlbMvr();
                    }
                    // Position and totalFeedItem both count the opening article: page 3 with 12
                    // related posts loaded reports position 4 of 13.
                    Bundle bundle = new Bundle();
                    bundle.putString("virtual_screenview_path", dataMaverickParam.getSlugUrl() + "?screen=" + position);
                    bundle.putString("type", dataMaverickParam.getIsLegacy() == 1 ? "insLegacy" : "insInformation");
                    bundle.putString("keyword", dataMaverickParam.getCategory_slug().toLowerCase());
                    bundle.putString("publicationDate", dataMaverickParam.getPublicDate());
                    bundle.putString("publicationTime", dataMaverickParam.getPublicTime());
                    bundle.putString("contentTitle", dataMaverickParam.getTitle());
                    bundle.putString("authors", dataMaverickParam.getEditorName());
                    bundle.putString("pageType", "ReadPage");
                    bundle.putString("category", "article");
                    bundle.putString("subCategory", dataMaverickParam.getCategory_slug().toLowerCase());
                    bundle.putString("editors", dataMaverickParam.getEditorName());
                    bundle.putString("reporters", dataMaverickParam.getReportName());
                    bundle.putString("photographers", dataMaverickParam.getReportName());
                    bundle.putString("tag", dataMaverickParam.getCategory_slug().toLowerCase());
                    bundle.putString("channel", dataMaverickParam.getCategory_slug().toLowerCase());
                    bundle.putString("isSEO", "");
                    bundle.putString("related_system", "");
                    bundle.putString("templateId", "");
                    bundle.putString("totalFeedItem", String.valueOf(arrData.size() + 1));
                    bundle.putString("position", String.valueOf(position + 1));
                    bundle.putString("scroll_step", String.valueOf(scrollStep));
                    bundle.putString("articleId", String.valueOf(dataMaverickParam.getIdPage()));
                    QTSHelp.trackEventFbAnalytics(home, bundle, "screen_view_mvk");
                    // screen_view_mvk is sent at once, and screen_view is sent 200 ms later on the
                    // same looper, with screenName added to the same bundle.
                    new Handler().postDelayed(() -> {
                        bundle.putString("screenName", "[article] - " + dataMaverickParam.getTitle());
                        QTSHelp.trackEventFbAnalytics(home, bundle, "screen_view");
                    }, 200L);
                }
                // Recomputes the bookmark icon and isLikePost for the page now shown, page 0
                // included.
                refreshList(dataMaverickParam);
                // load more related posts when nearing the end of the list
                if (position == arrData.size() - 4) {
                    // Fires when the selected position is four below the list size; with 12 posts
                    // loaded that is position 8. After a batch of 12 arrives the trigger moves to
                    // 20. An empty relatedMap means the last response carried no paging info.
                    if (!relatedMap.isEmpty()) {
                        loadRelatedPost();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Sets isLikePost and the icon tint from whether any stored bookmark has the same idPage. Each
     * non-matching entry tints white, and a match tints the accent and stops the loop, so the
     * result is bookmarked exactly when some entry matches. When nothing is stored at all, the
     * icon and flag keep their previous values.
     */
    public void refreshList(DataMaverick dataMaverickParam) {
        if (QTSHelp.getBookmarkPost(home) != null) {
            if (QTSHelp.getBookmarkPost(home).size() > 0) {
                for (DataMaverick data : QTSHelp.getBookmarkPost(home)) {
                    if (data.getIdPage() == dataMaverickParam.getIdPage()) {
                        binding.ivBm.setColorFilter(home.getColor(R.color.colorAccent));
                        isLikePost = true;
                        break;
                    } else {
                        binding.ivBm.setColorFilter(home.getColor(R.color.white));
                        isLikePost = false;
                    }
                }
            } else {
                // An empty stored list always means not bookmarked.
                binding.ivBm.setColorFilter(home.getColor(R.color.white));
                isLikePost = false;
            }
        }
    }

    /**
     * Requests "mvk-app-detail-legacy" for the opening article by publisher, category and slug.
     * After a successful response it completes dataMaverick when data is present, then seeds
     * relatedMap and starts the related feed even when no data came back.
     */
    private void getDetailLegacy() {
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("category", dataMaverick.getCategory_title());
        map.put("slug_url", dataMaverick.getSlugUrl());

        APIUtils.getAPIMaverick().getDataMaverick(QTSHelp.getNewToken(home), "mvk-app-detail-legacy", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // The Gson body is re-parsed as org.json through its string form.
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        JSONObject jsonObjectMetaTopic = jsonObject.optJSONObject("metatopic");
                        if (jsonArray != null) {
                            // Only the first element of data is read; its raw object supplies the
                            // body html, domain, image credit and relative time.
                            JSONObject jsonObjectRaw = ((JSONObject) jsonArray.get(0)).optJSONObject("raw");
                            if (jsonObjectRaw != null) {
                            dataMaverick.setBodyMaverick(jsonObjectRaw.optString("html_content"));
                            dataMaverick.setDomainName(jsonObjectRaw.optString("domain"));
                            dataMaverick.setImgSrc(jsonObjectRaw.optString("image_copyright"));
                            dataMaverick.setTimeAgo(jsonObjectRaw.optString("published_time_ago"));
                            }
                            // Reporter names come as one comma-separated string; "A, B" with
                            // editor "A" becomes [B], because remove drops only the first equal
                            // entry.
                            List<String> reportList = new ArrayList<>(Arrays.asList(jsonObjectMetaTopic.optString("reporter_name").split(", ")));
                            reportList.remove(dataMaverick.getEditorName());
                            dataMaverick.setReporterList(reportList);

                            // The adapter is created only here, after the body is set, so page 0
                            // renders the completed article. An offscreen limit of 1 keeps one
                            // page on each side built.
                            demoCollectionAdapter = new DemoCollectionAdapter(home);
                            binding.mPager.setAdapter(demoCollectionAdapter);
                            binding.mPager.setOffscreenPageLimit(1);
                            binding.lazyLoad.stopShimmer();
                            binding.lazyLoad.setVisibility(View.GONE);
                            binding.llOpt.setVisibility(View.VISIBLE);
// track event
                            Bundle bundle = new Bundle();
                            // The first-view event for page 0 uses fixed values: position 1,
                            // scroll_step 1 and totalFeedItem 13, which is the 12-post related
                            // limit plus the opening article.
                            bundle.putString("virtual_screenview_path", dataMaverick.getSlugUrl() + "?screen=1");
                            bundle.putString("type", "feedText");
                            bundle.putString("keyword", jsonObjectMetaTopic.optString("tag_names"));
                            bundle.putString("publicationDate", dataMaverick.getPublicDate());
                            bundle.putString("publicationTime", dataMaverick.getPublicTime());
                            bundle.putString("contentTitle", dataMaverick.getTitle() + strEnd);
                            bundle.putString("authors", jsonObjectRaw.optString("article_author"));
                            bundle.putString("pageType", "ReadPage");
                            bundle.putString("category", "article");
                            bundle.putString("subCategory", jsonObjectMetaTopic.optString("category_slug").toLowerCase());
                            bundle.putString("editors", dataMaverick.getEditorName());
                            bundle.putString("reporters", dataMaverick.getReportName());
                            bundle.putString("photographers", dataMaverick.getReportName());
                            bundle.putString("tag", jsonObjectMetaTopic.optString("tag_names"));
                            bundle.putString("channel", jsonObjectMetaTopic.optString("category_slug").toLowerCase());
                            bundle.putString("isSEO", "");
                            bundle.putString("related_system", "");
                            bundle.putString("templateId", "");
                            bundle.putString("totalFeedItem", String.valueOf(12 + 1));
                            bundle.putString("position", String.valueOf(1));
                            bundle.putString("scroll_step", String.valueOf(1));
                            bundle.putString("articleId", String.valueOf(dataMaverick.getIdPage()));
                            QTSHelp.trackEventFbAnalytics(home, bundle, "screen_view_mvk");
                            new Handler().postDelayed(() -> {
                                bundle.putString("screenName", "[article] - " + dataMaverick.getTitle());
                                QTSHelp.trackEventFbAnalytics(home, bundle, "screen_view");
                            }, 200L);

                        } else {
                            // When there is no data, the server message is shown and the body is
                            // emptied; the pager gets no adapter.
                            Toast.makeText(home, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                            dataMaverick.setBodyMaverick("");
                        }

                        //get next article
                        relatedMap.put("publisher_id", APIUtils.publisher_id);
                        // The related feed starts at page 1 with up to 12 posts published between
                        // getWeekBefore(now) and now. Tags and excluded ids are joined with
                        // commas, so exLgcId [5, 9] is sent as "5,9".
                        relatedMap.put("page", 1);
                        relatedMap.put("limit", 12);
                        relatedMap.put("date_publish_max", sdf.format(new Date()));
                        relatedMap.put("date_publish_min", sdf.format(QTSHelp.getWeekBefore(new Date())));
                        relatedMap.put("data_list_start", 2);
                        relatedMap.put("current_mvk_id", 0);
                        relatedMap.put("category", dataMaverick.getCategory_title());
                        relatedMap.put("tags", String.join(",", dataMaverick.getTagList()));
                        relatedMap.put("excluded_legacy_ids", exLgcId.stream().map(String::valueOf).collect(Collectors.joining(",")));
                        relatedMap.put("excluded_mvk_ids", null);
                        loadRelatedPost();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // For error responses the "message" field of the error body is shown as a
                        // toast; failures to read or parse it are only printed.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                // On network failure the throwable's localized message is shown.
                Toast.makeText(home, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends relatedMap as "mvk-app-insertion". Each post in data becomes a DataMaverick appended
     * to arrData, then the adapter is told about the batch and relatedMap is updated from
     * metapaging. A missing or empty data array changes nothing, so relatedMap stays as it was
     * sent.
     */
    private void loadRelatedPost() {
        APIUtils.getAPIMaverick().getDataMaverick(QTSHelp.getNewToken(home), "mvk-app-insertion", relatedMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArray = jsonObject.optJSONArray("data");
                        if (jsonArray != null) {
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObjectPost = (JSONObject) jsonArray.get(i);
                                    JSONObject jsonObjectTag = jsonObjectPost.optJSONObject("tags");
                                    // Tags come from tags.slugs; when either is missing or empty
                                    // the post gets an empty list, and each slug is cast to
                                    // String.
                                    List<String> listTag = new ArrayList<>();
                                    if (jsonObjectTag != null) {
                                        JSONArray jsonArrayTag = jsonObjectTag.optJSONArray("slugs");
                                        if (jsonArrayTag != null) {
                                            if (jsonArrayTag.length() > 0) {
                                                for (int j = 0; j < jsonArrayTag.length(); j++) {
                                                    String tag = (String) jsonArrayTag.get(j);
                                                    listTag.add(tag);
                                                }
                                            }
                                        }
                                    }

                                    // Only the "&amp;" entity is unescaped in titles, and other
                                    // entities are kept as they are.
                                    DataMaverick rowData = new DataMaverick(jsonObjectPost.optString("title").replace("&amp;", "&")
                                            , jsonObjectPost.optString("published_date")
                                            , jsonObjectPost.optString("published_time")
                                            , jsonObjectPost.optString("image")
                                            , jsonObjectPost.optString("description")
                                            , jsonObjectPost.optString("category_title")
                                            , jsonObjectPost.optString("category_slug")
                                            , jsonObjectPost.optString("slug_url")
                                            , jsonObjectPost.optInt("id")
                                            , jsonObjectPost.optString("content_type")
                                            , jsonObjectPost.optInt("is_legacy")
                                            , jsonObjectPost.optString("full_url")
                                            , jsonObjectPost.optString("reporter_name")
                                            , listTag);
                                    // The editor name is not a constructor argument, so it is set
                                    // separately.
                                    rowData.setEditorName(jsonObjectPost.optString("editor_name"));
                                    arrData.add(rowData);
                                }
                                // No adapter is set when the detail came without data.
                                if (demoCollectionAdapter != null) {
                                    // Called once per batch with the batch size, so the inserted
                                    // range covers exactly the posts appended in the loop above.
                                    demoCollectionAdapter.addHookFrag(jsonArray.length());
                                }
                                // carry the paging info into the next request, or stop paging when none is left
                                JSONObject jsonObjectPage = jsonObject.optJSONObject("metapaging");
                                // Copies every metapaging field into relatedMap, overwriting
                                // same-named entries and keeping the others, so the next request
                                // carries the server's paging values. An empty metapaging clears
                                // the map instead, which stops onPageSelected from requesting
                                // more.
                                if (jsonObjectPage.length() > 0) {
                                    Iterator<String> iterator = jsonObjectPage.keys();
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        relatedMap.put(key, jsonObjectPage.get(key));
                                    }
                                } else {
                                    relatedMap.clear();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // If parsing fails partway through a batch, the posts appended before the
                        // failure stay in arrData, but the adapter is not notified and relatedMap
                        // is not updated.
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable throwable) {
                Toast.makeText(home, throwable.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Tints all four floating buttons for a legacy post.
     */
    private void setFlbLgc() {
        binding.btBm.setCardBackgroundColor(home.getColor(R.color.bg_flb_lgc));
        binding.btUp.setCardBackgroundColor(home.getColor(R.color.bg_flb_lgc));
        binding.btDown.setCardBackgroundColor(home.getColor(R.color.bg_flb_lgc));
        binding.btShare.setCardBackgroundColor(home.getColor(R.color.bg_flb_lgc));
    }

    /**
     * Tints all four floating buttons for a non-legacy post.
     */
    private void setFlbMvr() {
        binding.btShare.setCardBackgroundColor(home.getColor(R.color.bg_flb_mvr));
        binding.btUp.setCardBackgroundColor(home.getColor(R.color.bg_flb_mvr));
        binding.btDown.setCardBackgroundColor(home.getColor(R.color.bg_flb_mvr));
        binding.btBm.setCardBackgroundColor(home.getColor(R.color.bg_flb_mvr));
    }

    /**
     * Builds pages from the fragment's own state: page 0 from dataMaverick and every later page
     * from arrData. Posts must therefore be appended to arrData before the adapter is notified.
     */
    public class DemoCollectionAdapter extends FragmentStateAdapter {

        public DemoCollectionAdapter(FragmentActivity fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                // Page 0 is an FrmWebViewLgc that receives the pager instance and the opening
                // article under "data".
                FrmWebViewLgc frmWebViewLgc = new FrmWebViewLgc(binding.mPager);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", dataMaverick);
                frmWebViewLgc.setArguments(bundle);
                return frmWebViewLgc;
            } else {
                Bundle bundle = new Bundle();
                DataMaverick rowData = arrData.get(position - 1);
                bundle.putSerializable("data", rowData);
                Fragment fragment;
                // Legacy posts (is_legacy 1) open in FrmPostLgc, and all others open in
                // FrmPostMvr.
                if (rowData.getIsLegacy() == 1) {
                    fragment = new FrmPostLgc();
                } else {
                    fragment = new FrmPostMvr();
                }
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        @Override
        public int getItemCount() {
            // One page per related post plus the opening article.
            return arrData.size() + 1;
        }

        /**
         * The range starts after the items that existed before the batch. After a first batch of
         * 12, arrData has 12 posts and positions 1 to 12 are inserted; a second batch of 12
         * inserts positions 13 to 24.
         */
        public void addHookFrag(int count) {
            // Called once after a whole batch of count posts is appended to arrData.
            notifyItemRangeInserted(arrData.size() + 1 - count, count);
        }
    }

}
