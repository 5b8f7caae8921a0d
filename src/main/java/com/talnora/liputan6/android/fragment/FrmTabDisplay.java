/*
 * Shows one tab of a news home screen: a header story, a headline list, a photo block, a video
 * block and a feed split into a short top list and a growing scroll list. Every block is filled
 * from the same API endpoint, with query maps built from the TabMenu passed in the arguments.
 * Loading starts the first time the tab becomes visible: loadData posts getHeadline and getPhoto,
 * and getHeadline's response then posts the first feed request and getVideo, because both read
 * what it stores (the headline ids, and for tag tabs the paging data in feedMap). Each feed
 * response merges the server's paging keys into feedMap, so scrolling to the bottom asks for the
 * next page with those values. Skeleton placeholders cover each list until its request ends, and
 * item taps send an analytics event before opening a detail screen.
 */
package com.talnora.liputan6.android.fragment;

import android.content.Intent;
import android.graphics.Rect;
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

import com.bumptech.glide.Glide;
import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.DetailPhoto;
import com.talnora.liputan6.android.activities.DetailText;
import com.talnora.liputan6.android.activities.DetailVideo;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.authentication.SignIn;
import com.talnora.liputan6.android.adapter.HeadlineAdapter;
import com.talnora.liputan6.android.adapter.PhotoAdapter;
import com.talnora.liputan6.android.adapter.VideoAdapter;
import com.talnora.liputan6.android.clickItemInterface.ClickArticle;
import com.talnora.liputan6.android.databinding.FrmTabDisplayBinding;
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
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ClickArticle so that each adapter built in init can report taps back here, since init
 * passes this fragment to every adapter.
 */
public class FrmTabDisplay extends Fragment implements ClickArticle {
    /**
     * Set in onCreateView before init runs; every view access in the class goes through it.
     */
    FrmTabDisplayBinding binding;
    /**
     * Each list's handle is replaced in init by the Skeleton that applySkeleton returns, and later
     * showOriginal calls act on that returned handle.
     */
    Skeleton sklHeadline, sklFeedScroll, sklPhoto, sklVideo, sklFeed;
    /**
     * Obtained once when the fragment is constructed and shared by all five kinds of request.
     */
    APIService api = APIUtils.getAPIMaverick();
    /**
     * Read from the "tab" argument in init. A type of 0 selects category queries in init,
     * getVideo, getPhoto and the feed paging path.
     */
    TabMenu tabMenu;
    Home home;
    /**
     * Three HeadlineAdapter instances: one built with "headline" for the headline list, and two
     * built with "feed" for the top feed and the scroll feed.
     */
    HeadlineAdapter headlineAdapter, feedAdapter, feedScrollAdapter;
    /**
     * Each list is handed to its adapter in init and filled by the response handlers. A refresh
     * builds new lists and new adapters rather than clearing the old ones.
     */
    List<DataMaverick> headLineList, feedList, feedScrollList, photoList, videoList;
    VideoAdapter videoAdapter;
    PhotoAdapter photoAdapter;
    /**
     * Endpoint path chosen in init from the tab type and sent with every request this fragment
     * makes.
     */
    String url;
    /**
     * The first item of the headline response. It stays null until a successful response carries
     * data, so both header click handlers return early without it.
     */
    DataMaverick dataHeader;
    /**
     * Parent fragment, used only for the item touch listeners attached in init.
     */
    FrmHome frmHome;
    /**
     * Query parameters for the feed, kept across pages. Responses merge their metapaging keys into
     * it, a response without metapaging clears it, and a refresh clears it before rebuilding.
     */
    Map<String, Object> feedMap = new HashMap<>();
    /**
     * isLoadMore gates scroll paging and is set true only by a feed response carrying metapaging
     * or by a failed page request. isLoaded makes the first load happen once. The isView flags
     * make each view event fire once per visit.
     */
    boolean isLoadMore = false, isLoaded = false, isViewHeadline = false,
            isViewVideo = false, isViewFoto = false, isViewFeed = false;
    /**
     * Ids of every item in the headline response, the header item included. They are sent as
     * excluded ids with the category feed and with category video requests.
     */
    List<Integer> excHeadlineId;

    /**
     * Builds the view and wires all listeners but loads nothing; the first load waits for
     * setMenuVisibility to report the tab as visible.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host activity to be Home; any other host throws ClassCastException
        // here.
        home = (Home) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.frm_tab_display, container, false);
        // init reads binding and home, so both must be set before this call.
        init();

        // A header tap does nothing until dataHeader is loaded, and does nothing for items whose
        // is_legacy is not 1.
        binding.llHeader.setOnClickListener(view -> {
            if (dataHeader != null && dataHeader.getIsLegacy() == 1) {
                Intent intent;
                // Content types are matched exactly and case-sensitively against "Foto" and
                // "Video"; any other value, including an empty one, opens DetailText.
                if (dataHeader.getContentType().equals("Foto"))
                    intent = new Intent(home, DetailPhoto.class);
                else if (dataHeader.getContentType().equals("Video"))
                    intent = new Intent(home, DetailVideo.class);
                else
                    intent = new Intent(home, DetailText.class);

                intent.putExtra("data", dataHeader);
                // The detail screen is started for a result under REFRESH_CODE, which is delivered
                // to this fragment.
                startActivityForResult(intent, QTSConstrains.REFRESH_CODE);
            }
        });

        // Bookmarking needs a signed-in profile; otherwise this opens sign-in. Without a loaded
        // header nothing is saved. The header post is toggled in the saved list by idPage, and the
        // whole list is saved back.
        binding.btBmHeader.setOnClickListener(view -> {
            // A non-null stored profile counts as signed in.
            if (QTSHelp.getUserProfile(home) != null) {
                if (dataHeader == null) return;
                ArrayList<DataMaverick> dataMavericks;
                // Starts from the stored bookmark list, or from a new empty list when none is
                // stored.
                if (QTSHelp.getBookmarkPost(home) != null)
                    dataMavericks = QTSHelp.getBookmarkPost(home);
                else
                    dataMavericks = new ArrayList<>();

                // With an empty list there is nothing to match, so the header is simply added,
                // which is the same outcome the else branch would give.
                if (dataMavericks.size() == 0) {
                    dataMavericks.add(dataHeader);
                    binding.btBmHeader.setImageResource(R.mipmap.ic_bookmarked);
                } else {
                    // Matching is by idPage alone. removeIf drops every entry with that id, so
                    // duplicates stored earlier are removed together, and the icon is switched to
                    // show the new state.
                    if (dataMavericks.stream().anyMatch(data -> dataHeader.getIdPage() == data.getIdPage())) {
                        dataMavericks.removeIf(data -> data.getIdPage() == dataHeader.getIdPage());
                        binding.btBmHeader.setImageResource(R.mipmap.ic_bookmark);
                    } else {
                        dataMavericks.add(dataHeader);
                        binding.btBmHeader.setImageResource(R.mipmap.ic_bookmarked);
                    }
                }
                // The full list is written back after every toggle, whether the header was added
                // or removed.
                QTSHelp.setBookmarkPost(dataMavericks, home);
            } else
                startActivity(new Intent(home, SignIn.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("from", "profile"));
        });

        // Load the next feed page once the scroll reaches the bottom
        binding.nsc.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Fires at or past the bottom: with a content height of 3000 and a viewport of 1200,
            // any scrollY of 1800 or more qualifies.
            if (scrollY >= view.getChildAt(0).getMeasuredHeight() - view.getMeasuredHeight())
                if (isLoadMore) {
                    // Cleared before anything else, so scroll events during the delays and the
                    // request cannot start a second page load. It comes back on only through a
                    // feed response with metapaging or a failed page request.
                    isLoadMore = false;
                    binding.pbLoading.setVisibility(View.VISIBLE);
                    // After 10 ms the view is scrolled to the new bottom so the progress bar now
                    // shown is in view. After 200 ms the next page is requested with the append
                    // flag set, so results go to the scroll feed.
                    new Handler().postDelayed(() -> binding.nsc.smoothScrollTo(0, binding.nsc.getChildAt(0).getHeight()), 10);
                    new Handler().postDelayed(() -> {
                        if (tabMenu.getType() == 0)
                            getFeedCategory(true);
                        else
                            getFeedTags(true);
                    }, 200);
                }

        });

        // Runs on any scroll in the view tree and checks every section on each call, so a section
        // is reported as soon as any part of it scrolls into view.
        binding.nsc.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // getHitRect fills this rect with the scroll view's bounds. Each getLocalVisibleRect
            // call below returns whether that list has a visible part and writes that part into
            // the same rect.
            Rect scrollBounds = new Rect();
            binding.nsc.getHitRect(scrollBounds);

            // Each event is sent at most once until resetView clears the flags on the next visit.
            if (binding.rcvHeadline.getLocalVisibleRect(scrollBounds))
                if (!isViewHeadline) {
                    QTSHelp.trackEvViewTab(home, "view_headline", tabMenu.getName());
                    isViewHeadline = true;
                }

            if (binding.rcvVideo.getLocalVisibleRect(scrollBounds))
                if (!isViewVideo) {
                    QTSHelp.trackEvViewTab(home, "view_video_gallery", tabMenu.getName());
                    isViewVideo = true;
                }

            if (binding.rcvPhoto.getLocalVisibleRect(scrollBounds))
                if (!isViewFoto) {
                    QTSHelp.trackEvViewTab(home, "view_photo_gallery", tabMenu.getName());
                    isViewFoto = true;
                }

            // A view of either feed list counts as a single feed view event.
            if (binding.rcvFeedScroll.getLocalVisibleRect(scrollBounds) || binding.rcvFeed.getLocalVisibleRect(scrollBounds))
                if (!isViewFeed) {
                    QTSHelp.trackEvViewTab(home, "view_home_feed", tabMenu.getName());
                    isViewFeed = true;
                }
        });

        // The pull spinner is hidden at once. 150 ms later feedMap is emptied so old paging keys
        // are not sent, init rebuilds the lists, adapters and skeletons, and loadData starts the
        // chain again.
        binding.swRefresh.setOnRefreshListener(() -> {
            binding.swRefresh.setRefreshing(false);
            new Handler().postDelayed(() -> {
                feedMap.clear();
                init();
                loadData();
            }, 150);
        });

        return binding.getRoot();
    }

    /**
     * Uses the menu-visibility callback as the sign that this tab is shown. The first time it
     * reports true the data is loaded, and every time it reports true the view-tracking flags are
     * reset, so events fire again on each visit.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible && !isLoaded) {
            loadData();
            isLoaded = true;
        }
        if (menuVisible) resetView();
    }

    /**
     * Must run before any request, since it sets excHeadlineId, tabMenu and url. It also gives
     * every block a fresh list, adapter and showing skeleton, so calling it again on refresh
     * returns all blocks to the loading state.
     */
    private void init() {
        excHeadlineId = new ArrayList<>();
        binding.swRefresh.setColorSchemeColors(home.getColor(R.color.colorAccent));
        // Requires arguments holding a TabMenu under "tab"; a missing bundle or key fails here.
        tabMenu = (TabMenu) getArguments().getSerializable("tab");
        if (tabMenu.getType() == 0)
            url = "mvk-app-index-category";
        else
            url = "mvk-app-index-tag";

        // The parent fragment must be FrmHome, otherwise the cast throws.
        frmHome = (FrmHome) getParentFragment();
        headLineList = new ArrayList<>();
        binding.rcvHeadline.setLayoutManager(new LinearLayoutManager(home, LinearLayoutManager.VERTICAL, false));
        // The last argument is this fragment, which receives the adapter's clicks through
        // ClickArticle.
        headlineAdapter = new HeadlineAdapter(headLineList, home, false, "headline", this);
        QTSHelp.rcvNoAnimator(binding.rcvHeadline);
        binding.rcvHeadline.setAdapter(headlineAdapter);
        // Removing the listener before adding it keeps a single copy when init runs again on
        // refresh. The vertical lists take enableListener, and the horizontal video list takes
        // disableListener.
        binding.rcvHeadline.removeOnItemTouchListener(frmHome.enableListener);
        binding.rcvHeadline.addOnItemTouchListener(frmHome.enableListener);
        // The header has no adapter, so its skeleton is shown directly from the binding.
        binding.sklHeader.showSkeleton();
        sklHeadline = binding.sklHeadline;
        // Seven placeholder rows of item_headline, matching the seven headline items that a full
        // eight-item response leaves after the header.
        sklHeadline = SkeletonLayoutUtils.applySkeleton(binding.rcvHeadline, R.layout.item_headline, 7);
        sklHeadline.showSkeleton();

        videoList = new ArrayList<>();
        videoAdapter = new VideoAdapter(videoList, home, false, false, this);
        // The only horizontal list; its touch listener differs from the vertical lists, as set
        // just below.
        binding.rcvVideo.setLayoutManager(new LinearLayoutManager(home, LinearLayoutManager.HORIZONTAL, false));
        QTSHelp.rcvNoAnimator(binding.rcvVideo);
        binding.rcvVideo.setAdapter(videoAdapter);
        binding.rcvVideo.removeOnItemTouchListener(frmHome.disableListener);
        binding.rcvVideo.addOnItemTouchListener(frmHome.disableListener);
        sklVideo = binding.sklVideo;
        // No item count is passed, so the library's default placeholder count applies to the video
        // list.
        sklVideo = SkeletonLayoutUtils.applySkeleton(binding.rcvVideo, R.layout.item_video);
        sklVideo.showSkeleton();

        photoList = new ArrayList<>();
        photoAdapter = new PhotoAdapter(photoList, home, false, false, this);
        binding.rcvPhoto.setLayoutManager(new LinearLayoutManager(home, LinearLayoutManager.VERTICAL, false));
        QTSHelp.rcvNoAnimator(binding.rcvPhoto);
        binding.rcvPhoto.setAdapter(photoAdapter);
        binding.rcvPhoto.removeOnItemTouchListener(frmHome.enableListener);
        binding.rcvPhoto.addOnItemTouchListener(frmHome.enableListener);
        sklPhoto = binding.sklPhoto;
        sklPhoto = SkeletonLayoutUtils.applySkeleton(binding.rcvPhoto, R.layout.item_photo);
        sklPhoto.showSkeleton();

        // Top feed: on a first load it receives at most the first five items of the response.
        feedList = new ArrayList<>();
        QTSHelp.rcvNoAnimator(binding.rcvFeed);
        binding.rcvFeed.setLayoutManager(new LinearLayoutManager(home, LinearLayoutManager.VERTICAL, false));
        feedAdapter = new HeadlineAdapter(feedList, home, false, "feed", this);
        binding.rcvFeed.setAdapter(feedAdapter);
        binding.rcvFeed.removeOnItemTouchListener(frmHome.enableListener);
        binding.rcvFeed.addOnItemTouchListener(frmHome.enableListener);
        sklFeed = binding.sklFeed;
        sklFeed = SkeletonLayoutUtils.applySkeleton(binding.rcvFeed, R.layout.item_headline);
        sklFeed.showSkeleton();

        // Scroll feed: receives the rest of the first page and every later page; it is the only
        // list whose adapter is told of inserted ranges.
        feedScrollList = new ArrayList<>();
        QTSHelp.rcvNoAnimator(binding.rcvFeedScroll);
        binding.rcvFeedScroll.setLayoutManager(new LinearLayoutManager(home, LinearLayoutManager.VERTICAL, false));
        feedScrollAdapter = new HeadlineAdapter(feedScrollList, home, false, "feed", this);
        binding.rcvFeedScroll.setAdapter(feedScrollAdapter);
        binding.rcvFeedScroll.removeOnItemTouchListener(frmHome.enableListener);
        binding.rcvFeedScroll.addOnItemTouchListener(frmHome.enableListener);
        sklFeedScroll = binding.sklFeedScroll;
        sklFeedScroll = SkeletonLayoutUtils.applySkeleton(binding.rcvFeedScroll, R.layout.item_headline);
        sklFeedScroll.showSkeleton();
    }

    /**
     * Both requests are posted to run later on this thread's looper. Headline and photo do not
     * depend on each other, while video and feed are started from the headline response.
     */
    private void loadData() {
        new Handler().post(this::getHeadline);
        new Handler().post(this::getPhoto);
    }

    /**
     * Clears the once-per-visit flags used by the view-tree scroll listener.
     */
    public void resetView() {
        isViewHeadline = false;
        isViewVideo = false;
        isViewFoto = false;
        isViewFeed = false;
    }

    /**
     * Asks for the first page of up to 8 items: one for the header and up to seven for the
     * headline list. Category tabs add the category name with headline_category 1, and tag tabs
     * send the tag instead.
     */
    private void getHeadline() {
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("page", 1);
        map.put("limit", 8);
        map.put("data_list_start", 1);

        if (tabMenu.getType() == 0) {
            map.put("category", tabMenu.getName());
            map.put("headline_category", 1);
        } else
            map.put("tags", tabMenu.getName());

        // A token is taken from getNewToken for each request, here and in every other call.
        api.getDataMaverick(QTSHelp.getNewToken(home), url, map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        // The Gson body is turned into text and parsed again with org.json. A null
                        // body becomes the text "null", which fails to parse and is only logged.
                        JSONObject js = new JSONObject(String.valueOf(response.body()));
                        JSONArray data = js.optJSONArray("data");
                        // Both collections are emptied before parsing, so a successful response
                        // replaces earlier data even when it has no items.
                        headLineList.clear();
                        excHeadlineId.clear();
                        if (data != null && data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject dataItem = (JSONObject) data.get(i);
                                // Every item's id is kept, the header's included, so later feed
                                // and video requests can exclude all of them.
                                excHeadlineId.add(dataItem.optInt("id"));
                                JSONObject tags = dataItem.optJSONObject("tags");
                                List<String> tag = new ArrayList<>();
                                if (tags != null) {
                                    JSONArray names = tags.optJSONArray("names");
                                    // Tag names are copied in array order. A missing tags object
                                    // or names array leaves the tag list empty.
                                    if (names != null)
                                        if (names.length() > 0)
                                            for (int j = 0; j < names.length(); j++)
                                                tag.add((String) names.get(j));
                                }

                                // The first item fills the header, the rest go to the headline list
                                if (i == 0) {
                                    binding.tvTitleHeader.setText(dataItem.optString("title"));
                                    binding.tvTimeHeader.setText(dataItem.optString("published_time_ago"));
                                    // The header image is loaded by Glide into ivHeader, cropped
                                    // to fill it.
                                    Glide.with(home)
                                            .load(dataItem.optString("image"))
                                            .centerCrop()
                                            .into(binding.ivHeader);

                                    // Only the title has "&amp;" turned back into "&"; the other
                                    // fields are used as the server sent them.
                                    dataHeader = new DataMaverick(dataItem.optString("title").replace("&amp;", "&"),
                                            dataItem.optString("published_date"),
                                            dataItem.optString("published_time"),
                                            dataItem.optString("image"),
                                            dataItem.optString("description"),
                                            dataItem.optString("category_title"),
                                            dataItem.optString("category_slug"),
                                            dataItem.optString("slug_url"),
                                            dataItem.optInt("id"),
                                            dataItem.optString("content_type"),
                                            dataItem.optInt("is_legacy"),
                                            dataItem.optString("full_url"),
                                            dataItem.optString("reporter_name"),
                                            tag
                                    );
                                    dataHeader.setEditorName(dataItem.optString("editor_name"));
                                    dataHeader.setDomainName(dataItem.optString("domain_name"));
                                    dataHeader.setTimeAgo(dataItem.optString("published_time_ago"));

                                    // The header bookmark icon is set from the stored list by
                                    // idPage, so a post saved earlier shows as bookmarked.
                                    if (QTSHelp.getBookmarkPost(home) != null) {
                                        if (QTSHelp.getBookmarkPost(home).stream().anyMatch(data1 -> dataHeader.getIdPage() == data1.getIdPage()))
                                            binding.btBmHeader.setImageResource(R.mipmap.ic_bookmarked);
                                        else
                                            binding.btBmHeader.setImageResource(R.mipmap.ic_bookmark);
                                    } else
                                        binding.btBmHeader.setImageResource(R.mipmap.ic_bookmark);
                                } else {
                                    // Items after the first are built with the same fields and
                                    // setters as the header and appended to headLineList, giving
                                    // up to seven entries.
                                    DataMaverick dataMaverick = new DataMaverick(dataItem.optString("title").replace("&amp;", "&"),
                                            dataItem.optString("published_date"),
                                            dataItem.optString("published_time"),
                                            dataItem.optString("image"),
                                            dataItem.optString("description"),
                                            dataItem.optString("category_title"),
                                            dataItem.optString("category_slug"),
                                            dataItem.optString("slug_url"),
                                            dataItem.optInt("id"),
                                            dataItem.optString("content_type"),
                                            dataItem.optInt("is_legacy"),
                                            dataItem.optString("full_url"),
                                            dataItem.optString("reporter_name"),
                                            tag
                                    );
                                    dataMaverick.setEditorName(dataItem.optString("editor_name"));
                                    dataMaverick.setDomainName(dataItem.optString("domain_name"));
                                    dataMaverick.setTimeAgo(dataItem.optString("published_time_ago"));
                                    headLineList.add(dataMaverick);
                                }
                            }
                            // For tag tabs the headline response's metapaging is copied into
                            // feedMap, over any entries of the same name, so the first tag feed
                            // request is built from it. A response without metapaging empties
                            // feedMap.
                            if (tabMenu.getType() == 1) {
                                JSONObject metapaging = js.optJSONObject("metapaging");
                                if (metapaging != null && metapaging.length() > 0) {
                                    Iterator<String> iterator = metapaging.keys();
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        Object val = metapaging.get(key);
                                        feedMap.put(key, val);
                                    }
                                } else
                                    feedMap.clear();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // A non-success response is expected to carry a JSON body with a "message"
                        // field, which is toasted; a body that cannot be read or parsed is only
                        // logged.
                        JSONObject errBody = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, errBody.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after any response, successful or not, so the skeletons always come off.
                // onFailure skips all of this, so after a network failure the skeletons stay and
                // neither feed nor video is requested.
                binding.sklHeader.showOriginal();
                sklHeadline.showOriginal();

                // Tag tabs add a limit of 12 to the paging data already in feedMap. Category tabs
                // set the whole parameter set; headline ids 101, 102 and 103 are sent as
                // "101,102,103", and no ids give an empty string.
                if (tabMenu.getType() == 1) {
                    feedMap.put("limit", 12);
                    new Handler().post(() -> getFeedTags(false));
                } else {
                    feedMap.put("category", tabMenu.getName());
                    feedMap.put("curated", 1);
                    feedMap.put("publisher_id", APIUtils.publisher_id);
                    feedMap.put("page", 1);
                    feedMap.put("limit", 12);
                    feedMap.put("data_list_start", 1);
                    feedMap.put("excluded_legacy_ids", excHeadlineId.stream().map(String::valueOf).collect(Collectors.joining(",")));
                    new Handler().post(() -> getFeedCategory(false));
                }
                // Posted after excHeadlineId is filled, so category video requests can exclude the
                // headline items.
                new Handler().post(() -> getVideo());
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for up to five video items. Category tabs also exclude the headline ids, tag tabs
     * filter by tag only, and both send content_type "video".
     */
    private void getVideo() {
        Map map = new HashMap();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("page", 1);
        map.put("limit", 5);
        map.put("data_list_start", 1);
        if (tabMenu.getType() == 0) {
            map.put("category", tabMenu.getName());
            map.put("excluded_legacy_ids", excHeadlineId.stream().map(String::valueOf).collect(Collectors.joining(",")));
        } else
            map.put("tags", tabMenu.getName());
        map.put("content_type", "video");

        api.getDataMaverick(QTSHelp.getNewToken(home), url, map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject js = new JSONObject(String.valueOf(response.body()));
                        JSONArray data = js.optJSONArray("data");
                        // Emptied on each successful response, so the block shows only the latest
                        // result.
                        videoList.clear();
                        if (data != null)
                            if (data.length() > 0)
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject dataIndex = (JSONObject) data.get(i);
                                    JSONObject tags = dataIndex.optJSONObject("tags");
                                    List<String> tag = new ArrayList<>();

                                    if (tags != null) {
                                        JSONArray names = tags.optJSONArray("names");
                                        if (names != null)
                                            if (names.length() > 0)
                                                for (int j = 0; j < names.length(); j++)
                                                    tag.add((String) names.get(j));
                                    }
                                    // Titles get the same "&amp;" replacement as the headline
                                    // items.
                                    DataMaverick dataMaverick = new DataMaverick(dataIndex.optString("title").replace("&amp;", "&"),
                                            dataIndex.optString("published_date"),
                                            dataIndex.optString("published_time"),
                                            dataIndex.optString("image"),
                                            dataIndex.optString("description"),
                                            dataIndex.optString("category_title"),
                                            dataIndex.optString("category_slug"),
                                            dataIndex.optString("slug_url"),
                                            dataIndex.optInt("id"),
                                            dataIndex.optString("content_type"),
                                            dataIndex.optInt("is_legacy"),
                                            dataIndex.optString("full_url"),
                                            dataIndex.optString("reporter_name"),
                                            tag
                                    );
                                    dataMaverick.setEditorName(dataIndex.optString("editor_name"));
                                    dataMaverick.setDomainName(dataIndex.optString("domain_name"));
                                    dataMaverick.setTimeAgo(dataIndex.optString("published_time_ago"));
                                    videoList.add(dataMaverick);
                                }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject errBody = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, errBody.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                // With no videos the block is hidden and its divider shown in its place; with any
                // video the block shows and the divider is hidden. An unsuccessful response leaves
                // the list as it was and is judged the same way.
                sklVideo.showOriginal();
                binding.llVideo.setVisibility(videoList.size() == 0 ? View.GONE : View.VISIBLE);
                binding.dividerVideo.setVisibility(videoList.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Asks for up to two photo items. Category tabs request the fixed category "foto" with curated
     * 1 instead of the tab's own name, while tag tabs request the tab's tag with content_type
     * "foto".
     */
    private void getPhoto() {
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("page", 1);
        map.put("limit", 2);
        map.put("data_list_start", 1);

        if (tabMenu.getType() == 0) {
            map.put("category", "foto");
            map.put("curated", 1);
        } else {
            map.put("tags", tabMenu.getName());
            map.put("content_type", "foto");
        }

        api.getDataMaverick(QTSHelp.getNewToken(home), url, map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject js = new JSONObject(String.valueOf(response.body()));
                        JSONArray data = js.optJSONArray("data");
                        photoList.clear();
                        if (data != null)
                            if (data.length() > 0)
                                for (int i = 0; i < data.length(); i++) {
                                    JSONObject dataIndex = (JSONObject) data.get(i);
                                    JSONObject tags = dataIndex.optJSONObject("tags");
                                    List<String> tag = new ArrayList<>();
                                    List<Photo> photos = new ArrayList<>();

                                    if (tags != null) {
                                        JSONArray names = tags.optJSONArray("names");
                                        if (names != null)
                                            if (names.length() > 0)
                                                for (int j = 0; j < names.length(); j++)
                                                    tag.add((String) names.get(j));
                                    }

                                    // Each entry of the photos array becomes a Photo of its order,
                                    // image and body, kept in array order; a missing array leaves
                                    // the photo list empty.
                                    JSONArray photoArray = dataIndex.optJSONArray("photos");
                                    if (photoArray != null)
                                        for (int j = 0; j < photoArray.length(); j++) {
                                            JSONObject photo = (JSONObject) photoArray.get(j);
                                            photos.add(new Photo(photo.optInt("order"), photo.optString("photo"), photo.optString("body")));
                                        }

                                    DataMaverick dataMaverick = new DataMaverick(dataIndex.optString("title").replace("&amp;", "&"),
                                            dataIndex.optString("published_date"),
                                            dataIndex.optString("published_time"),
                                            dataIndex.optString("image"),
                                            dataIndex.optString("description"),
                                            dataIndex.optString("category_title"),
                                            dataIndex.optString("category_slug"),
                                            dataIndex.optString("slug_url"),
                                            dataIndex.optInt("id"),
                                            dataIndex.optString("content_type"),
                                            dataIndex.optInt("is_legacy"),
                                            dataIndex.optString("full_url"),
                                            dataIndex.optString("reporter_name"),
                                            tag
                                    );
                                    dataMaverick.setEditorName(dataIndex.optString("editor_name"));
                                    dataMaverick.setDomainName(dataIndex.optString("domain_name"));
                                    dataMaverick.setPhotoList(photos);
                                    dataMaverick.setTimeAgo(dataIndex.optString("published_time_ago"));
                                    // Each item carries its photos as well, since the detail
                                    // screen opened from clickItemPhoto receives the whole
                                    // DataMaverick.
                                    photoList.add(dataMaverick);
                                }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject errBody = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, errBody.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                // Shows or hides the block as getVideo does, using the number of photo items.
                sklPhoto.showOriginal();
                binding.llPhoto.setVisibility(photoList.size() == 0 ? View.GONE : View.VISIBLE);
                binding.dividerPhoto.setVisibility(photoList.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads one feed page using feedMap as it stands. The flag tells a first load, which fills
     * both feed lists, from a scroll-triggered page, which only appends to the scroll list.
     */
    private void getFeedCategory(boolean isInsertList) {
        // The size before the request marks where new items start: with 20 items already listed
        // and 12 arriving, the adapter is told of 12 items inserted at position 20.
        final int start = feedScrollList.size();
        api.getDataMaverick(QTSHelp.getNewToken(home), url, feedMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject js = new JSONObject(String.valueOf(response.body()));
                        JSONArray data = js.optJSONArray("data");
                        // An empty or missing data array changes neither feedMap nor isLoadMore;
                        // after a scroll-triggered load isLoadMore stays false, so paging stops.
                        if (data != null && data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject dataIndex = (JSONObject) data.get(i);
                                JSONObject tags = dataIndex.optJSONObject("tags");
                                List<String> tag = new ArrayList<>();

                                if (tags != null) {
                                    JSONArray names = tags.optJSONArray("names");
                                    if (names != null)
                                        if (names.length() > 0)
                                            for (int j = 0; j < names.length(); j++)
                                                tag.add((String) names.get(j));
                                }
                                // Built like the other lists. On a first page of 12, items 0 to 4
                                // land in feedList and items 5 to 11 in feedScrollList.
                                DataMaverick dataMaverick = new DataMaverick(dataIndex.optString("title").replace("&amp;", "&"),
                                        dataIndex.optString("published_date"),
                                        dataIndex.optString("published_time"),
                                        dataIndex.optString("image"),
                                        dataIndex.optString("description"),
                                        dataIndex.optString("category_title"),
                                        dataIndex.optString("category_slug"),
                                        dataIndex.optString("slug_url"),
                                        dataIndex.optInt("id"),
                                        dataIndex.optString("content_type"),
                                        dataIndex.optInt("is_legacy"),
                                        dataIndex.optString("full_url"),
                                        dataIndex.optString("reporter_name"),
                                        tag
                                );
                                dataMaverick.setEditorName(dataIndex.optString("editor_name"));
                                dataMaverick.setDomainName(dataIndex.optString("domain_name"));
                                dataMaverick.setTimeAgo(dataIndex.optString("published_time_ago"));
                                // On the first load the first five items go to the top feed, the rest to the scrolling feed
                                if (!isInsertList && i < 5)
                                    feedList.add(dataMaverick);
                                else
                                    feedScrollList.add(dataMaverick);
                            }

                            // Merging the metapaging keys over feedMap means the next page request
                            // sends the server's own paging values and keeps all other parameters.
                            // Without metapaging the map is emptied and paging is switched off.
                            JSONObject metapaging = js.optJSONObject("metapaging");
                            if (metapaging != null && metapaging.length() > 0) {
                                Iterator<String> iterator = metapaging.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    Object val = metapaging.get(key);
                                    feedMap.put(key, val);
                                }
                                isLoadMore = true;
                            } else {
                                isLoadMore = false;
                                feedMap.clear();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject errBody = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, errBody.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }

                // Only an append notifies the adapter, and only of the new range. A first load
                // reveals both lists by swapping the skeletons back to the real views.
                if (isInsertList)
                    feedScrollAdapter.notifyItemRangeInserted(start, feedScrollList.size() - start);
                else {
                    sklFeed.showOriginal();
                    sklFeedScroll.showOriginal();
                }
                // The loading indicator is hidden after any response, including an error status,
                // and in onFailure.
                binding.pbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed page request turns isLoadMore back on, so the next scroll to the bottom
                // retries with the same feedMap. A failed first load only removes the skeletons.
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                binding.pbLoading.setVisibility(View.GONE);
                if (isInsertList)
                    isLoadMore = true;
                else {
                    sklFeed.showOriginal();
                    sklFeedScroll.showOriginal();
                }
            }
        });
    }

    /**
     * Follows getFeedCategory step for step, with the same five-item split, paging merge and
     * failure handling. Tag tabs reach it with feedMap seeded from the headline response's
     * metapaging plus a limit of 12.
     */
    private void getFeedTags(boolean isInsertLis) {
        // Same role as in getFeedCategory: the old scroll-list size is the start of the range
        // reported on append.
        final int start = feedScrollList.size();
        api.getDataMaverick(QTSHelp.getNewToken(home), url, feedMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject js = new JSONObject(String.valueOf(response.body()));
                        JSONArray data = js.optJSONArray("data");
                        // As in the category feed, an empty page leaves isLoadMore and feedMap
                        // unchanged.
                        if (data != null && data.length() > 0) {
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject dataIndex = (JSONObject) data.get(i);
                                JSONObject tags = dataIndex.optJSONObject("tags");
                                List<String> tag = new ArrayList<>();

                                if (tags != null) {
                                    JSONArray names = tags.optJSONArray("names");
                                    if (names != null)
                                        if (names.length() > 0)
                                            for (int j = 0; j < names.length(); j++)
                                                tag.add((String) names.get(j));
                                }
                                DataMaverick dataMaverick = new DataMaverick(dataIndex.optString("title").replace("&amp;", "&"),
                                        dataIndex.optString("published_date"),
                                        dataIndex.optString("published_time"),
                                        dataIndex.optString("image"),
                                        dataIndex.optString("description"),
                                        dataIndex.optString("category_title"),
                                        dataIndex.optString("category_slug"),
                                        dataIndex.optString("slug_url"),
                                        dataIndex.optInt("id"),
                                        dataIndex.optString("content_type"),
                                        dataIndex.optInt("is_legacy"),
                                        dataIndex.optString("full_url"),
                                        dataIndex.optString("reporter_name"),
                                        tag
                                );
                                dataMaverick.setEditorName(dataIndex.optString("editor_name"));
                                dataMaverick.setDomainName(dataIndex.optString("domain_name"));
                                dataMaverick.setTimeAgo(dataIndex.optString("published_time_ago"));
                                if (!isInsertLis && i < 5)
                                    feedList.add(dataMaverick);
                                else
                                    feedScrollList.add(dataMaverick);
                            }

                            // Same merge as the category feed: metapaging values overwrite feedMap
                            // entries of the same name and enable paging, and no metapaging clears
                            // the map and stops it.
                            JSONObject metapaging = js.optJSONObject("metapaging");
                            if (metapaging != null && metapaging.length() > 0) {
                                Iterator<String> iterator = metapaging.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    Object val = metapaging.get(key);
                                    feedMap.put(key, val);
                                }
                                isLoadMore = true;
                            } else {
                                isLoadMore = false;
                                feedMap.clear();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject errBody = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, errBody.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }

                // Appends notify only the inserted range; a first load swaps both feed skeletons
                // for the lists.
                if (isInsertLis)
                    feedScrollAdapter.notifyItemRangeInserted(start, feedScrollList.size() - start);
                else {
                    sklFeed.showOriginal();
                    sklFeedScroll.showOriginal();
                }
                binding.pbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                binding.pbLoading.setVisibility(View.GONE);
                // Failure handling matches the category feed: a failed page re-enables paging for
                // a retry, and a failed first load removes the skeletons.
                if (isInsertLis)
                    isLoadMore = true;
                else {
                    sklFeed.showOriginal();
                    sklFeedScroll.showOriginal();
                }
            }
        });
    }

    /**
     * Called by the headline and feed adapters. The analytics position is one-based, so pos 0 is
     * sent as 1. "headline" is sent for the headline list and "home_feed" for any other source,
     * and the location is always "/".
     */
    @Override
    public void clickItem(DataMaverick item, String from, int pos) {
        Bundle eventPostLoad = new Bundle();
        eventPostLoad.putString("page_type", "HomePage");
        eventPostLoad.putString("category", "feed");
        eventPostLoad.putString("sub_category", item.getCategory_title());
        eventPostLoad.putString("feature_location", "/");
        eventPostLoad.putInt("feature_position", pos + 1);
        eventPostLoad.putString("feature_caption", item.getTitle());
        eventPostLoad.putString("feature_link", item.getFullUrl());
        if (from.equals("headline")) {
            eventPostLoad.putString("feature_name", "headline");
            QTSHelp.trackEventFbAnalytics(home, eventPostLoad, "headline");
        } else {
            eventPostLoad.putString("feature_name", "home_feed");
            QTSHelp.trackEventFbAnalytics(home, eventPostLoad, "home_feed");
        }

        // Uses the same is_legacy and content-type routing as the header tap; items whose
        // is_legacy is not 1 are tracked but not opened.
        if (item.getIsLegacy() == 1) {
            Intent intent;
            if (item.getContentType().equals("Foto"))
                intent = new Intent(home, DetailPhoto.class);
            else if (item.getContentType().equals("Video"))
                intent = new Intent(home, DetailVideo.class);
            else
                intent = new Intent(home, DetailText.class);
            intent.putExtra("data", item);
            startActivityForResult(intent, QTSConstrains.REFRESH_CODE);
        }
    }

    /**
     * Sends the photo gallery event and always opens DetailPhoto, whatever the item's is_legacy or
     * content type.
     */
    @Override
    public void clickItemPhoto(DataMaverick dm, int pos) {
        Bundle eventFoto = new Bundle();
        eventFoto.putString("page_type", "HomePage");
        eventFoto.putString("category", "feed");
        eventFoto.putString("sub_category", dm.getCategory_title());
        // The location is the tab name lowercased after a slash: a tab named "Bola" gives "/bola".
        eventFoto.putString("feature_location", "/" + tabMenu.getName().toLowerCase());
        eventFoto.putInt("feature_position", pos + 1);
        eventFoto.putString("feature_caption", dm.getTitle());
        eventFoto.putString("feature_link", dm.getFullUrl());
        eventFoto.putString("feature_name", "photo_gallery");
        QTSHelp.trackEventFbAnalytics(home, eventFoto, "photo_gallery");
        // Started with startActivity, so unlike the other detail screens no result comes back
        // under REFRESH_CODE.
        startActivity(new Intent(home, DetailPhoto.class).putExtra("data", dm));
    }

    /**
     * Sends the video gallery event with the same fields as the photo gallery event, then opens
     * DetailVideo for any item.
     */
    @Override
    public void clickItemVideo(DataMaverick dm, int pos) {
        Bundle eventVideo = new Bundle();
        eventVideo.putString("page_type", "HomePage");
        eventVideo.putString("category", "feed");
        eventVideo.putString("sub_category", dm.getCategory_title());
        eventVideo.putString("feature_location", "/" + tabMenu.getName().toLowerCase());
        eventVideo.putInt("feature_position", pos + 1);
        eventVideo.putString("feature_caption", dm.getTitle());
        eventVideo.putString("feature_link", dm.getFullUrl());
        eventVideo.putString("feature_name", "video_gallery");
        QTSHelp.trackEventFbAnalytics(home, eventVideo, "video_gallery");
        // Started for a result under REFRESH_CODE, like the headline and feed detail screens.
        startActivityForResult(new Intent(home, DetailVideo.class).putExtra("data", dm), QTSConstrains.REFRESH_CODE);
    }
}
