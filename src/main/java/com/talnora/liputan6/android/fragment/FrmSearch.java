/*
 * Shows search results for one keyword in one tab, either as a list of content items of one type
 * or as a list of matching tag names. The search type and keyword come from the fragment arguments
 * and choose the adapter. The first request runs only when the tab first becomes visible. Content
 * searches keep their query in one shared map with a publish-date window. Each response appends
 * its items to one list and copies its paging values back into the map. Scrolling to the bottom
 * asks for the next page while pages come back full; a button then moves the window further into
 * the past, up to step 5. Tag searches make one separate request of up to 100 names.
 */
package com.talnora.liputan6.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.BaseActivity;
import com.talnora.liputan6.android.activities.DetailPhoto;
import com.talnora.liputan6.android.activities.DetailText;
import com.talnora.liputan6.android.activities.DetailVideo;
import com.talnora.liputan6.android.adapter.HeadlineAdapter;
import com.talnora.liputan6.android.adapter.PhotoAdapter;
import com.talnora.liputan6.android.adapter.TagSearchAdapter;
import com.talnora.liputan6.android.adapter.VideoAdapter;
import com.talnora.liputan6.android.clickItemInterface.ClickArticle;
import com.talnora.liputan6.android.databinding.FrmSearchBinding;
import com.talnora.liputan6.android.helper.APIService;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;
import com.talnora.liputan6.android.model.Photo;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrmSearch extends Fragment implements ClickArticle {
    
    BaseActivity activity;
    FrmSearchBinding binding;
    
    /**
     * Set once the first request has been started, so showing the tab again does not reload it.
     */
    boolean isLoaded = false;
    
    /**
     * One of "text", "video", "foto" or "tag", read from the "type" argument in initUi.
     */
    String searchType;
    String kw;
    
    List<DataMaverick> searchList;
    HeadlineAdapter articleAdapter;
    PhotoAdapter photoAdapter;
    VideoAdapter videoAdapter;
    LinearLayoutManager searchLayoutManager;
    
    TagSearchAdapter tagSearchAdapter;
    ArrayList<String> tagList;
    
    /**
     * Formats both date-window bounds sent to the API, and parses nothing itself; the show-more
     * handler reads the bounds back through QTSHelp.stringToDate.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * True only after a content response returned a full page of 12. The scroll listener checks
     * and clears it, so it gates the next scroll-triggered request.
     */
    boolean isLoadMore = false;
    
    APIService api = APIUtils.getAPIMaverick();
    /**
     * Query parameters shared by every content request: the initial values from setMenuVisibility,
     * the date bounds moved by show-more, and any paging keys copied from each response.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Which date window is being searched. It starts at 1 and each show-more click adds one; the
     * response handler picks the no-data message and the adapter refresh style from it.
     */
    int step = 1;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseActivity) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.frm_search, container, false);
        initUi();
        
        binding.btShowMore.setOnClickListener(v -> {
            binding.llNoData.setVisibility(View.GONE);
            v.setVisibility(View.GONE);
            step++;
            
            // Requires that setMenuVisibility already filled the map for a content search; the old
            // lower bound becomes the reference for the next, older window.
            String minStr = map.get("date_publish_min").toString();
            
            // The new upper bound equals the old lower bound, so the windows touch end to end and
            // no item range is requested twice.
            map.put("date_publish_max", minStr);
            // The older window is a new list, so it is asked for from its first page, not from the
            // page the metapaging copy left in map.
            map.put("page", 1);
            map.put("data_list_start", 1);
            
            // The lower bound moves back by the helper chosen for the new step: get3MonthBefore
            // for step 2, get6MonthBefore for step 3, get1YearBefore for steps 4 and 5. Any other
            // step leaves it unchanged. The no-data text for step N reads as cumulative: 3 months,
            // 6 months, 1 year, then 2 years.
            switch (step) {
                case 2:
                    map.put("date_publish_min", sdf.format(QTSHelp.get3MonthBefore(QTSHelp.stringToDate(minStr))));
                    break;
                case 3:
                    map.put("date_publish_min", sdf.format(QTSHelp.get6MonthBefore(QTSHelp.stringToDate(minStr))));
                    break;
                case 4:
                case 5:
                    map.put("date_publish_min", sdf.format(QTSHelp.get1YearBefore(QTSHelp.stringToDate(minStr))));
                    break;
            }
            
            binding.pbLoadMore.setVisibility(View.VISIBLE);
            search();
        });
        
        // The retry button shown in the empty state runs the same widening as show-more, including
        // the step increment.
        binding.btSearchMore.setOnClickListener(v -> binding.btShowMore.performClick());
        
        binding.nsc.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //diff antara height NestedScrollView dengan scrollY adalah 0 means it's the bottom of the scrollview
            if (scrollY >= (v.getChildAt(0).getMeasuredHeight() - (v.getMeasuredHeight()))) {
                if (isLoadMore) {
                    // Cleared before the request is queued, so the many scroll events at the
                    // bottom start only one load. The flag comes back only when that response is a
                    // full page.
                    isLoadMore = false;
                    binding.pbLoadMore.setVisibility(View.VISIBLE);
                    Handler handler = new Handler();
                    // The next page request is posted with a 200 ms delay while the progress
                    // indicator shows.
                    handler.postDelayed(this::search, 200);
                }
            }
        });
        
        return binding.getRoot();
    }
    
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        
        // Runs the first search only when the tab becomes visible, not when its view is created.
        if (menuVisible && !isLoaded) {
            // Only the exact type "tag" takes the tag path; every other type builds the content
            // query.
            if (searchType.equals("tag")) {
                searchTags();
            } else {
                map.put("publisher_id", APIUtils.publisher_id);
                map.put("page", 1);
                // The page size of 12 must match the full-page check in the response handler.
                map.put("limit", 12);
                map.put("data_list_start", 1);
                map.put("keyword", kw);
                map.put("content_type", searchType);
                // The first window runs from the current time back to get3MonthBefore of it.
                map.put("date_publish_max", sdf.format(new Date()));
                map.put("date_publish_min", sdf.format(QTSHelp.get3MonthBefore(new Date())));
                
                search();
            }
            isLoaded = true;
        }
    }
    
    private void initUi() {
        // The arguments must hold "type" and "key". Any type other than "text", "video" or "foto"
        // gets the tag adapter and the tag list.
        searchType = getArguments().getString("type");
        kw = getArguments().getString("key");
        
        // One list is shared by the content adapters and the response handler, which appends to
        // it. The adapters are notified after each change.
        searchList = new ArrayList<>();
        
        searchLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        binding.rcvSearch.setLayoutManager(searchLayoutManager);
        
        switch (searchType) {
            case "text":
                articleAdapter = new HeadlineAdapter(searchList, activity, true, "feed", this);
                binding.rcvSearch.setAdapter(articleAdapter);
                break;
            case "video":
                videoAdapter = new VideoAdapter(searchList, activity, true, true, this);
                binding.rcvSearch.setAdapter(videoAdapter);
                break;
            case "foto":
                photoAdapter = new PhotoAdapter(searchList, activity, true, true, this);
                binding.rcvSearch.setAdapter(photoAdapter);
                break;
            default:
                tagList = new ArrayList<>();
                tagSearchAdapter = new TagSearchAdapter(tagList, activity);
                binding.rcvSearch.setAdapter(tagSearchAdapter);
                break;
        }
    }
    
    private void search() {
        // Captured before the call so the response can report only the newly appended rows. For
        // example, with 12 rows already and 7 arriving, it notifies an insert of 7 at position 12.
        final int start = searchList.size();
        // Each call asks QTSHelp.getNewToken for a token and sends the current contents of the
        // shared map.
        api.getDataMaverick(QTSHelp.getNewToken(activity), "mvk-app-search", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(String.valueOf(response.body()));
                        
                        // optString turns a numeric status into text, so both "200" and 200 pass
                        // this check.
                        if (json.optString("status").equals("200")) {
                            JSONObject metapaging = json.optJSONObject("metapaging");
                            JSONArray data = json.optJSONArray("data");
                            
                            if (data != null && data.length() > 0) {
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject json1 = (JSONObject) data.get(i);
                                    
                                    // Tag names are optional; a missing "tags" object or an empty
                                    // "names" array gives an empty tag list.
                                    JSONObject tags = json1.optJSONObject("tags");
                                    List<String> dataTags = new ArrayList<>();
                                    if (tags != null) {
                                        JSONArray names = tags.optJSONArray("names");
                                        if (names != null && names.length() > 0) {
                                            for (int j = 0; j < names.length(); j++) {
                                                dataTags.add((String) names.get(j));
                                            }
                                        }
                                    }
                                    
                                    List<Photo> lstPhoto = new ArrayList<>();
                                    // Only "&amp;" is unescaped in the title. Other entities pass
                                    // through as received.
                                    DataMaverick dataMaverick = new DataMaverick(
                                            json1.optString("title").replace("&amp;", "&"),
                                            json1.optString("published_date"),
                                            json1.optString("published_time"),
                                            json1.optString("image"),
                                            json1.optString("description"),
                                            json1.optString("category_title"),
                                            json1.optString("category_slug"),
                                            json1.optString("slug_url"),
                                            json1.optInt("id"),
                                            json1.optString("content_type"),
                                            json1.optInt("is_legacy"),
                                            json1.optString("full_url"),
                                            json1.optString("reporter_name"),
                                            dataTags);
                                    dataMaverick.setEditorName(json1.optString("editor_name"));
                                    dataMaverick.setDomainName(json1.optString("domain_name"));
                                    dataMaverick.setTimeAgo(json1.optString("published_time_ago"));
                                    
                                    // Photo entries are parsed only for photo searches; other
                                    // types keep their default photo list.
                                    if (searchType.equals("foto")) {
                                        JSONArray photos = json1.optJSONArray("photos");
                                        if (photos != null) {
                                            for (int j = 0; j < photos.length(); j++) {
                                                JSONObject j1 = (JSONObject) photos.get(j);
                                                lstPhoto.add(new Photo(j1.optInt("order"), j1.optString("photo"), j1.optString("body")));
                                            }
                                        }
                                        dataMaverick.setPhotoList(lstPhoto);
                                    }
                                    
                                    searchList.add(dataMaverick);
                                }
                            }
                            // Every key in metapaging overwrites the map entry of the same name,
                            // so the next scroll request sends whatever paging values the server
                            // returned. This is why show-more resets page and data_list_start.
                            if (metapaging != null && metapaging.length() > 0) {
                                Iterator<String> keys = metapaging.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    Object value = metapaging.get(key);
                                    map.put(key, value);
                                }
                            }
                            
                            // A missing or short page means this window is used up, so paging
                            // moves from scrolling to the show-more button.
                            if (data == null || data.length() < 12) {
                                isLoadMore = false;
                                binding.btShowMore.setVisibility(View.VISIBLE);
                            } else {
                                isLoadMore = true;
                                binding.btShowMore.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-200 status is handled like the end of the window: no scroll
                            // paging, and the show-more button is offered.
                            isLoadMore = false;
                            binding.btShowMore.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The error body is expected to be JSON with a "message" field, which is
                        // shown as a toast.
                        JSONObject json = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                
                // Step 1 refreshes the whole list. Later steps report only the appended range.
                if (searchType.equals("foto")) {
                    if (step == 1) {
                        photoAdapter.notifyDataSetChanged();
                    } else {
                        photoAdapter.notifyItemRangeInserted(start, searchList.size() - start);
                    }
                } else if (searchType.equals("video")) {
                    if (step == 1) {
                        videoAdapter.notifyDataSetChanged();
                    } else {
                        videoAdapter.notifyItemRangeInserted(start, searchList.size() - start);
                    }
                } else {
                    if (step == 1) {
                        articleAdapter.notifyDataSetChanged();
                    } else {
                        articleAdapter.notifyItemRangeInserted(start, searchList.size() - start);
                    }
                }
                // The list and the no-data panel switch on whether any item has been collected
                // across all steps so far.
                binding.rcvSearch.setVisibility(searchList.size() == 0 ? View.GONE : View.VISIBLE);
                binding.llNoData.setVisibility(searchList.size() == 0 ? View.VISIBLE : View.GONE);
                binding.pbLoading.setVisibility(View.GONE);
                binding.pbLoadMore.setVisibility(View.GONE);
                
                // An empty list hides show-more and offers the widening retry, with text for the
                // window just searched. After step 5 it shows the final message and removes the
                // retry.
                if (searchList.size() == 0) {
                    binding.btShowMore.setVisibility(View.GONE);
                    binding.btSearchMore.setVisibility(View.VISIBLE);
                    if (step == 1) {
                        binding.tvNoData.setText("Dalam 3 bulan terakhir, belum ada artikel untuk kata kunci \"" + kw + "\"");
                    } else if (step == 2) {
                        binding.tvNoData.setText("Dalam 6 bulan terakhir, belum ada artikel untuk kata kunci \"" + kw + "\"");
                    } else if (step == 3) {
                        binding.tvNoData.setText("Dalam 1 tahun terakhir, belum ada artikel untuk kata kunci \"" + kw + "\"");
                    } else if (step == 4) {
                        binding.tvNoData.setText("Dalam 2 tahun terakhir, belum ada artikel untuk kata kunci \"" + kw + "\"");
                    } else {
                        binding.tvNoData.setText("Tidak ada artikel untuk kata kunci \"" + kw + "\".\nCoba cari dengan kata kunci lain.");
                        binding.btSearchMore.setVisibility(View.GONE);
                    }
                } else {
                    // At step 5 with results there is no older window left, so show-more is hidden
                    // even after a short page.
                    if (step == 5) {
                        binding.btShowMore.setVisibility(View.GONE);
                    }
                }
            }
            
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure only hides the spinners. isLoadMore stays false and the
                // buttons keep their state, so the user has to trigger another load.
                binding.pbLoading.setVisibility(View.GONE);
                binding.pbLoadMore.setVisibility(View.GONE);
                Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    private void searchTags() {
        // This local map hides the field, so a tag search leaves the content paging state alone.
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("keyword", kw);
        map.put("limit", 100);
        
        api.getDataMaverick(QTSHelp.getNewToken(activity), "mvk-app-search-tags", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject json = new JSONObject(String.valueOf(response.body()));
                        
                        if (json.optString("status").equals("200")) {
                            JSONArray data = json.optJSONArray("data");
                            // Cleared before filling, so a repeated response replaces the tags
                            // instead of duplicating them.
                            tagList.clear();
                            
                            if (data != null && data.length() > 0) {
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject json1 = (JSONObject) data.get(i);
                                    
                                    tagList.add(json1.optString("name"));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        Toast.makeText(activity, json.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                
                // Keeps the scroll listener from ever calling search in tag mode.
                isLoadMore = false;
                tagSearchAdapter.notifyDataSetChanged();
                binding.rcvSearch.setVisibility(tagList.size() == 0 ? View.GONE : View.VISIBLE);
                binding.llNoData.setVisibility(tagList.size() == 0 ? View.VISIBLE : View.GONE);
                binding.pbLoading.setVisibility(View.GONE);
                
                // When no tags are found, only the final no-data message is shown; there is no
                // date window to widen.
                if (tagList.size() == 0) {
                    binding.tvNoData.setText("Tidak ada artikel untuk kata kunci \"" + kw + "\".\nCoba cari dengan kata kunci lain.");
                    binding.btSearchMore.setVisibility(View.GONE);
                }
            }
            
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                binding.pbLoading.setVisibility(View.GONE);
                Toast.makeText(activity, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    
    @Override
    public void clickItem(DataMaverick dataMaverick, String from, int pos) {
        QTSHelp.trackEvClickSearch(activity, dataMaverick, pos, kw);
        // Only items with isLegacy == 1 open a detail screen; clicks on other items are tracked
        // and nothing else happens.
        if (dataMaverick.getIsLegacy() == 1) {
            Intent intent;
            
            // The item's content type is compared with capitalized values ("Foto", "Video"),
            // unlike the lowercase search types. Anything else opens the text detail.
            if (dataMaverick.getContentType().equals("Foto")) {
                intent = new Intent(activity, DetailPhoto.class);
            } else if (dataMaverick.getContentType().equals("Video")) {
                intent = new Intent(activity, DetailVideo.class);
            } else {
                intent = new Intent(activity, DetailText.class);
            }
            intent.putExtra("data", dataMaverick);
            startActivityForResult(intent, QTSConstrains.REFRESH_CODE);
        }
    }
    
    @Override
    public void clickItemPhoto(DataMaverick dataMaverick, int pos) {
        QTSHelp.trackEvClickSearch(activity, dataMaverick, pos, kw);
        Intent intent = new Intent(activity, DetailPhoto.class);
        intent.putExtra("data", dataMaverick);
        startActivity(intent);
    }
    
    @Override
    public void clickItemVideo(DataMaverick dataMaverick, int pos) {
        QTSHelp.trackEvClickSearch(activity, dataMaverick, pos, kw);
        Intent intent = new Intent(activity, DetailVideo.class);
        intent.putExtra("data", dataMaverick);
        startActivityForResult(intent, QTSConstrains.REFRESH_CODE);
    }
}
