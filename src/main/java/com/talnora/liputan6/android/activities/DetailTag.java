/*
 * Shows a paged list of articles for the tag passed in the "tag" extra. init builds the adapter
 * over a shared list, shows skeleton placeholders, fills the request parameter map and loads the
 * first page. Scrolling to the bottom loads the next page while isLoadMore allows it. Each
 * response appends to the list and copies its metapaging keys into the map as parameters for the
 * next request; it then either notifies the inserted range or replaces the skeleton with the list
 * or an empty view. Tapping a legacy item opens a detail screen for a result, and a refresh result
 * redraws every row.
 */
package com.talnora.liputan6.android.activities;

import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.HeadlineAdapter;
import com.talnora.liputan6.android.clickItemInterface.ClickArticle;
import com.talnora.liputan6.android.databinding.ActivityDetailTagBinding;
import com.talnora.liputan6.android.helper.APIService;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailTag extends BaseActivity implements ClickArticle {
    ActivityDetailTagBinding binding;
    APIService api = APIUtils.getAPIMaverick();
    /**
     * Shared with the adapter and only appended to, so new pages appear after the adapter is
     * notified.
     */
    List<DataMaverick> list;
    /**
     * Request parameters. They start with the first-page values, are overwritten by metapaging
     * keys after each non-empty page, and are cleared when a page carries no metapaging.
     */
    Map<String, Object> map = new HashMap<>();
    LinearLayoutManager layoutManager;
    HeadlineAdapter adapter;
    /**
     * Gates paging: it is false while a load-more is in flight and after the last page, so
     * repeated scroll events at the bottom start one request.
     */
    boolean isLoadMore = false;
    Skeleton skl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_detail_tag);
        init();
        binding.btBack.setOnClickListener(v -> onBackPressed());
        binding.btBackTb.setOnClickListener(v -> onBackPressed());
        binding.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // diff is the largest scrollY the content allows. With content 3000 px tall in an 1800
            // px viewport, diff is 1200, so loading starts when scrollY reaches 1200.
            int diff = (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight());
            if (scrollY >= diff && isLoadMore) {
                // Cleared before the delayed request is queued, so scroll events during the delay
                // don't queue more loads.
                isLoadMore = false;
                binding.pbLoading.setVisibility(View.VISIBLE);
                // Scrolls to the new bottom so the progress bar is visible, then requests the next
                // page 200 ms later.
                new Handler().postDelayed(() -> binding.nsv.smoothScrollTo(0, binding.nsv.getChildAt(0).getHeight()), 10);
                new Handler().postDelayed(() -> getArticle(true), 200);
            }
        });
        // While any part of the in-content back button is visible, the toolbar stays hidden; once
        // the button scrolls out, the toolbar and its own back button take over.
        binding.nsv.getViewTreeObserver().addOnScrollChangedListener(() -> {
            Rect rect = new Rect();
            binding.nsv.getHitRect(rect);
            if (binding.btBack.getLocalVisibleRect(rect)) {
                binding.llTb.setVisibility(View.GONE);
                binding.btBack.setVisibility(View.VISIBLE);
            } else {
                binding.llTb.setVisibility(View.VISIBLE);
                binding.btBack.setVisibility(View.GONE);
            }
        });
    }

    private void init() {
        list = new ArrayList<>();
        adapter = new HeadlineAdapter(list, DetailTag.this, true, "feed", DetailTag.this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rcv.setLayoutManager(layoutManager);
        QTSHelp.rcvNoAnimator(binding.rcv);
        binding.rcv.setAdapter(adapter);
        skl = binding.skl;
        // Shows 5 placeholder rows in the item_headline layout over the recycler view until
        // showOriginal runs after the first response or failure.
        skl = SkeletonLayoutUtils.applySkeleton(binding.rcv, R.layout.item_headline, 5);
        skl.showSkeleton();
        String tag = getIntent().getStringExtra("tag");
        binding.tvName.setText(tag);
        binding.tvTitleTb.setText(tag);
        // Posted to the main looper, so the tracking call runs after onCreate returns.
        new Handler().post(() -> QTSHelp.trackEvSvIndexTag(DetailTag.this, tag));
        // First-page parameters: page 1 with 12 items per request.
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("page", 1);
        map.put("limit", 12);
        map.put("data_list_start", 1);
        map.put("tags", tag);
        // false marks the first load, whose response replaces the skeleton instead of notifying an
        // inserted range.
        getArticle(false);
    }

    private void getArticle(boolean isInsert) {
        // Captured before the request, so it is the index of the first appended item; with 12
        // items already shown, new rows are notified from index 12.
        final int start = list.size();
        api.getDataMaverick(QTSHelp.getNewToken(DetailTag.this), "mvk-app-index-tag", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // The Gson body is turned back into text and parsed again with org.json.
                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        JSONArray list_data = object.optJSONArray("data");
                        // A missing or empty data array leaves the list, the map and isLoadMore
                        // untouched; after a load-more, isLoadMore was already cleared by the
                        // scroll handler, so an empty page ends paging.
                        if (list_data != null && list_data.length() > 0) {
                            for (int i = 0; i < list_data.length(); i++) {
                                JSONObject obj = (JSONObject) list_data.get(i);
                                // Tag names come from the "names" array inside "tags"; a missing
                                // object or array gives an empty tag list.
                                JSONObject tagList = obj.optJSONObject("tags");
                                List<String> tag = new ArrayList<>();
                                if(tagList != null){
                                    JSONArray tagArray = tagList.optJSONArray("names");
                                    if (tagArray != null && tagArray.length() > 0) {
                                        for (int j = 0; j < tagArray.length(); j++) {
                                            tag.add((String) tagArray.get(j));
                                        }
                                    }
                                }
                                // optString yields "" and optInt yields 0 for absent keys, so a
                                // sparse item still builds; "&amp;" in titles becomes "&".
                                DataMaverick data = new DataMaverick(
                                        obj.optString("title").replace("&amp;", "&"),
                                        obj.optString("published_date"),
                                        obj.optString("published_time"),
                                        obj.optString("image"),
                                        obj.optString("description"),
                                        obj.optString("category_title"),
                                        obj.optString("category_slug"),
                                        obj.optString("slug_url"),
                                        obj.optInt("id"),
                                        obj.optString("content_type"),
                                        obj.optInt("is_legacy"),
                                        obj.optString("full_url"),
                                        obj.optString("reporter_name"),
                                        tag);
                                data.setEditorName(obj.optString("editor_name"));
                                data.setDomainName(obj.optString("domain_name"));
                                data.setTimeAgo(obj.optString("published_time_ago"));

                                list.add(data);
                            }
                            // Every metapaging key replaces the map entry of the same name and is
                            // sent with the next request; for example, a page value there becomes
                            // the next request's page.
                            JSONObject metapaging = object.optJSONObject("metapaging");
                            if (metapaging != null && metapaging.length() > 0) {
                                Iterator<String> iterator = metapaging.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    map.put(key, metapaging.get(key));
                                }
                                isLoadMore = true;
                            } else {
                                // No metapaging means the last page: paging stops and the map is
                                // emptied.
                                isLoadMore = false;
                                map.clear();
                            }
                        }
                    } catch (JSONException e) {
                        // A parse error is only logged; items appended before it stay, and the UI
                        // updates below still run.
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The error body is read as JSON and its "message" is shown.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        Toast.makeText(DetailTag.this, jObjError.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs for every HTTP reply, successful or not.
                binding.pbLoading.setVisibility(View.GONE);
                if (isInsert) {
                    // Notifies only the appended rows; the count is 0 when nothing was added.
                    adapter.notifyItemRangeInserted(start, list.size() - start);
                } else {
                    // First load only: the skeleton gives way to the list, and the empty view
                    // shows when no item arrived.
                    skl.showOriginal();
                    if (list.size() == 0) {
                        binding.llNoData.setVisibility(View.VISIBLE);
                    } else {
                        binding.llNoData.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(DetailTag.this, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                binding.pbLoading.setVisibility(View.GONE);
                if (isInsert) {
                    // A failed load-more re-opens paging, so the next scroll to the bottom
                    // retries; a failed first load leaves it false.
                    isLoadMore = true;
                } else {
                    skl.showOriginal();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. After 100 ms the bookmarks are
        // read, and when they are non-null every row is redrawn.
        if (resultCode == QTSConstrains.REFRESH_CODE) {
            new Handler().postDelayed(() -> {
                List<DataMaverick> response = QTSHelp.getBookmarkPost(this);
                // doInBackground is called directly rather than through execute, so the redraw
                // runs right here on the main thread.
                if (response != null) new reloadData().doInBackground();
            }, 100);
        }
    }

    /**
     * Every back navigation from this screen reports REFRESH_CODE to the calling activity.
     */
    @Override
    public void onBackPressed() {
        // the result must be set before the activity finishes
        setResult(QTSConstrains.REFRESH_CODE);
        super.onBackPressed();
    }

    @Override
    public void clickItem(DataMaverick item, String group, int position) {
        // Only items with is_legacy 1 open a screen; others are ignored. "Foto" opens DetailPhoto,
        // "Video" opens DetailVideo, and any other content type opens DetailText. The item goes in
        // the "data" extra, and the result comes back to onActivityResult.
        if (item.getIsLegacy() == 1) {
            Intent intent;
            if (item.getContentType().equals("Foto")) {
                intent = new Intent(this, DetailPhoto.class);
            } else if (item.getContentType().equals("Video")) {
                intent = new Intent(this, DetailVideo.class);
            } else {
                intent = new Intent(this, DetailText.class);
            }
            intent.putExtra("data", item);
            startActivityForResult(intent, QTSConstrains.REFRESH_CODE);
        }
    }

    /**
     * Required by ClickArticle; photo and video taps do nothing on this screen.
     */
    @Override
    public void clickItemPhoto(DataMaverick item, int position) {

    }

    @Override
    public void clickItemVideo(DataMaverick item, int position) {

    }

    /**
     * Its only work is redrawing every adapter row; onActivityResult calls doInBackground
     * directly.
     */
    private class reloadData extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            adapter.notifyDataSetChanged();
            return null;
        }
    }
}
