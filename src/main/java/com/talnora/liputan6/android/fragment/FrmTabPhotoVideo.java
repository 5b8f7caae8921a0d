/*
 * Shows one tab of a gallery as a scrolling list, either videos or photos depending on whether the
 * tab's name is "TV" or "Video". Pages of items come from the same Maverick API call, and every
 * request sends the shared parameter map. Each response merges its "metapaging" object into that
 * map, so the next request continues from where the server left off. The first page loads when the
 * tab first becomes visible, later pages load when the scroll view reaches the bottom, and
 * pull-to-refresh rebuilds the list and starts again from page one. Tapping an item logs an
 * analytics event and opens a detail screen.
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
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.DetailPhoto;
import com.talnora.liputan6.android.activities.DetailVideo;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.adapter.PhotoAdapter;
import com.talnora.liputan6.android.adapter.VideoAdapter;
import com.talnora.liputan6.android.clickItemInterface.ClickArticle;
import com.talnora.liputan6.android.databinding.FrmTabPhotoVideoBinding;
import com.talnora.liputan6.android.helper.APIService;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;
import com.talnora.liputan6.android.model.Photo;
import com.talnora.liputan6.android.model.TabMenu;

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

public class FrmTabPhotoVideo extends Fragment implements ClickArticle {
    /**
     * The API client is created with the fragment, so it exists before any view or callback uses
     * it.
     */
    APIService api = APIUtils.getAPIMaverick();
    /**
     * isLoaded makes the first-page load happen once per fragment instance. isLoadMore gates
     * paging: it becomes true only after a response carrying metapaging, and it is reset to false
     * as soon as a bottom scroll starts a load, so only one next-page request runs at a time.
     */
    boolean isLoaded = false, isLoadMore = false;
    FrmTabPhotoVideoBinding binding;
    /**
     * init creates only the list for the tab's kind, so the other list stays null for the whole
     * life of the fragment.
     */
    List<DataMaverick> photoList, videoList;
    PhotoAdapter photoAdapter;
    VideoAdapter videoAdapter;
    Home home;
    TabMenu tabMenu;
    Skeleton skl;
    /**
     * Request parameters shared by loadData, getVideo and getPhoto. loadData writes the page-one
     * values, and each response's metapaging keys then overwrite or add entries.
     */
    Map<String, Object> map = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The hosting activity must be Home, or this cast throws ClassCastException.
        home = (Home) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.frm_tab_photo_video, container, false);
        // init needs a TabMenu stored under the "tab" argument, and it shows the skeleton until
        // the first page arrives.
        init();
        binding.swRefresh.setOnRefreshListener(() -> {
            // The swipe spinner stops at once because the skeleton that init shows takes over as
            // the loading indicator.
            binding.swRefresh.setRefreshing(false);
            new Handler().postDelayed(() -> {
                // The map is cleared before init and loadData so metapaging keys from the old
                // session are not sent with the new page-one request.
                map.clear();
                init();
                loadData();
            }, 150);
        });

        // Load the next page once the bottom of the list is reached
        binding.nsc.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The check fires at or past the largest possible scroll offset. For example, content
            // 3000 px tall in a viewport 1800 px tall triggers once scrollY reaches 1200. Because
            // isLoadMore is cleared immediately, further scroll events do nothing until the
            // response sets it again.
            if (scrollY >= view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight() && isLoadMore) {
                isLoadMore = false;
                binding.pbLoading.setVisibility(View.VISIBLE);
                // The short delay lets the progress bar, just made visible, lay out first, so the
                // scroll to the new bottom brings it into view.
                new Handler().postDelayed(() -> binding.nsc.smoothScrollTo(0, binding.nsc.getChildAt(0).getHeight()), 10);
                new Handler().postDelayed(() -> {
                    if (tabMenu.getName().equals("TV") || tabMenu.getName().equals("Video")) {
                        // isInsert is true here, so the response appends rows and notifies the
                        // adapter instead of revealing the skeleton.
                        getVideo(true);
                    } else {
                        getPhoto(true);
                    }
                }, 200);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The first load is posted to the main-thread queue rather than run inside this callback,
        // and isLoaded blocks later visibility changes from loading again.
        if (menuVisible && !isLoaded) {
            new Handler().post(this::loadData);
            isLoaded = true;
        }
        // tabMenu is set by init, so the visibility event is logged only once the view has been
        // created.
        if (menuVisible && tabMenu != null) {
            if (tabMenu.getName().equals("TV") || tabMenu.getName().equals("Video")) {
                QTSHelp.trackEvViewTab(home, "view_video_gallery", tabMenu.getName());
            } else {
                QTSHelp.trackEvViewTab(home, "view_photo_gallery", tabMenu.getName());
            }
        }
    }

    /**
     * Creates a fresh list and adapter each time it runs, so a refresh drops all previously loaded
     * items. The skeleton covers the RecyclerView with placeholder rows shaped like the item
     * layout. It stays up until getVideo or getPhoto calls showOriginal after a first-page load.
     */
    private void init() {
        binding.swRefresh.setColorSchemeColors(home.getColor(R.color.colorAccent));
        // getArguments() must be non-null and hold a TabMenu under "tab", or the next line throws
        // NullPointerException.
        tabMenu = (TabMenu) getArguments().getSerializable("tab");
        if (tabMenu.getName().equals("TV") || tabMenu.getName().equals("Video")) {
            videoList = new ArrayList<>();
            videoAdapter = new VideoAdapter(videoList, home, false, true, FrmTabPhotoVideo.this);
            binding.rcv.setLayoutManager(new LinearLayoutManager(home, RecyclerView.VERTICAL, false));
            QTSHelp.rcvNoAnimator(binding.rcv);
            binding.rcv.setAdapter(videoAdapter);
            skl = binding.skl;
            skl = SkeletonLayoutUtils.applySkeleton(binding.rcv, R.layout.item_video);
            skl.showSkeleton();
            QTSHelp.trackEvViewTab(home, "view_video_gallery", tabMenu.getName());

        } else {
            photoList = new ArrayList<>();
            photoAdapter = new PhotoAdapter(photoList, home, false,true, FrmTabPhotoVideo.this);
            binding.rcv.setLayoutManager(new LinearLayoutManager(home, RecyclerView.VERTICAL, false));
            QTSHelp.rcvNoAnimator(binding.rcv);
            binding.rcv.setAdapter(photoAdapter);
            skl = binding.skl;
            skl = SkeletonLayoutUtils.applySkeleton(binding.rcv, R.layout.item_photo);
            skl.showSkeleton();
            QTSHelp.trackEvViewTab(home, "view_photo_gallery", tabMenu.getName());
        }


    }

    /**
     * Sets the first-page values: page 1, 12 items, list start 1, and the tab name as category.
     * put replaces these keys, but any other metapaging keys stay in the map unless it was cleared
     * first.
     */
    private void loadData() {
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("page", 1);
        map.put("limit", 12);
        map.put("data_list_start", 1);
        map.put("category", tabMenu.getName());
        if (tabMenu.getName().equals("TV") || tabMenu.getName().equals("Video")) {
            getVideo(false);
        } else {
            getPhoto(false);
        }
    }

    /**
     * Fetches one page of videos and appends the parsed items to videoList. isInsert is false for
     * the first page, which only reveals the skeleton's original view. It is true for later pages,
     * which notify the adapter of the new range.
     */
    private void getVideo(boolean isInsert) {
        // start is the list size before the request. If 12 items are shown and the response adds
        // 12, the adapter is told that positions 12 to 23 were inserted.
        final int start = videoList.size();
        api.getDataMaverick(QTSHelp.getNewToken(home), "mvk-app-index-category", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // The Gson body is turned back into JSON text for org.json. A null body
                        // becomes the text "null", which the JSONObject constructor rejects with a
                        // JSONException that is caught below.
                        JSONObject object = new JSONObject(String.valueOf(response.body()));

                        JSONArray array = object.optJSONArray("data");
                        if (array != null && array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                // Every element of "data" is read as a JSON object.
                                JSONObject obj = (JSONObject) array.get(i);
                                JSONObject objTag = obj.optJSONObject("tags");
                                List<String> listTag = new ArrayList<>();
                                if (objTag != null) {
                                    JSONArray aryTag = objTag.optJSONArray("names");
                                    if (aryTag != null && aryTag.length() > 0) {
                                        for (int j = 0; j < aryTag.length(); j++) {
                                            // Tag names are read as strings in server order, and a
                                            // missing "tags" or "names" leaves the list empty.
                                            listTag.add((String) aryTag.get(j));
                                        }
                                    }
                                }
                                // Missing fields become "" (optString) or 0 (optInt). "&amp;" in
                                // titles is unescaped, e.g. "A &amp; B" becomes "A & B".
                                DataMaverick object1 = new DataMaverick(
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
                                        listTag
                                );
                                // Editor name, domain name and relative time are set after
                                // construction because the constructor takes none of them.
                                object1.setEditorName(obj.optString("editor_name"));
                                object1.setDomainName(obj.optString("domain_name"));
                                object1.setTimeAgo(
                                        obj.optString("published_time_ago")
                                );
                                videoList.add(object1);
                            }
                        }

                        // Paging values are sent back with the next request
                        JSONObject object1 = object.optJSONObject("metapaging");
                        // Every key of metapaging is copied into the request map. For example, a
                        // key "page" with the value 2 replaces the 1 set by loadData, so the next
                        // scroll asks for page 2.
                        if (object1 != null && object1.length() > 0) {
                            Iterator<String> iterator = object1.keys();

                            while (iterator.hasNext()) {
                                String keysProb = iterator.next();
                                map.put(keysProb, object1.get(keysProb));
                            }
                            isLoadMore = true;
                        } else {
                            isLoadMore = false;
                            // With no metapaging, paging stops: isLoadMore stays false and the map
                            // is emptied, so only a refresh can load again.
                            map.clear();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // For a non-2xx response, the JSON error body's "message" field is shown
                        // as a toast. An empty string is shown if that field is absent.
                        JSONObject object = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, object.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                // This runs for successful and error responses alike. For a load-more request, the
                // count is list size minus start, which is 0 when nothing was added.
                if (isInsert){
                    videoAdapter.notifyItemRangeInserted(start, videoList.size() - start);
                }else {
                    skl.showOriginal();
                }
                binding.pbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure during load-more, isLoadMore is set back to true so the
                // next bottom scroll retries with the same map. A first-page failure just reveals
                // the list behind the skeleton.
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                binding.pbLoading.setVisibility(View.GONE);
                if (isInsert) {
                    isLoadMore = true;
                } else {
                    skl.showOriginal();
                }
            }
        });
    }

    /**
     * Works like getVideo for photo galleries. In addition, it reads each item's "photos" array
     * into Photo objects and attaches them with setPhotoList.
     */
    private void getPhoto(boolean isInsert) {
        final int start = photoList.size();
        api.getDataMaverick(QTSHelp.getNewToken(home), "mvk-app-index-category", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject object = new JSONObject(String.valueOf(response.body()));

                        JSONArray array = object.optJSONArray("data");
                        if (array != null && array.length() > 0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject obj = (JSONObject) array.get(i);
                                JSONObject objTag = obj.optJSONObject("tags");
                                List<String> listTag = new ArrayList<>();
                                if (objTag != null) {
                                    JSONArray aryTag = objTag.optJSONArray("names");
                                    if (aryTag != null && aryTag.length() > 0) {
                                        for (int j = 0; j < aryTag.length(); j++) {
                                            listTag.add((String) aryTag.get(j));
                                        }
                                    }
                                }
                                // A missing "photos" array gives an empty photo list rather than
                                // null. Each entry keeps its "order", "photo" and "body" values,
                                // with 0 or "" where a field is missing.
                                JSONArray photoArray = obj.optJSONArray("photos");
                                List<Photo> photos = new ArrayList<>();
                                if (photoArray != null) {
                                    for (int index = 0; index < photoArray.length(); index++) {
                                        JSONObject item = (JSONObject) photoArray.get(index);
                                        photos.add(new Photo(
                                                item.optInt("order"),
                                                item.optString("photo"),
                                                item.optString("body")
                                        ));
                                    }
                                }
                                DataMaverick object1 = new DataMaverick(
                                        obj.optString("title").replace("&amp;", "&"),
                                        obj.optString("published_date"),
                                        obj.optString("published_time"),
                                        obj.optString("image"),
                                        obj.optString("description"), obj.optString("category_title"),
                                        obj.optString("category_slug"), obj.optString("slug_url"), obj.optInt("id"),
                                        obj.optString("content_type"), obj.optInt("is_legacy"), obj.optString("full_url")
                                        , obj.optString("reporter_name"), listTag
                                );
                                object1.setEditorName(obj.optString("editor_name"));
                                object1.setDomainName(obj.optString("domain_name"));
                                object1.setPhotoList(photos);
                                object1.setTimeAgo(
                                        obj.optString("published_time_ago")
                                );
                                photoList.add(object1);
                            }
                        }

                        // Paging values are sent back with the next request
                        JSONObject object1 = object.optJSONObject("metapaging");
                        if (object1 != null && object1.length() > 0) {
                            Iterator<String> iterator = object1.keys();

                            while (iterator.hasNext()) {
                                String keysProb = iterator.next();
                                map.put(keysProb, object1.get(keysProb));
                            }
                            isLoadMore = true;
                        } else {
                            isLoadMore = false;
                            map.clear();
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject object = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, object.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                if (isInsert){
                    // The inserted range is computed the same way as in getVideo, from the size
                    // captured before the request.
                    photoAdapter.notifyItemRangeInserted(start, photoList.size() - start);
                }else {
                    skl.showOriginal();
                }
                binding.pbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                binding.pbLoading.setVisibility(View.GONE);
                if (isInsert) {
                    isLoadMore = true;
                } else {
                    skl.showOriginal();
                }
            }
        });
    }

    @Override
    public void clickItemPhoto(DataMaverick dataMaverick, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "HomePage");
        bundle.putString("category", "feed");
        bundle.putString("sub_category", dataMaverick.getCategory_title());
        bundle.putString("feature_location", "/" + tabMenu.getName().toLowerCase());
        bundle.putInt("feature_position", position + 1);
        bundle.putString("feature_caption", dataMaverick.getTitle());
        bundle.putString("feature_link", dataMaverick.getFullUrl());
        bundle.putString("feature_name", "photo_gallery");
        QTSHelp.trackEventFbAnalytics(home, bundle, "photo_gallery");
        startActivity(new Intent(home, DetailPhoto.class).putExtra("data", dataMaverick));
    }

    @Override
    public void clickItem(DataMaverick dataMaverick, String category, int position) {

    }

    @Override
    public void clickItemVideo(DataMaverick dataMaverick, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("page_type", "HomePage");
        bundle.putString("category", "feed");
        bundle.putString("sub_category", dataMaverick.getCategory_title());
        bundle.putString("feature_location", "/" + tabMenu.getName().toLowerCase());
        bundle.putInt("feature_position", position + 1);
        bundle.putString("feature_caption", dataMaverick.getTitle());
        bundle.putString("feature_link", dataMaverick.getFullUrl());
        bundle.putString("feature_name", "video_gallery");
        QTSHelp.trackEventFbAnalytics(home, bundle, "video_gallery");
        // The video screen is started for a result, tagged with QTSConstrains.REFRESH_CODE.
        startActivityForResult(new Intent(home, DetailVideo.class).putExtra("data", dataMaverick), QTSConstrains.REFRESH_CODE);
    }
}
