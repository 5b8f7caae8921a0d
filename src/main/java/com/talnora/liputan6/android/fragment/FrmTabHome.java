/*
 * Builds the home tab of a news screen: a fixed breaking-news block, a header slider, a headline
 * list, three small feed blocks and a paged main feed, popular tags, a special-content row kept in
 * step with tabSlider, and video, photo and infographic rows, each covered by a skeleton until its
 * request returns. Loading starts the first time the fragment's menu becomes visible, when
 * loadData fires the head-article, tag, special-content and infographic requests. The head-article
 * callback then chains the video, photo and first feed requests, because they need the
 * head-article ids it gathers in excHeadlineId so they can exclude them. The feed pages by merging
 * each response's metapaging into the shared feedMap and asking for the next page when the scroll
 * view reaches its bottom, gated by isLoadMore. Scroll events also send one section-view event per
 * section until resetView clears the flags, and item clicks send an analytics bundle before
 * opening a detail screen.
 */
package com.talnora.liputan6.android.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.Skeleton;
import com.faltenreich.skeletonlayout.SkeletonLayoutUtils;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.DetailPhoto;
import com.talnora.liputan6.android.activities.DetailText;
import com.talnora.liputan6.android.activities.DetailVideo;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.adapter.BrkNewsAdapter;
import com.talnora.liputan6.android.adapter.HeaderAdapter;
import com.talnora.liputan6.android.adapter.HeadlineAdapter;
import com.talnora.liputan6.android.adapter.InfoAdapter;
import com.talnora.liputan6.android.adapter.PhotoAdapter;
import com.talnora.liputan6.android.adapter.SpecialAdapter;
import com.talnora.liputan6.android.adapter.TagAdapter;
import com.talnora.liputan6.android.adapter.VideoAdapter;
import com.talnora.liputan6.android.clickItemInterface.ClickArticle;
import com.talnora.liputan6.android.databinding.FrmTabHomeBinding;
import com.talnora.liputan6.android.helper.APIService;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;
import com.talnora.liputan6.android.model.Photo;
import com.talnora.liputan6.android.model.SpecialContent;
import com.talnora.liputan6.android.model.Tags;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes itself to the headline, feed, video and photo adapters as their ClickArticle in init; the
 * three click methods at the end of the class build analytics parameters and open detail screens.
 */
public class FrmTabHome extends Fragment implements ClickArticle {

    /**
     * Inflated in onCreateView before init runs; every list, skeleton and listener below reaches
     * its views through it.
     */
    FrmTabHomeBinding binding;
    /**
     * Created when the fragment is constructed; every loader sends getDataMaverick through it with
     * a token from QTSHelp.getNewToken, an endpoint name and a query map.
     */
    APIService api = APIUtils.getAPIMaverick();
    HeaderAdapter headerAdapter;
    /**
     * headlineAdapter shows the headline list; feed1Adapter to feed3Adapter show the three fixed
     * blocks filled by the first getFeed call, and feedAdapter the open-ended list that later
     * pages append to.
     */
    HeadlineAdapter headlineAdapter, feedAdapter, feed1Adapter, feed2Adapter, feed3Adapter;
    BrkNewsAdapter brkNewsAdapter;
    PhotoAdapter photoAdapter;
    InfoAdapter infoAdapter;
    VideoAdapter videoAdapter;
    TagAdapter tagAdapter;
    SpecialAdapter specialAdapter;
    /**
     * Backing lists handed to the adapters in init; loaders clear and refill these same list
     * objects rather than assigning new ones, so the lists given to the adapters stay the ones
     * that change.
     */
    List<DataMaverick> brkNewsList, headerList, headLineList, feedList, feedList1, feedList2,
            feedList3, videoList, photoList, infoList;
    ArrayList<Tags> tagList;
    ArrayList<SpecialContent> specialList;
    /**
     * Query for getFeed shared across pages: getHeadArticle fills it with first-page parameters,
     * each feed response overwrites keys with its metapaging values, and it is emptied when a
     * response has no metapaging or on pull-to-refresh.
     */
    Map<String,Object> feedMap = new HashMap<>();
    SimpleDateFormat sdf;
    /**
     * Parent fragment, cast in init; it supplies the touch listeners registered on the lists
     * there.
     */
    FrmHome frmHome;
    /**
     * isLoadMore allows one more feed page request and is set true only when a feed response
     * carries metapaging, or when a page request fails; isLoaded makes the first load happen once;
     * each isView flag makes its section-view event fire once until resetView.
     */
    boolean isLoadMore = false, isLoaded = false,
            isViewHeadline = false, isViewTag = false, isViewSc = false,
            isViewVideo = false, isViewFoto = false, isViewInfo = false, isViewFeed = false;
    /**
     * linearLayoutManager drives the special-content row and is read to sync tabSlider;
     * feedLayoutManager belongs to the main feed list.
     */
    LinearLayoutManager linearLayoutManager, feedLayoutManager;
    Typeface fontRegular, fontMedium;
    /**
     * Host activity cast in onCreateView; used as the Context for adapters, toasts, tokens, sizing
     * and intents.
     */
    Home home;
    /**
     * Each holds the skeleton SkeletonLayoutUtils.applySkeleton returns for one list in init;
     * sklHeadline1 covers rcvHeadline, sklHeadline2 to sklHeadline4 cover rcvFeed1 to rcvFeed3,
     * and each loader calls showOriginal on its own ones when its request ends.
     */
    Skeleton sklHeader, sklHeadline1, sklHeadline2, sklHeadline3,
            sklHeadline4, sklVideo, sklFeed, sklPhoto, sklTag
            ,sklInfo, sklSpContent;
    /**
     * Ids of the head articles from the last getHeadArticle response; getVideo, getPhoto and the
     * feed query send them joined by commas as excluded_legacy_ids, e.g. ids 101 and 205 become
     * "101,205".
     */
    List<Integer> excHeadlineId;

    public FrmTabHome() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout, sets up every list in init, then wires four listeners: special-content
     * tab sync, bottom-of-scroll paging, once-per-section view events and pull-to-refresh. home
     * must be set before init, because init uses it as the Context and to measure screen width.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        home = (Home) getActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.frm_tab_home, container, false);
        init();
        // When the special-content row comes to rest, the tab at the last visible position is
        // selected, so the tabs follow the card PagerSnapHelper snapped to. getSpecialContent adds
        // one tab per item; requireNonNull throws if no tab exists at that index.
        binding.rcvSpecial.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    Objects.requireNonNull(binding.tabSlider.getTabAt(linearLayoutManager.findLastVisibleItemPosition())).select();
                }
            }
        });
        binding.nsc.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (nestedScrollView, x, y, i2, i3) -> {
            // True once the scroll position reaches the bottom, e.g. content 3000 px tall in an
            // 1800 px viewport triggers at y >= 1200.
            if (y >= (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
                if (isLoadMore){
                    // Cleared before the request so further scroll events at the bottom don't send
                    // duplicate page requests; getFeed sets it again when the response carries
                    // metapaging, or in onFailure.
                    isLoadMore = false;
                    binding.pbLoading.setVisibility(View.VISIBLE);
                    // After 10 ms the view scrolls to its new bottom so the just-shown progress
                    // bar comes into view; the next page is requested after 200 ms.
                    new Handler().postDelayed(() -> binding.nsc.smoothScrollTo(0, binding.nsc.getChildAt(0).getHeight()), 10);
                    new Handler().postDelayed(() -> getFeed(true), 200);
                }
            }
        });
        // Runs on every scroll change; each section sends its view event through
        // QTSHelp.trackEvViewSection the first time getLocalVisibleRect reports part of its list
        // on screen, then its flag blocks repeats until resetView.
        binding.nsc.getViewTreeObserver().addOnScrollChangedListener(() -> {
            Rect sr = new Rect();
            binding. nsc.getHitRect(sr);
            if (binding.rcvHeadline.getLocalVisibleRect(sr)){
                if (!isViewHeadline){
                    QTSHelp.trackEvViewSection(home, "view_headline");
                    isViewHeadline = true;
                }
            }
            if (binding.rcvTags.getLocalVisibleRect(sr)){
                if (!isViewTag){
                    QTSHelp.trackEvViewSection(home, "view_tag_curation");
                    isViewTag = true;
                }
            }
            if (binding.rcvSpecial.getLocalVisibleRect(sr)){
                if (!isViewSc){
                    QTSHelp.trackEvViewSection(home, "view_special_content");
                    isViewSc = true;
                }
            }
            if (binding.rcvVideo.getLocalVisibleRect(sr)){
                if (!isViewVideo){
                    QTSHelp.trackEvViewSection(home, "view_video_gallery");
                    isViewVideo = true;
                }
            }
            if (binding.rcvPhoto.getLocalVisibleRect(sr)){
                if (!isViewFoto){
                    QTSHelp.trackEvViewSection(home, "view_photo_gallery");
                    isViewFoto = true;
                }
            }
            if (binding.rcvInfo.getLocalVisibleRect(sr)){
                if (!isViewInfo){
                    QTSHelp.trackEvViewSection(home, "view_infographic_gallery");
                    isViewInfo = true;
                }
            }
            // The four feed lists count as one section, so the home-feed event fires when any of
            // them shows.
            if (binding.rcvFeed1.getLocalVisibleRect(sr) || binding.rcvFeed2.getLocalVisibleRect(sr)
                    || binding.rcvFeed3.getLocalVisibleRect(sr) ||binding.rcvFeed.getLocalVisibleRect(sr)){
                if (!isViewFeed){
                    QTSHelp.trackEvViewSection(home, "view_home_feed");
                    isViewFeed = true;
                }
            }
        });
        // Pull-to-refresh hides the spinner at once and shows skeletons again over the header,
        // headline and tag lists. The main feed list is emptied and feedMap cleared so
        // getHeadArticle reseeds page 1; loadData then runs after 150 ms and each of its requests
        // after a further 500 ms.
        binding.swRefresh.setOnRefreshListener(() -> {
            binding.swRefresh.setRefreshing(false);
            sklHeader.showSkeleton();
            sklHeadline1.showSkeleton();
            sklTag.showSkeleton();
            feedList.clear();
            feedAdapter.notifyDataSetChanged();
            feedMap.clear();
            new Handler().postDelayed(this::loadData, 150);
        });
        return binding.getRoot();
    }

    /**
     * Called with true when this fragment's menu becomes visible, which here marks the tab being
     * shown. The first such call loads data and isLoaded stops later calls from loading again;
     * every such call runs resetView so section-view events can fire again.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible){
            if (!isLoaded){
                loadData();
                isLoaded = true;
            }
        }
        if (menuVisible){
            resetView();
        }
    }

    /**
     * Sets up each list in the same pattern: create the backing list, adapter and layout manager,
     * register a parent touch listener, then cover the list with a skeleton that stays until its
     * loader returns. It needs binding, home and a FrmHome parent in place.
     */
    private void init(){
        excHeadlineId = new ArrayList<>();
        // Locale.ENGLISH keeps the yyyy-MM-dd HH:mm:ss text in ASCII digits whatever the device
        // locale; loaders send it as publish-date bounds.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        binding.swRefresh.setColorSchemeColors(home.getColor(R.color.colorAccent));
        // The breaking-news image block is full screen width and width / 1.77 tall, e.g. 1080 px
        // wide gives (int) 610.17 = 610 px.
        binding.rlImgBrk.setLayoutParams(new RelativeLayout.LayoutParams(
                QTSHelp.getWithScreen(home), (int) (QTSHelp.getWithScreen(home) / 1.77)));
        // The blur strip uses the same width and width / 3.37 as height, e.g. 1080 / 3.37 =
        // 320.47, cast to 320 px.
        binding.viewBlur.setLayoutParams(new LinearLayoutCompat.LayoutParams(
                QTSHelp.getWithScreen(home), (int) (QTSHelp.getWithScreen(home) / 3.37)));
        // frmHome is read right below for its touch listeners, so init cannot run without a parent
        // fragment of this type.
        frmHome = (FrmHome) getParentFragment();

        // Breaking-news entries are three fixed title and time-ago pairs built here, not loaded
        // from the API, and no loader refreshes them.
        brkNewsList = new ArrayList<>();
        brkNewsList.add(new DataMaverick("Lolos ke Semifinal Piala Asia U-23, Erick " +
                "Thohir Puji Mental dan Motivasi Pemain Timnas", "30 menit lalu"));
        brkNewsList.add(new DataMaverick("Lolos ke Semifinal Piala Asia U-23, Erick " +
                "Thohir Puji Mental dan Motivasi Pemain Timnas: Pencetak Sejarah Sepak Bola Indonesia", "1 jam lalu"));
        brkNewsList.add(new DataMaverick("Lolos ke Semifinal Piala Asia U-23, Erick " +
                "Thohir Puji Mental ", "2 jam lalu"));
        brkNewsAdapter = new BrkNewsAdapter(brkNewsList, home);
        QTSHelp.rcvNoAnimator(binding.rcvBrk);
        binding.rcvBrk.setLayoutManager(new LinearLayoutManager(home, RecyclerView.VERTICAL, false));
        binding.rcvBrk.setAdapter(brkNewsAdapter);
        binding.rlBrk.setOnTouchListener(frmHome.touchListener);

        headerList = new ArrayList<>();
        binding.rcvHeader.setLayoutManager(new LinearLayoutManager(home, RecyclerView.HORIZONTAL, false));
        QTSHelp.rcvNoAnimator(binding.rcvHeader);
        headerAdapter = new HeaderAdapter(headerList, home);
        binding.rcvHeader.setAdapter(headerAdapter);
        // Horizontal rows register the parent's disableListener and vertical lists its
        // enableListener, a pattern the lists below follow.
        binding.rcvHeader.addOnItemTouchListener(frmHome.disableListener);
        // This binding value is replaced on the next line by the skeleton applySkeleton builds
        // around rcvHeader; the returned skeleton is the one later show calls act on, and the same
        // holds for every skeleton field below.
        sklHeader = binding.sklHeader;
        sklHeader = SkeletonLayoutUtils.applySkeleton(binding.rcvHeader, R.layout.item_header_home);
        sklHeader.showSkeleton();

        headLineList = new ArrayList<>();
        // The string "headline" is given to this adapter while the feed adapters get "feed";
        // clickItem compares its feedOrHl argument against "headline" to pick the analytics name.
        headlineAdapter = new HeadlineAdapter(headLineList, home, false, "headline", this);
        binding.rcvHeadline.setLayoutManager(new LinearLayoutManager(home, RecyclerView.VERTICAL, false));
        QTSHelp.rcvNoAnimator(binding.rcvHeadline);
        binding.rcvHeadline.setAdapter(headlineAdapter);
        binding.rcvHeadline.addOnItemTouchListener(frmHome.enableListener);
        sklHeadline1 = binding.sklHeadline1;
        sklHeadline1 = SkeletonLayoutUtils.applySkeleton(binding.rcvHeadline, R.layout.item_headline);
        sklHeadline1.showSkeleton();

        feedList1 = new ArrayList<>();
        feed1Adapter = new HeadlineAdapter(feedList1, home, false, "feed", this);
        binding.rcvFeed1.setLayoutManager(new LinearLayoutManager(home, RecyclerView.VERTICAL, false));
        QTSHelp.rcvNoAnimator(binding.rcvFeed1);
        binding.rcvFeed1.setAdapter(feed1Adapter);
        binding.rcvFeed1.addOnItemTouchListener(frmHome.enableListener);
        // The skeleton for rcvFeed1 is stored as sklHeadline2; sklHeadline3 and sklHeadline4 below
        // cover rcvFeed2 and rcvFeed3.
        sklHeadline2 = binding.sklFeed1;
        sklHeadline2 = SkeletonLayoutUtils.applySkeleton(binding.rcvFeed1, R.layout.item_headline);
        sklHeadline2.showSkeleton();

        feedList2 = new ArrayList<>();
        feed2Adapter = new HeadlineAdapter(feedList2, home, false, "feed", this);
        binding.rcvFeed2.setLayoutManager(new LinearLayoutManager(home, RecyclerView.VERTICAL, false));
        QTSHelp.rcvNoAnimator(binding.rcvFeed2);
        binding.rcvFeed2.setAdapter(feed2Adapter);
        binding.rcvFeed2.addOnItemTouchListener(frmHome.enableListener);
        sklHeadline3 = binding.sklFeed2;
        sklHeadline3 = SkeletonLayoutUtils.applySkeleton(binding.rcvFeed2, R.layout.item_headline);
        sklHeadline3.showSkeleton();

        feedList3 = new ArrayList<>();
        feed3Adapter = new HeadlineAdapter(feedList3, home, false, "feed", this);
        binding.rcvFeed3.setLayoutManager(new LinearLayoutManager(home, RecyclerView.VERTICAL, false));
        QTSHelp.rcvNoAnimator(binding.rcvFeed3);
        binding.rcvFeed3.setAdapter(feed3Adapter);
        binding.rcvFeed3.addOnItemTouchListener(frmHome.enableListener);
        sklHeadline4 = binding.sklFeed3;
        sklHeadline4 = SkeletonLayoutUtils.applySkeleton(binding.rcvFeed3, R.layout.item_headline);
        sklHeadline4.showSkeleton();

        feedList = new ArrayList<>();
        feedAdapter = new HeadlineAdapter(feedList, home, false, "feed", this);
        QTSHelp.rcvNoAnimator(binding.rcvFeed);
        feedLayoutManager = new LinearLayoutManager(home, RecyclerView.VERTICAL, false);
        binding.rcvFeed.setLayoutManager(feedLayoutManager);
        binding.rcvFeed.setAdapter(feedAdapter);
        binding.rcvFeed.addOnItemTouchListener(frmHome.enableListener);
        sklFeed = binding.sklFeed;
        sklFeed = SkeletonLayoutUtils.applySkeleton(binding.rcvFeed, R.layout.item_headline);
        sklFeed.showSkeleton();

        tagList = new ArrayList<>();
        binding.rcvTags.setLayoutManager(new LinearLayoutManager(home, RecyclerView.HORIZONTAL, false));
        QTSHelp.rcvNoAnimator(binding.rcvTags);
        tagAdapter = new TagAdapter(home, tagList);
        binding.rcvTags.setAdapter(tagAdapter);
        binding.rcvTags.addOnItemTouchListener(frmHome.disableListener);
        sklTag = binding.sklTag;
        sklTag = SkeletonLayoutUtils.applySkeleton(binding.rcvTags, R.layout.item_tags);
        sklTag.showSkeleton();

        specialList = new ArrayList<>();
        // Kept in a field because the scroll listener in onCreateView reads its last visible
        // position to pick the matching tab.
        linearLayoutManager = new LinearLayoutManager(home, RecyclerView.HORIZONTAL, false);
        binding.rcvSpecial.addOnItemTouchListener(frmHome.disableListener);
        binding.rcvSpecial.setLayoutManager(linearLayoutManager);
        QTSHelp.rcvNoAnimator(binding.rcvSpecial);
        // PagerSnapHelper makes flings stop on a single card, which the tab sync in onCreateView
        // relies on.
        new PagerSnapHelper().attachToRecyclerView(binding.rcvSpecial);
        specialAdapter = new SpecialAdapter(specialList, home);
        binding.rcvSpecial.setAdapter(specialAdapter);
        sklSpContent= binding.sklSpecial;
        sklSpContent = SkeletonLayoutUtils.applySkeleton(binding.rcvSpecial, R.layout.item_special_home);
        sklSpContent.showSkeleton();

        videoList = new ArrayList<>();
        videoAdapter = new VideoAdapter(videoList, home, false, false, this);
        binding.rcvVideo.setLayoutManager(new LinearLayoutManager(home, RecyclerView.HORIZONTAL, false));
        QTSHelp.rcvNoAnimator(binding.rcvVideo);
        binding.rcvVideo.setAdapter(videoAdapter);
        binding.rcvVideo.addOnItemTouchListener(frmHome.disableListener);
        sklVideo = binding.sklVideo;
        sklVideo = SkeletonLayoutUtils.applySkeleton(binding.rcvVideo, R.layout.item_video);
        sklVideo.showSkeleton();

        photoList = new ArrayList<>();
        photoAdapter = new PhotoAdapter(photoList, home, false, false, this);
        binding.rcvPhoto.setLayoutManager(new LinearLayoutManager(home, RecyclerView.VERTICAL, false));
        QTSHelp.rcvNoAnimator(binding.rcvPhoto);
        binding.rcvPhoto.setAdapter(photoAdapter);
        binding.rcvPhoto.addOnItemTouchListener(frmHome.enableListener);
        sklPhoto = binding.sklPhoto;
        sklPhoto = SkeletonLayoutUtils.applySkeleton(binding.rcvPhoto, R.layout.item_photo);
        sklPhoto.showSkeleton();

        infoList = new ArrayList<>();
        infoAdapter = new InfoAdapter(infoList, home);
        binding.rcvInfo.setLayoutManager(new LinearLayoutManager(home, RecyclerView.HORIZONTAL, false));
        QTSHelp.rcvNoAnimator(binding.rcvInfo);
        binding.rcvInfo.setAdapter(infoAdapter);
        binding.rcvInfo.addOnItemTouchListener(frmHome.disableListener);
        sklInfo = binding.sklInfo;
        sklInfo = SkeletonLayoutUtils.applySkeleton(binding.rcvInfo, R.layout.item_info);
        sklInfo.showSkeleton();

        fontRegular = ResourcesCompat.getFont(home, R.font.inter_regular);
        fontMedium = ResourcesCompat.getFont(home, R.font.inter_medium);
    }

    /**
     * Fires the four requests that need nothing from one another, each after 500 ms; video, photo
     * and the feed are left out because getHeadArticle starts them once excHeadlineId is filled.
     */
    private void loadData(){
        new Handler().postDelayed(this::getHeadArticle, 500);
        new Handler().postDelayed(this::getTags, 500);
        new Handler().postDelayed(this::getSpecialContent, 500);
        new Handler().postDelayed(this::getInfo, 500);
    }

    /**
     * Clears every section-view flag so the scroll listener in onCreateView sends each view event
     * again the next time that section shows.
     */
    public void resetView(){
        isViewHeadline = false;
        isViewTag = false;
        isViewSc = false;
        isViewVideo = false;
        isViewFoto = false;
        isViewInfo = false;
        isViewFeed = false;
    }

    /**
     * Calls reloadData's doInBackground directly rather than through execute, so the five
     * headline-style adapter refreshes happen right away on the caller's thread.
     */
    public void reloadInBg(){
        new reloadData().doInBackground();
    }

    /**
     * Asks for eight headline articles published between QTSHelp.getWeekBefore(now) and now and
     * splits them between the header slider and the headline list. After a success or an error
     * response it uncovers both skeletons, queues getVideo and getPhoto and seeds feedMap for the
     * first feed page, so those three always run after excHeadlineId reflects this response;
     * onFailure only shows a toast and none of them start.
     */
    private void getHeadArticle(){
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("page", 1);
        map.put("limit", 8);
        map.put("data_list_start", 1);
        map.put("headline_lip6", 1);
        map.put("date_publish_max", sdf.format(new Date()));
        map.put("date_publish_min", sdf.format(QTSHelp.getWeekBefore(new Date())));
        api.getDataMaverick(QTSHelp.getNewToken(home), "mvk-app-home", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()){
                    try {
                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArray = object.optJSONArray("data");
                        // All five lists this response governs are cleared together so a refresh
                        // replaces rather than appends; feedList1 to feedList3 are refilled later
                        // by getFeed.
                        headerList.clear();
                        headLineList.clear();
                        feedList1.clear();
                        feedList2.clear();
                        feedList3.clear();
                        excHeadlineId.clear();
                        if (jsonArray != null && jsonArray.length() > 0){
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject job = (JSONObject) jsonArray.get(i);
                                // Every id is collected, header and headline alike, to be excluded
                                // from later video, photo and feed results.
                                excHeadlineId.add(job.optInt("id"));

                                JSONObject tags = job.optJSONObject("tags");
                                List<String> tagList = new ArrayList<>();
                                if (tags != null){
                                    JSONArray names = tags.optJSONArray("names");
                                    if (names != null && names.length() > 0){
                                        for (int j = 0; j < names.length(); j++) {
                                            // The cast expects each tag name to be a string; a
                                            // non-string entry raises ClassCastException, which
                                            // the JSONException catch does not handle.
                                            tagList.add((String) names.get(j));
                                        }
                                    }
                                }
                                // Only the "&amp;" entity in the title is decoded; other entities
                                // stay as received.
                                DataMaverick dm = new DataMaverick(job.optString("title").replace("&amp;","&"),
                                        job.optString("published_date"), job.optString("published_time"), job.optString("image"),
                                        job.optString("description"), job.optString("category_title"),
                                        job.optString("category_slug"), job.optString("slug_url"),
                                        job.optInt("id"), job.optString("content_type"),
                                        job.optInt("is_legacy"), job.optString("full_url"),
                                        job.optString("reporter_name"), tagList);
                                dm.setEditorName(job.optString("editor_name"));
                                dm.setDomainName(job.optString("domain_name"));
                                dm.setTimeAgo(job.optString("published_time_ago"));
                                // first five articles go to the header slider, the rest to the headline list
                                if (i < 5){
                                    // With the limit of 8, indices 0 to 4 fill headerList and 5 to
                                    // 7 headLineList; five or fewer results leave the headline
                                    // list empty.
                                    headerList.add(dm);
                                } else {
                                    headLineList.add(dm);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The error body is parsed as JSON and its message shown; a body that
                        // isn't JSON, or can't be read, is only logged.
                        JSONObject json = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, json.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after both success and error responses, so these skeletons are uncovered
                // either way.
                sklHeader.showOriginal();
                sklHeadline1.showOriginal();
                // Posted rather than called so they run after this callback returns; both read the
                // excHeadlineId filled above.
                new Handler().post(() -> getVideo());
                new Handler().post(() -> getPhoto());

                // Seeds the shared feed query for page 1 with curated items, 12 per page, the
                // head-article ids excluded and now as the latest publish time; keys from later
                // metapaging overwrite these.
                feedMap.put("curated", 1);
                feedMap.put("publisher_id", APIUtils.publisher_id);
                feedMap.put("page", 1);
                feedMap.put("limit", 12);
                feedMap.put("data_list_start", 1);
                feedMap.put("excluded_legacy_ids", excHeadlineId.stream().map(String::valueOf).collect(Collectors.joining(",")));
                feedMap.put("date_publish_max", sdf.format(new Date()));
                new Handler().post(() -> getFeed(false));
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads special-content items and adds one empty tab to tabSlider per item, so tab index i
     * matches card i for the scroll sync. Tabs and list are cleared first so a refresh doesn't
     * duplicate them. Its skeleton is uncovered only after a parsed success response, not after an
     * error response.
     */
    private void getSpecialContent(){
        Map<String,Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        api.getDataMaverick(QTSHelp.getNewToken(home), "mvk-app-special-content-tags", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()){
                    try {
                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArray = object.optJSONArray("data");
                        binding.tabSlider.removeAllTabs();
                        specialList.clear();
                        if (jsonArray != null && jsonArray.length() > 0){
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject job = (JSONObject) jsonArray.get(i);
                                SpecialContent sc = new SpecialContent(job.optString("title"),
                                        job.optString("description"), job.optString("slug"),
                                        job.optString("image_2_1"), job.optString("image_1_1"),
                                        job.optInt("id"));
                                specialList.add(sc);
                                binding.tabSlider.addTab(binding.tabSlider.newTab());
                            }
                        }
                        sklSpContent.showOriginal();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, json.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Loads popular tags into tagList, replacing the previous ones, with limit sent as 0. The tag
     * skeleton is uncovered after success and error responses but stays in place on onFailure.
     */
    private void getTags(){
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("limit", 0);
        api.getDataMaverick(QTSHelp.getNewToken(home), "mvk-app-tag-popular", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()){
                    try {
                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArray = object.optJSONArray("data");
                        tagList.clear();
                        if (jsonArray != null && jsonArray.length() > 0){
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject job = (JSONObject) jsonArray.get(i);
                                Tags tags = new Tags(job.optString("name"), job.optString("slug"));
                                tagList.add(tags);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, json.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                sklTag.showOriginal();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for two photo articles, excluding the head-article ids and bounded by the same publish
     * window as getHeadArticle, each carrying its own photos. Only getHeadArticle's callback
     * starts it, after excHeadlineId is filled; its skeleton is uncovered after success and error
     * responses.
     */
    private void getPhoto(){
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("page", 1);
        map.put("limit", 2);
        map.put("data_list_start", 1);
        map.put("headline_lip6", 1);
        map.put("content_type", "foto");
        map.put("excluded_legacy_ids", excHeadlineId.stream().map(String::valueOf).collect(Collectors.joining(",")));
        map.put("date_publish_max", sdf.format(new Date()));
        map.put("date_publish_min", sdf.format(QTSHelp.getWeekBefore(new Date())));
        api.getDataMaverick(QTSHelp.getNewToken(home), "mvk-app-home", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()){
                    try {
                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArray = object.optJSONArray("data");
                        photoList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject job = (JSONObject) jsonArray.get(i);

                            JSONObject tags = job.optJSONObject("tags");
                            List<String> tagList = new ArrayList<>();
                            if (tags != null){
                                JSONArray names = tags.optJSONArray("names");
                                if (names != null && names.length() > 0){
                                    for (int j = 0; j < names.length(); j++) {
                                        tagList.add((String) names.get(j));
                                    }
                                }
                            }

                            List<Photo> itemPhotos = new ArrayList<>();
                            JSONArray photos = job.optJSONArray("photos");
                            if (photos != null){
                                // Each photo keeps its order, image and body; they are stored in
                                // response order, not sorted by the order value.
                                for (int j = 0; j < photos.length(); j++) {
                                    JSONObject photo = (JSONObject) photos.get(j);
                                    Photo photo1 = new Photo(photo.optInt("order"),
                                            photo.optString("photo"), photo.optString("body"));
                                    itemPhotos.add(photo1);
                                }
                            }

                            DataMaverick dm = new DataMaverick(job.optString("title").replace("&amp;","&"),
                                    job.optString("published_date"), job.optString("published_time"), job.optString("image"),
                                    job.optString("description"), job.optString("category_title"),
                                    job.optString("category_slug"), job.optString("slug_url"),
                                    job.optInt("id"), job.optString("content_type"),
                                    job.optInt("is_legacy"), job.optString("full_url"),
                                    job.optString("reporter_name"), tagList);
                            dm.setEditorName(job.optString("editor_name"));
                            dm.setDomainName(job.optString("domain_name"));
                            dm.setPhotoList(itemPhotos);
                            dm.setTimeAgo(job.optString("published_time_ago"));
                            photoList.add(dm);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, json.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                sklPhoto.showOriginal();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks for five curated news videos excluding the head-article ids, with no publish-date
     * bounds, and refills videoList. Like getPhoto it is started only from getHeadArticle's
     * callback.
     */
    private void getVideo(){
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("page", 1);
        map.put("limit", 5);
        map.put("data_list_start", 1);
        map.put("curated", 1);
        map.put("category", "news");
        map.put("content_type", "video");
        map.put("excluded_legacy_ids", excHeadlineId.stream().map(String::valueOf).collect(Collectors.joining(",")));
        api.getDataMaverick(QTSHelp.getNewToken(home), "mvk-app-home", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()){
                    try {
                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArray = object.optJSONArray("data");
                        videoList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject job = (JSONObject) jsonArray.get(i);
                            JSONObject tags = job.optJSONObject("tags");
                            List<String> tagList = new ArrayList<>();
                            if (tags != null){
                                JSONArray names = tags.optJSONArray("names");
                                if (names != null && names.length() > 0){
                                    for (int j = 0; j < names.length(); j++) {
                                        tagList.add((String) names.get(j));
                                    }
                                }
                            }

                            DataMaverick dm = new DataMaverick(job.optString("title").replace("&amp;","&"),
                                    job.optString("published_date"), job.optString("published_time"), job.optString("image"),
                                    job.optString("description"), job.optString("category_title"),
                                    job.optString("category_slug"), job.optString("slug_url"),
                                    job.optInt("id"), job.optString("content_type"),
                                    job.optInt("is_legacy"), job.optString("full_url"),
                                    job.optString("reporter_name"), tagList);
                            dm.setEditorName(job.optString("editor_name"));
                            dm.setDomainName(job.optString("domain_name"));
                            dm.setTimeAgo(job.optString("published_time_ago"));
                            videoList.add(dm);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, json.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                sklVideo.showOriginal();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the tag index endpoint for five items tagged infografis, published between
     * QTSHelp.getDayBefore(now, -21) and now, and refills infoList. It does not use excHeadlineId,
     * so loadData can start it alongside the head-article request.
     */
    private void getInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("page", 1);
        map.put("limit", 5);
        map.put("data_list_start", 1);
        map.put("tags", "infografis");
        map.put("date_publish_max", sdf.format(new Date()));
        map.put("date_publish_min", sdf.format(QTSHelp.getDayBefore(new Date(), -21)));
        api.getDataMaverick(QTSHelp.getNewToken(home), "mvk-app-index-tag", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()){
                    try {
                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArray = object.optJSONArray("data");
                        infoList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject job = (JSONObject) jsonArray.get(i);
                            JSONObject tags = job.optJSONObject("tags");
                            List<String> tagList = new ArrayList<>();
                            if (tags != null){
                                JSONArray names = tags.optJSONArray("names");
                                if (names != null && names.length() > 0){
                                    for (int j = 0; j < names.length(); j++) {
                                        tagList.add((String) names.get(j));
                                    }
                                }
                            }

                            DataMaverick dm = new DataMaverick(job.optString("title").replace("&amp;","&"),
                                    job.optString("published_date"), job.optString("published_time"), job.optString("image"),
                                    job.optString("description"), job.optString("category_title"),
                                    job.optString("category_slug"), job.optString("slug_url"),
                                    job.optInt("id"), job.optString("content_type"),
                                    job.optInt("is_legacy"), job.optString("full_url"),
                                    job.optString("reporter_name"), tagList);
                            dm.setEditorName(job.optString("editor_name"));
                            dm.setDomainName(job.optString("domain_name"));
                            dm.setTimeAgo(job.optString("published_time_ago"));
                            infoList.add(dm);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, json.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                sklInfo.showOriginal();
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads one page of the home feed using the shared feedMap. With isInsertList false, the first
     * page, results are dealt into the three fixed blocks and the overflow goes to the main feed;
     * with true each result is appended to the main feed and only the new range is announced. The
     * response's metapaging keys are merged into feedMap for the next page.
     */
    private void getFeed(boolean isInsertList){
        // Captured before the request to announce only the appended range, e.g. 3 items plus 12
        // new gives notifyItemRangeInserted(3, 12).
        final int start = feedList.size();
        api.getDataMaverick(QTSHelp.getNewToken(home), "mvk-app-home", feedMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
                if (response.isSuccessful()){
                    try {
                        JSONObject object = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArray = object.optJSONArray("data");
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject job = (JSONObject) jsonArray.get(i);
                                JSONObject tags = job.optJSONObject("tags");
                                List<String> tagList = new ArrayList<>();
                                if (tags != null) {
                                    JSONArray names = tags.optJSONArray("names");
                                    if (names != null && names.length() > 0) {
                                        for (int j = 0; j < names.length(); j++) {
                                            tagList.add((String) names.get(j));
                                        }
                                    }
                                }

                                DataMaverick dm = new DataMaverick(job.optString("title").replace("&amp;", "&"),
                                        job.optString("published_date"), job.optString("published_time"), job.optString("image"),
                                        job.optString("description"), job.optString("category_title"),
                                        job.optString("category_slug"), job.optString("slug_url"),
                                        job.optInt("id"), job.optString("content_type"),
                                        job.optInt("is_legacy"), job.optString("full_url"),
                                        job.optString("reporter_name"), tagList);
                                dm.setEditorName(job.optString("editor_name"));
                                dm.setDomainName(job.optString("domain_name"));
                                dm.setTimeAgo(job.optString("published_time_ago"));
                                if (isInsertList){
                                    feedList.add(dm);
                                } else {
                                    // first load fills the three feed blocks of three items each, the rest goes to the main feed
                                    if (i < 3){
                                        feedList1.add(dm);
                                    } else if (i < 6){
                                        feedList2.add(dm);
                                    } else if (i < 9){
                                        feedList3.add(dm);
                                    } else {
                                        // With the first-page limit of 12, indices 9 to 11 land
                                        // here; nine or fewer results leave the main feed empty
                                        // until a later page arrives.
                                        feedList.add(dm);
                                    }
                                }
                            }

                            // Each metapaging key overwrites the same key in feedMap, so the
                            // values the response returns are sent with the next getFeed call
                            // while the other seeded keys stay.
                            JSONObject metaPaging = object.optJSONObject("metapaging");
                            if (metaPaging != null && metaPaging.length() > 0){
                                Iterator<String> keys = metaPaging.keys();
                                while (keys.hasNext()){
                                    String key = keys.next();
                                    feedMap.put(key, metaPaging.get(key));
                                }
                                // Set only when paging data came back; an empty data array skips
                                // this block and leaves isLoadMore as it was, which after a bottom
                                // scroll is false.
                                isLoadMore = true;
                            } else {
                                isLoadMore = false;
                                // With no paging info the feed ends: the false flag stops
                                // bottom-of-scroll requests and the query stays empty until
                                // getHeadArticle seeds it again.
                                feedMap.clear();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject json = new JSONObject(response.errorBody().string());
                        Toast.makeText(home, json.optString("message"), Toast.LENGTH_SHORT).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                // Appended pages are announced by range; the first load only uncovers the four
                // feed skeletons.
                if (isInsertList){
                    feedAdapter.notifyItemRangeInserted(start, feedList.size() - start);
                } else {
                    sklHeadline2.showOriginal();
                    sklHeadline3.showOriginal();
                    sklHeadline4.showOriginal();
                    sklFeed.showOriginal();
                }
                // Hidden after both success and error responses; onFailure hides it too and lets
                // the next scroll to the bottom ask again.
                binding.pbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {
                Toast.makeText(home, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                binding.pbLoading.setVisibility(View.GONE);
                // A failed page restores isLoadMore so the next scroll to the bottom retries with
                // the same feedMap; a failed first load just uncovers the feed skeletons.
                if (isInsertList){
                    isLoadMore = true;
                } else {
                    sklHeadline2.showOriginal();
                    sklHeadline3.showOriginal();
                    sklHeadline4.showOriginal();
                    sklFeed.showOriginal();
                }
            }
        });
    }

    /**
     * Sends an analytics event with the item's position, category, title and link, named headline
     * when feedOrHl is "headline" and home_feed otherwise. It then opens a detail screen only when
     * the item's is_legacy value is 1; other items are tracked but nothing opens.
     */
    @Override
    public void clickItem(DataMaverick dataModel, String feedOrHl, int position) {
        Bundle params = new Bundle();
        params.putString("page_type", "HomePage");
        params.putString("category", "feed");
        params.putString("sub_category", dataModel.getCategory_title());
        params.putString("feature_location", "/");
        // The position is reported one higher than received, e.g. 0 is sent as 1.
        params.putInt("feature_position", position+1);
        params.putString("feature_caption", dataModel.getTitle());
        params.putString("feature_link", dataModel.getFullUrl());
        if (feedOrHl.equals("headline")){
            params.putString("feature_name", "headline");
            QTSHelp.trackEventFbAnalytics(home, params, "headline");
        } else {
            params.putString("feature_name", "home_feed");
            QTSHelp.trackEventFbAnalytics(home, params, "home_feed");
        }
        if (dataModel.getIsLegacy() == 1){
            Intent mIntent;
            // Content type is compared case-sensitively: "Foto" opens DetailPhoto, "Video"
            // DetailVideo, and any other value DetailText.
            if (dataModel.getContentType().equals("Foto")){
                mIntent = new Intent(home, DetailPhoto.class);
            } else if (dataModel.getContentType().equals("Video")){
                mIntent = new Intent(home, DetailVideo.class);
            } else {
                mIntent = new Intent(home, DetailText.class);
            }
            mIntent.putExtra("data", dataModel);
            // Started for a result with QTSConstrains.REFRESH_CODE, as clickItemVideo does.
            startActivityForResult(mIntent, QTSConstrains.REFRESH_CODE);
        }
    }

    /**
     * Tracks a photo_gallery event with the same parameter set as clickItem and always opens
     * DetailPhoto, with no is_legacy check and no request code.
     */
    @Override
    public void clickItemPhoto(DataMaverick dataModel, int position) {
        Bundle params = new Bundle();
        params.putString("page_type", "HomePage");
        params.putString("category", "feed");
        params.putString("sub_category", dataModel.getCategory_title());
        params.putString("feature_location", "/");
        params.putInt("feature_position", position+1);
        params.putString("feature_caption", dataModel.getTitle());
        params.putString("feature_link", dataModel.getFullUrl());
        params.putString("feature_name", "photo_gallery");
        QTSHelp.trackEventFbAnalytics(home, params, "photo_gallery");

        startActivity(new Intent(home, DetailPhoto.class)
                .putExtra("data", dataModel));
    }

    /**
     * Same tracking as clickItemPhoto under video_gallery; always opens DetailVideo, started for a
     * result with QTSConstrains.REFRESH_CODE.
     */
    @Override
    public void clickItemVideo(DataMaverick dataModel, int position) {
        Bundle params = new Bundle();
        params.putString("page_type", "HomePage");
        params.putString("category", "feed");
        params.putString("sub_category", dataModel.getCategory_title());
        params.putString("feature_location", "/");
        params.putInt("feature_position", position+1);
        params.putString("feature_caption", dataModel.getTitle());
        params.putString("feature_link", dataModel.getFullUrl());
        params.putString("feature_name", "video_gallery");
        QTSHelp.trackEventFbAnalytics(home, params, "video_gallery");

        startActivityForResult(new Intent(home, DetailVideo.class)
                .putExtra("data", dataModel), QTSConstrains.REFRESH_CODE);
    }

    /**
     * Task body that tells the headline adapter and all four feed adapters that their whole data
     * changed; reloadInBg invokes it directly.
     */
    private class reloadData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            headlineAdapter.notifyDataSetChanged();
            feed1Adapter.notifyDataSetChanged();
            feed2Adapter.notifyDataSetChanged();
            feed3Adapter.notifyDataSetChanged();
            feedAdapter.notifyDataSetChanged();
            return null;
        }
    }

}
