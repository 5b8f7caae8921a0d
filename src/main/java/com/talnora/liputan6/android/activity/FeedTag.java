/*
 * Shows a scrolling, paged list of articles for one tag or one publisher, and lets the user follow
 * or unfollow it. onCreate reads the intent extras into a LikedPublisher whose checkTag flag
 * selects tag mode or publisher mode, sets the layout, binds views in initUI and starts the
 * first-page fetch for that mode. Each first-page fetch enqueues a Retrofit call, retries with a
 * second response model on network failure, and registers a scroll listener that calls the
 * matching load-more method. The fetches share arrData_feed_tag, urlFeedTag, loading_feed_tag,
 * PAGE_SIZE_FEED_TAG and page_feed_tag. Follow and unfollow calls update the follower label and
 * report back through setResult, with 333 for tags and 16 for publishers.
 */
package com.talnora.liputan6.android.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonObject;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Feed_Tag;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList2;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.magazine.DataChannel;
import com.talnora.liputan6.android.model.APINew.magazine.DataTag;
import com.talnora.liputan6.android.model.APINew.profile.LikedPublisher;
import com.talnora.liputan6.android.model.APINew.showdetails.Publisher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

public class FeedTag extends BaseActivity {

    TextView tv_follow, tv_title_feed_tag, tv_followers, tv_no_data_feed_tag;
    ProgressBar probar_feed_tag, probar_loadmore_feed_tag;
    ImageView img_back_feed_tag, img_icon, img_check_feed_tag2;
    RecyclerView rcv_feed_tag;
    /**
     * Backing list handed to the adapter; first-page and load-more responses are appended to this
     * same list, so notifyItemRangeInserted after an append is enough to show the new rows.
     */
    ArrayList<Datum> arrData_feed_tag = new ArrayList<>();
    RecyclerView_Adapter_Feed_Tag recyclerView_adapter_feed_tag;
    LinearLayoutManager mLayoutManager_feed_Tag;
    /**
     * Tag passed in the "listtag" extra; when non-null, initUI uses its user-liked flag to set
     * check_like_tag and adjust the follower count.
     */
    DataTag arrData;
    Typeface Bold;
    /**
     * Link to the next page taken from the response pagination; the empty string means there is no
     * next page, and both load-more methods check for it before making a request.
     */
    String urlFeedTag = "";
    /**
     * Guard for the scroll listeners, which start a load only while it is true; it is set false
     * while a load-more request is in flight and set true again when that request finishes or
     * fails.
     */
    boolean loading_feed_tag = true;
    /**
     * Whether the user follows the publisher; set in onCreate and changed by the publisher
     * follow/unfollow callbacks and onActivityResult.
     */
    boolean check_like_pub = false;
    /**
     * Number of the next page to load; it starts at 2 because the first page comes from the
     * initial fetch. It is sent in analytics screen names, and past 100 the scroll listeners stop
     * requesting pages.
     */
    int page_feed_tag = 2;
    /**
     * Running count of loaded items; the scroll listener loads more only when the layout manager's
     * item count equals it. Example: a first page of 10 sets it to 10, and a 10-item load-more
     * raises it to 20.
     */
    int PAGE_SIZE_FEED_TAG = 0;
    /**
     * Tag follow state: 1 when the user follows the tag, 0 when not.
     */
    int check_like_tag = 1;
    DataChannel dataChannel;
    /**
     * Common holder for the name, id, follower count and mode of whatever is shown; checkTag true
     * means tag mode and false means publisher mode.
     */
    LikedPublisher likedPublisher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are tried in a fixed order, "listtag", then "listchannel", then "list", then
        // "publisher", and the first one present decides how likedPublisher is built and which
        // layout is set.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            arrData = (DataTag) args.getSerializable("listtag");
            if (arrData != null) {
                // Tag mode uses act_feed_tag, which has no img_icon lookup; only the act_feed_tag2
                // branches look up img_icon, because only publisher mode loads a logo into it.
                setContentView(R.layout.act_feed_tag);
                likedPublisher = new LikedPublisher();
                likedPublisher.setPublisherLike(arrData.getTagLike());
                likedPublisher.setPublisherId(arrData.getTagId());
                likedPublisher.setPublisherName(arrData.getTagName());
                likedPublisher.setPublisherPhotos(arrData.getTagPhotos());
                // This flag sends later follow/unfollow clicks and the first fetch to the tag
                // endpoints.
                likedPublisher.setCheckTag(true);

            } else {
                dataChannel = (DataChannel) args.getSerializable("listchannel");
                if (dataChannel != null) {
                    setContentView(R.layout.act_feed_tag2);
                    img_icon = findViewById(R.id.img_icon);
                    check_like_pub = true;
                    likedPublisher = new LikedPublisher();
                    likedPublisher.setPublisherName(dataChannel.getPublisherName());
                    likedPublisher.setPublisherId(dataChannel.getPublisherId());
                    likedPublisher.setPublisherLike(dataChannel.getPublisherLike());
                    likedPublisher.setCheckTag(false);
                    // setCheckTag(false) was set just above, so this check takes the else branch
                    // and sets act_feed_tag2 again.
                    if (likedPublisher.isCheckTag()) {
                        setContentView(R.layout.act_feed_tag);
                    } else {
                        setContentView(R.layout.act_feed_tag2);
                        img_icon = findViewById(R.id.img_icon);
                    }
                    // getPublisherUserLiked may be null, and null counts as not followed. When the
                    // user does not follow, the shown count is lowered by one; for example, 5 from
                    // the channel data is shown as 4 Followers.
                    if (dataChannel.getPublisherUserLiked() != null && dataChannel.getPublisherUserLiked()) {
                        check_like_pub = true;
                    } else {
                        check_like_pub = false;
                        likedPublisher.setPublisherLike(likedPublisher.getPublisherLike() - 1);
                    }

                } else {
                    // The "list" extra already holds a LikedPublisher, so its own checkTag picks
                    // the layout; any non-tag entry here is marked as followed.
                    likedPublisher = (LikedPublisher) args.getSerializable("list");
                    if (likedPublisher != null) {
                        if (likedPublisher.isCheckTag()) {
                            setContentView(R.layout.act_feed_tag);
                        } else {
                            setContentView(R.layout.act_feed_tag2);
                            img_icon = findViewById(R.id.img_icon);
                            check_like_pub = true;
                        }

                    } else {
                        // Last fallback: builds the holder from a "publisher" extra and sends a
                        // publisher-name impression event. Unlike the channel path, it does not
                        // lower the follower count when the user is not following.
                        Publisher publisher = (Publisher) args.getSerializable("publisher");
                        likedPublisher = new LikedPublisher();
                        likedPublisher.setPublisherName(publisher.getPublisherName());
                        likedPublisher.setPublisherId(publisher.getPublisherId());
                        likedPublisher.setPublisherLike(publisher.getPublisherLike());
                        likedPublisher.setCheckTag(false);
                        if (likedPublisher.isCheckTag()) {
                            setContentView(R.layout.act_feed_tag);
                        } else {
                            setContentView(R.layout.act_feed_tag2);
                            img_icon = findViewById(R.id.img_icon);
                        }

                        if (publisher.getPublisherUserLiked() != null && publisher.getPublisherUserLiked()) {
                            check_like_pub = true;
                        } else {
                            check_like_pub = false;
                        }
                        ImpressionPublisherName(publisher.getPublisherName());
                    }
                }
            }
        }

        Bold = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/SourceSansPro-Bold.ttf");
        // initUI must run after the extras are read, because it reads arrData and likedPublisher,
        // and before the next lines, which use the views it binds.
        initUI();
        tv_title_feed_tag.setTypeface(Bold);
        // Html.fromHtml renders any markup or entities in the name instead of showing them as raw
        // text.
        tv_title_feed_tag.setText(Html.fromHtml(likedPublisher.getPublisherName()));

        // Only a count of exactly 1 gets the singular label; 0, 2 and any other count read
        // "Followers".
        if (likedPublisher.getPublisherLike() == 1) {
            tv_followers.setText(likedPublisher.getPublisherLike() + " Follower");
        } else {
            tv_followers.setText(likedPublisher.getPublisherLike() + " Followers");
        }


        // Publisher mode sends its page-1 screen hit here, before the fetch, while tag mode sends
        // its page-1 hit inside the fetch callback. In publisher mode reached through the
        // "publisher" extra, this screen name replaces the empty one set by the impression event.
        if (likedPublisher.isCheckTag()) {
            APIgetListFeedTag();
        } else {
            Tracker t = ((AnalyticsApplication) FeedTag.this.getApplication()).getDefaultTracker();
            t.setScreenName("[publisher] - " + likedPublisher.getPublisherName() + " - " + "1");
            t.send(new HitBuilders.ScreenViewBuilder().build());
            Log.e("09/1 track", "[publisher] - " + likedPublisher.getPublisherName() + " - " + "1");

            APIgetListPublishers();
        }

    }

    private void initUI() {
        // All views are looked up in whichever layout onCreate set, so the ids used here must
        // exist in both act_feed_tag and act_feed_tag2.
        img_check_feed_tag2 = findViewById(R.id.img_check_feed_tag2);
        tv_follow = findViewById(R.id.tv_follow);
        tv_followers = findViewById(R.id.tv_followers);
        tv_no_data_feed_tag = findViewById(R.id.tv_no_data_feed_tag);
        probar_feed_tag = findViewById(R.id.probar_feed_tag);
        probar_loadmore_feed_tag = findViewById(R.id.probar_loadmore_feed_tag);
        tv_title_feed_tag = findViewById(R.id.tv_title);
        rcv_feed_tag = findViewById(R.id.rcv_feed_tag);
        img_back_feed_tag = findViewById(R.id.img_back);

        img_back_feed_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With a "nodata" extra, the follow button is shown and the real follow state is fetched
        // from the server; this path reads the "publisher" extra, so that extra must also be
        // present.
        if (getIntent().getStringExtra("nodata") != null) {
            tv_follow.setVisibility(View.VISIBLE);
            Publisher publisher = (Publisher) getIntent().getExtras().getSerializable("publisher");
            checkLikePu(publisher.getPublisherId());
        }

        // Runs only for a tag that came in through "listtag". If the user does not follow it, the
        // count is lowered by one before onCreate writes the follower label, so the lowered number
        // is what appears.
        if (arrData != null) {
            if (arrData.getTagUserLiked()) {
                check_like_tag = 1;
            } else {
                likedPublisher.setPublisherLike(likedPublisher.getPublisherLike() - 1);
                check_like_tag = 0;
            }
        }

        // The follow button and the check icon call the tag like and unlike endpoints in tag
        // mode, and the publisher like and unlike endpoints otherwise.
        tv_follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likedPublisher.isCheckTag()) {
                    postLikeTag();
                } else {
                    postLikePublishers();
                }
            }
        });

        // The check icon is the unfollow control, mirroring the follow button above.
        img_check_feed_tag2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likedPublisher.isCheckTag()) {
                    postUnLikeTag();
                } else {
                    postUnLikePublishers();
                }
            }
        });


    }

    /**
     * Loads the first page of tag articles from api/article/tag/{id} with the bearer token, then
     * registers the scroll listener right after enqueuing, before any response arrives. A network
     * failure triggers one retry on the same path through DataListHeadLine2, which parses into
     * APIgetList2; a non-successful HTTP response on the first call is not retried.
     */
    private void APIgetListFeedTag() {
        Call<APIgetList> call = APIUtils.getAPIService3().DataListHeadLine("api/article/tag/" + likedPublisher.getPublisherId(), "Bearer " + QTSHelp.getToken(FeedTag.this));
        call.enqueue(new Callback<APIgetList>() {
            @Override
            public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {

                Log.e("response feedtag", String.valueOf(response.body()));
                if (response.isSuccessful()) {
                    // The page-1 screen hit for a tag uses the title text shown on screen, which
                    // is the HTML-rendered name.
                    Tracker t = ((AnalyticsApplication) FeedTag.this.getApplication()).getDefaultTracker();
                    t.setScreenName("[tag] - " + tv_title_feed_tag.getText().toString() + " - " + "1");

                    Log.e("27/11", "[tag] - " + tv_title_feed_tag.getText().toString() + " - " + "1");

                    t.send(new HitBuilders.ScreenViewBuilder().build());
                    if (response.body().getData().size() > 0) {
                        // Sets show_horizontol to 1 on the items at index 1 and 11 of the page.
                        // Example: a 15-item page flags items 1 and 11; a 5-item page flags only
                        // item 1; a 1-item page flags none.
                        for (int i = 0; i <= response.body().getData().size() - 1; i++) {
                            if (i == 1 || i == 11) {
                                response.body().getData().get(i).setShow_horizontol(1);
                            }
                        }
                        arrData_feed_tag.addAll(response.body().getData());
                        // A new adapter and layout manager are made here, and the scroll listener
                        // reads mLayoutManager_feed_Tag, so that field is set only once a
                        // non-empty first page arrives.
                        recyclerView_adapter_feed_tag = new RecyclerView_Adapter_Feed_Tag(FeedTag.this, arrData_feed_tag);
                        // The list starts empty, so this equals the adapter's item count, which
                        // satisfies the scroll listener's equality check.
                        PAGE_SIZE_FEED_TAG = response.body().getData().size();
                        mLayoutManager_feed_Tag = new LinearLayoutManager(FeedTag.this);
                        rcv_feed_tag.setLayoutManager(mLayoutManager_feed_Tag);
                        rcv_feed_tag.setHasFixedSize(true);

                        rcv_feed_tag.setAdapter(recyclerView_adapter_feed_tag);

                        // Resets paging so the first load-more counts as page 2, and allows
                        // scroll-triggered loading.
                        page_feed_tag = 2;
                        loading_feed_tag = true;
                        probar_feed_tag.setVisibility(View.GONE);

                    } else {
                        tv_no_data_feed_tag.setVisibility(View.VISIBLE);
                        probar_feed_tag.setVisibility(View.GONE);
                    }
                    // The next link is stored only when the current page is below the total and
                    // the link is non-null. Example: page 1 of 3 stores it; page 3 of 3 leaves
                    // urlFeedTag empty, so no load-more request is made.
                    if (response.body().getMeta().getPagination().getCurrentPage() < response.body().getMeta().getPagination().getTotalPages()) {
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                            urlFeedTag = response.body().getMeta().getPagination().getLinks().getNext();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<APIgetList> call, Throwable t) {
                Log.e("onFailure", t.toString());

                // Fallback request on the same path. APIgetList2 pagination is not read, and
                // urlFeedTag is cleared on success, so a feed loaded this way never pages further.
                Call<APIgetList2> call2 = APIUtils.getAPIService3().DataListHeadLine2("api/article/tag/" + likedPublisher.getPublisherId(), "Bearer " + QTSHelp.getToken(FeedTag.this));
                call2.enqueue(new Callback<APIgetList2>() {
                    @Override
                    public void onResponse(Call<APIgetList2> call, Response<APIgetList2> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getData().size() > 0) {

                                Tracker t = ((AnalyticsApplication) FeedTag.this.getApplication()).getDefaultTracker();
                                t.setScreenName("[tag] - " + tv_title_feed_tag.getText().toString() + " - " + "1");

                                Log.e("27/11", "[tag] - " + tv_title_feed_tag.getText().toString() + " - " + "1");

                                t.send(new HitBuilders.ScreenViewBuilder().build());
                                arrData_feed_tag.addAll(response.body().getData());
                                recyclerView_adapter_feed_tag = new RecyclerView_Adapter_Feed_Tag(FeedTag.this, arrData_feed_tag);
                                PAGE_SIZE_FEED_TAG = response.body().getData().size();
                                mLayoutManager_feed_Tag = new LinearLayoutManager(FeedTag.this);
                                rcv_feed_tag.setLayoutManager(mLayoutManager_feed_Tag);
                                rcv_feed_tag.setHasFixedSize(true);

                                rcv_feed_tag.setAdapter(recyclerView_adapter_feed_tag);

                                page_feed_tag = 2;
                                loading_feed_tag = true;
                                probar_feed_tag.setVisibility(View.GONE);
                                urlFeedTag = "";

                            } else {
                                tv_no_data_feed_tag.setVisibility(View.VISIBLE);
                                probar_feed_tag.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-successful fallback response ends loading and shows the
                            // empty-state text instead of the list.
                            loading_feed_tag = true;
                            probar_feed_tag.setVisibility(View.GONE);
                            tv_no_data_feed_tag.setVisibility(View.VISIBLE);
                            Log.e("reponse data", "error");
                        }
                    }

                    @Override
                    public void onFailure(Call<APIgetList2> call2, Throwable t) {
                        probar_feed_tag.setVisibility(View.GONE);
                        tv_no_data_feed_tag.setVisibility(View.VISIBLE);
                    }
                });
            }
        });


        // lastInScreen is the visible child count plus the first visible position. Example: 4
        // visible rows starting at position 6 give 10, and with 10 items that means the end is
        // reached. A load starts only on downward scroll (dy > 0), while the guard is true, and
        // when the item count equals PAGE_SIZE_FEED_TAG.
        rcv_feed_tag.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int lastInScreen = mLayoutManager_feed_Tag.getChildCount()
                        + mLayoutManager_feed_Tag
                        .findFirstVisibleItemPosition();
                int currentOffset = mLayoutManager_feed_Tag.getItemCount();
                int currentPage = mLayoutManager_feed_Tag
                        .findFirstVisibleItemPosition();

                if ((dy > 0) && (loading_feed_tag)) {

                    if (page_feed_tag <= 100) {
                        if ((lastInScreen >= currentOffset)
                                && (currentPage >= 0)
                                && (currentOffset == PAGE_SIZE_FEED_TAG)) {
                            dataLoadMoreFeedTag();
                        }
                    } else {
                        // Past page 100 no request is made. After 1 second the load-more spinner
                        // is shown and the guard is set false, and 1 second later the spinner is
                        // hidden. The guard is never set true again on this path, so further
                        // scrolling triggers nothing.
                        if ((lastInScreen >= currentOffset)
                                && (currentPage >= 0)
                                && (currentOffset == PAGE_SIZE_FEED_TAG)) {
                            // new Handler() binds to the calling thread's looper; scroll callbacks
                            // run on the UI thread, so both delayed runnables touch views on that
                            // thread.
                            Handler handler = new Handler();
                            final Runnable r = new Runnable() {
                                public void run() {
                                    probar_loadmore_feed_tag.setVisibility(View.VISIBLE);
                                    loading_feed_tag = false;
                                    Handler handler = new Handler();
                                    final Runnable r = new Runnable() {
                                        public void run() {
                                            probar_loadmore_feed_tag.setVisibility(View.GONE);
                                        }
                                    };
                                    handler.postDelayed(r, 1000);
                                }
                            };
                            handler.postDelayed(r, 1000);

                        }


                    }


                }

            }
        });

    }

    /**
     * Loads the page at urlFeedTag, appends it to the shared list and stores the following link. A
     * network failure retries the same URL through DataListHeadLine2 and then clears the link, so
     * paging stops there. When urlFeedTag is empty, it only re-enables the guard and hides the
     * initial-load spinner.
     */
    private void dataLoadMoreFeedTag() {
        if (!urlFeedTag.equals("")) {
            probar_loadmore_feed_tag.setVisibility(View.VISIBLE);
            // The guard goes false before the request so that scroll events during the request
            // cannot start a second load.
            loading_feed_tag = false;
            Call<APIgetList> call = APIUtils.getAPIService().LoadMore(urlFeedTag, "Bearer " + QTSHelp.getToken(this));
            call.enqueue(new Callback<APIgetList>() {
                @Override
                public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                    if (response.isSuccessful()) {
                        // Captured before addAll, so it is the index of the first new row.
                        // Example: 20 rows plus 10 new gives notifyItemRangeInserted(20, 10).
                        int posisi = recyclerView_adapter_feed_tag.getItemCount();
                        loading_feed_tag = true;
                        probar_loadmore_feed_tag.setVisibility(View.GONE);
                        for (int i = 0; i <= response.body().getData().size() - 1; i++) {
                            if (i == 1 || i == 11) {
                                response.body().getData().get(i).setShow_horizontol(1);
                            }
                        }
                        arrData_feed_tag.addAll(response.body().getData());
                        recyclerView_adapter_feed_tag.notifyItemRangeInserted(posisi, response.body().getData().size());
                        // Keeps the count equal to the adapter size so the scroll listener's
                        // equality check holds for the next page.
                        PAGE_SIZE_FEED_TAG = PAGE_SIZE_FEED_TAG + response.body().getData().size();

                        Tracker t = ((AnalyticsApplication) FeedTag.this.getApplication()).getDefaultTracker();
                        // page_feed_tag is sent before it is incremented, so the first load-more
                        // reports page 2 and the next one reports page 3.
                        t.setScreenName("[tag] - " + tv_title_feed_tag.getText().toString() + " - " + page_feed_tag);

                        Log.e("27/11", "[tag] - " + tv_title_feed_tag.getText().toString() + " - " + page_feed_tag);

                        t.send(new HitBuilders.ScreenViewBuilder().build());
                        page_feed_tag = page_feed_tag + 1;
                        // A null next link ends paging by storing the empty string.
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                            urlFeedTag = response.body().getMeta().getPagination().getLinks().getNext();
                            Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                        } else {
                            urlFeedTag = "";
                        }
                    } else {
                        loading_feed_tag = true;
                        probar_loadmore_feed_tag.setVisibility(View.GONE);
                        Log.e("reponse data", "error");
                    }
                }

                @Override
                public void onFailure(Call<APIgetList> call, Throwable t) {

                    // The retry reuses the link that just failed, through getAPIService() as the
                    // main load-more does.
                    APIUtils.getAPIService().DataListHeadLine2(urlFeedTag, "Bearer " + QTSHelp.getToken(FeedTag.this)).enqueue(new Callback<APIgetList2>() {
                        @Override
                        public void onResponse(Call<APIgetList2> call, Response<APIgetList2> response) {
                            if (response.isSuccessful()) {

                                int posisi = recyclerView_adapter_feed_tag.getItemCount();
                                loading_feed_tag = true;
                                probar_loadmore_feed_tag.setVisibility(View.GONE);
                                for (int i = 0; i <= response.body().getData().size() - 1; i++) {
                                    if (i == 1 || i == 11) {
                                        response.body().getData().get(i).setShow_horizontol(1);
                                    }
                                }
                                arrData_feed_tag.addAll(response.body().getData());
                                recyclerView_adapter_feed_tag.notifyItemRangeInserted(posisi, response.body().getData().size());
                                PAGE_SIZE_FEED_TAG = PAGE_SIZE_FEED_TAG + response.body().getData().size();

                                Tracker t = ((AnalyticsApplication) FeedTag.this.getApplication()).getDefaultTracker();
                                t.setScreenName("[tag] - " + tv_title_feed_tag.getText().toString() + " - " + page_feed_tag);

                                Log.e("27/11", "[tag] - " + tv_title_feed_tag.getText().toString() + " - " + page_feed_tag);

                                t.send(new HitBuilders.ScreenViewBuilder().build());

                                page_feed_tag = page_feed_tag + 1;
                                // After a fallback page, the link is cleared so no further pages
                                // are requested.
                                urlFeedTag = "";


                            } else {
                                loading_feed_tag = true;
                                probar_loadmore_feed_tag.setVisibility(View.GONE);
                                Log.e("reponse data", "error");
                            }
                        }

                        @Override
                        public void onFailure(Call<APIgetList2> call, Throwable t) {
                            // On a second failure the guard is set true while urlFeedTag still
                            // holds the link, so the next qualifying scroll tries the same page
                            // again.
                            loading_feed_tag = true;
                            probar_loadmore_feed_tag.setVisibility(View.GONE);
                        }
                    });
                }
            });

        } else {
            loading_feed_tag = true;
            probar_feed_tag.setVisibility(View.GONE);
            Log.e("reponse data", "error");
        }
    }

    /**
     * Calls api/tags/{id}/like through getLikeTag. On success it sets result code 333 for the
     * caller, marks the tag followed and raises the label by one. Failures are ignored, and the
     * follow button and check icon keep their visibility either way.
     */
    private void postLikeTag() {
        Call<JsonObject> call = APIUtils.getAPIService3().getLikeTag("api/tags/" + likedPublisher.getPublisherId() + "/like", "Bearer " + QTSHelp.getToken(this));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    setResult(333);
                    check_like_tag = 1;
                    // Example: 1 follower becomes 2 and the label switches from "Follower" to
                    // "Followers".
                    likedPublisher.setPublisherLike(likedPublisher.getPublisherLike() + 1);
                    if (likedPublisher.getPublisherLike() == 1) {
                        tv_followers.setText(likedPublisher.getPublisherLike() + " Follower");
                    } else {
                        tv_followers.setText(likedPublisher.getPublisherLike() + " Followers");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });

    }

    /**
     * Same flow as postLikeTag against api/tags/{id}/unlike; on success the count drops by one and
     * check_like_tag becomes 0.
     */
    private void postUnLikeTag() {
        Call<JsonObject> call = APIUtils.getAPIService3().getLikeTag("api/tags/" + likedPublisher.getPublisherId() + "/unlike", "Bearer " + QTSHelp.getToken(this));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    setResult(333);
                    check_like_tag = 0;
                    likedPublisher.setPublisherLike(likedPublisher.getPublisherLike() - 1);
                    if (likedPublisher.getPublisherLike() == 1) {
                        tv_followers.setText(likedPublisher.getPublisherLike() + " Follower");
                    } else {
                        tv_followers.setText(likedPublisher.getPublisherLike() + " Followers");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });

    }

    /**
     * Loads the first page of publisher articles from api/article/publisher/{id}, following the
     * same success, pagination and fallback steps as the tag fetch. It also loads the publisher
     * logo into img_icon from the first article, which works because publisher mode always uses
     * act_feed_tag2, where img_icon is bound. Its page-1 screen hit is sent in onCreate instead of
     * here.
     */
    private void APIgetListPublishers() {
        Call<APIgetList> call = APIUtils.getAPIService3().DataListHeadLine("api/article/publisher/" + likedPublisher.getPublisherId(), "Bearer " + QTSHelp.getToken(FeedTag.this));
        call.enqueue(new Callback<APIgetList>() {
            @Override
            public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {

                Log.e("response feedtag", String.valueOf(response.body()));
                if (response.isSuccessful()) {
                    if (response.body().getData().size() > 0) {
                        for (int i = 0; i <= response.body().getData().size() - 1; i++) {
                            if (i == 1 || i == 11) {
                                response.body().getData().get(i).setShow_horizontol(1);
                            }
                        }

                        arrData_feed_tag.addAll(response.body().getData());
                        recyclerView_adapter_feed_tag = new RecyclerView_Adapter_Feed_Tag(FeedTag.this, arrData_feed_tag);
                        PAGE_SIZE_FEED_TAG = response.body().getData().size();
                        mLayoutManager_feed_Tag = new LinearLayoutManager(FeedTag.this);
                        rcv_feed_tag.setLayoutManager(mLayoutManager_feed_Tag);
                        rcv_feed_tag.setHasFixedSize(true);

                        rcv_feed_tag.setAdapter(recyclerView_adapter_feed_tag);

                        page_feed_tag = 2;
                        loading_feed_tag = true;
                        probar_feed_tag.setVisibility(View.GONE);

                    } else {
                        tv_no_data_feed_tag.setVisibility(View.VISIBLE);
                        probar_feed_tag.setVisibility(View.GONE);
                    }
                    // The next link is saved only when more pages exist, as in the tag fetch; an
                    // empty first page still reaches this check.
                    if (response.body().getMeta().getPagination().getCurrentPage() < response.body().getMeta().getPagination().getTotalPages()) {
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                            urlFeedTag = response.body().getMeta().getPagination().getLinks().getNext();
                        }
                    }
                    // the publisher logo is taken from the first article
                    if (response.body().getData().size() > 0) {
                        // RGB_565 takes 2 bytes per pixel instead of 4 for ARGB_8888. The NO_CACHE
                        // network policy and the NO_CACHE/NO_STORE memory policies make the logo
                        // download fresh each time and keep it out of Picasso's memory cache. Both
                        // image callbacks do nothing.
                        Picasso.get()
                                .load(response.body().getData().get(0).getPublisher().getPublisherLogo())
                                .config(Bitmap.Config.RGB_565)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                .into(img_icon, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError(Exception e) {

                                    }
                                });
                    }

                }
            }

            @Override
            public void onFailure(Call<APIgetList> call, Throwable t) {
                Log.e("onFailure", t.toString());

                Call<APIgetList2> call2 = APIUtils.getAPIService3().DataListHeadLine2("api/article/publisher/" + likedPublisher.getPublisherId(), "Bearer " + QTSHelp.getToken(FeedTag.this));
                call2.enqueue(new Callback<APIgetList2>() {
                    @Override
                    public void onResponse(Call<APIgetList2> call, Response<APIgetList2> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getData().size() > 0) {
                                for (int i = 0; i <= response.body().getData().size() - 1; i++) {
                                    if (i == 1 || i == 11) {
                                        response.body().getData().get(i).setShow_horizontol(1);
                                    }
                                }

                                arrData_feed_tag.addAll(response.body().getData());
                                recyclerView_adapter_feed_tag = new RecyclerView_Adapter_Feed_Tag(FeedTag.this, arrData_feed_tag);
                                PAGE_SIZE_FEED_TAG = response.body().getData().size();
                                mLayoutManager_feed_Tag = new LinearLayoutManager(FeedTag.this);
                                rcv_feed_tag.setLayoutManager(mLayoutManager_feed_Tag);
                                rcv_feed_tag.setHasFixedSize(true);

                                rcv_feed_tag.setAdapter(recyclerView_adapter_feed_tag);

                                page_feed_tag = 2;
                                loading_feed_tag = true;
                                probar_feed_tag.setVisibility(View.GONE);
                                urlFeedTag = "";

                            } else {
                                tv_no_data_feed_tag.setVisibility(View.VISIBLE);
                                probar_feed_tag.setVisibility(View.GONE);
                            }

                            // The fallback checks getData() for null before reading the first
                            // article's logo; the earlier size check in this callback reads it
                            // without that check.
                            if (response.body().getData() != null && response.body().getData().size() > 0) {
                                Picasso.get()
                                        .load(response.body().getData().get(0).getPublisher().getPublisherLogo())
                                        .config(Bitmap.Config.RGB_565)
                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                        .networkPolicy(NetworkPolicy.NO_CACHE)
                                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                                        .into(img_icon, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError(Exception e) {

                                            }
                                        });
                            }
                        } else {
                            loading_feed_tag = true;
                            probar_feed_tag.setVisibility(View.GONE);
                            tv_no_data_feed_tag.setVisibility(View.VISIBLE);
                            Log.e("reponse data", "error");
                        }
                    }

                    @Override
                    public void onFailure(Call<APIgetList2> call2, Throwable t) {
                        probar_feed_tag.setVisibility(View.GONE);
                        tv_no_data_feed_tag.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        // Same trigger rules as the tag listener, but the page's screen hit is sent here, when the
        // trigger fires, rather than after a successful response. That hit goes out whenever the
        // condition holds, including when urlFeedTag is empty and no request follows.
        rcv_feed_tag.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int lastInScreen = mLayoutManager_feed_Tag.getChildCount()
                        + mLayoutManager_feed_Tag
                        .findFirstVisibleItemPosition();
                int currentOffset = mLayoutManager_feed_Tag.getItemCount();
                int currentPage = mLayoutManager_feed_Tag
                        .findFirstVisibleItemPosition();

                if ((dy > 0) && (loading_feed_tag)) {

                    if (page_feed_tag <= 100) {
                        if ((lastInScreen >= currentOffset)
                                && (currentPage >= 0)
                                && (currentOffset == PAGE_SIZE_FEED_TAG)) {
                            Tracker t = ((AnalyticsApplication) FeedTag.this.getApplication()).getDefaultTracker();
                            t.setScreenName("[publisher] - " + likedPublisher.getPublisherName() + " - " + page_feed_tag);
                            t.send(new HitBuilders.ScreenViewBuilder().build());
                            Log.e("09/1 track", "[publisher] - " + likedPublisher.getPublisherName() + " - " + page_feed_tag);
                            dataLoadMorePublishers();
                        }
                    } else {
                        if ((lastInScreen >= currentOffset)
                                && (currentPage >= 0)
                                && (currentOffset == PAGE_SIZE_FEED_TAG)) {
                            Handler handler = new Handler();
                            final Runnable r = new Runnable() {
                                public void run() {
                                    probar_loadmore_feed_tag.setVisibility(View.VISIBLE);
                                    loading_feed_tag = false;
                                    Handler handler = new Handler();
                                    final Runnable r = new Runnable() {
                                        public void run() {
                                            probar_loadmore_feed_tag.setVisibility(View.GONE);
                                        }
                                    };
                                    handler.postDelayed(r, 1000);
                                }
                            };
                            handler.postDelayed(r, 1000);

                        }
                    }

                }

            }
        });

    }

    /**
     * Same paging as dataLoadMoreFeedTag for publisher feeds, without analytics, because the
     * scroll listener has already sent the page hit.
     */
    private void dataLoadMorePublishers() {
        if (!urlFeedTag.equals("")) {
            probar_loadmore_feed_tag.setVisibility(View.VISIBLE);
            loading_feed_tag = false;
            Call<APIgetList> call = APIUtils.getAPIService().LoadMore(urlFeedTag, "Bearer " + QTSHelp.getToken(this));
            call.enqueue(new Callback<APIgetList>() {
                @Override
                public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                    if (response.isSuccessful()) {
                        // Taken before the append so the inserted range starts at the old end of
                        // the list.
                        int posisi = recyclerView_adapter_feed_tag.getItemCount();
                        loading_feed_tag = true;
                        probar_loadmore_feed_tag.setVisibility(View.GONE);
                        for (int i = 0; i <= response.body().getData().size() - 1; i++) {
                            if (i == 1 || i == 11) {
                                response.body().getData().get(i).setShow_horizontol(1);
                            }
                        }
                        arrData_feed_tag.addAll(response.body().getData());
                        recyclerView_adapter_feed_tag.notifyItemRangeInserted(posisi, response.body().getData().size());
                        PAGE_SIZE_FEED_TAG = PAGE_SIZE_FEED_TAG + response.body().getData().size();
                        // Incremented right after the append, so the next hit from the scroll
                        // listener reports the following page.
                        page_feed_tag = page_feed_tag + 1;

                        if (response.body().getMeta().getPagination().getLinks().getNext() != null) {
                            urlFeedTag = response.body().getMeta().getPagination().getLinks().getNext();
                            Log.e("reponse next", response.body().getMeta().getPagination().getLinks().getNext());
                        } else {
                            urlFeedTag = "";
                        }
                    } else {
                        loading_feed_tag = true;
                        probar_loadmore_feed_tag.setVisibility(View.GONE);
                        Log.e("reponse data", "error");
                    }
                }

                @Override
                public void onFailure(Call<APIgetList> call, Throwable t) {

                    // On network failure the same link is retried through DataListHeadLine2, and
                    // urlFeedTag is cleared once that retry succeeds.
                    APIUtils.getAPIService().DataListHeadLine2(urlFeedTag, "Bearer " + QTSHelp.getToken(FeedTag.this)).enqueue(new Callback<APIgetList2>() {
                        @Override
                        public void onResponse(Call<APIgetList2> call, Response<APIgetList2> response) {
                            if (response.isSuccessful()) {

                                int posisi = recyclerView_adapter_feed_tag.getItemCount();
                                loading_feed_tag = true;
                                probar_loadmore_feed_tag.setVisibility(View.GONE);
                                for (int i = 0; i <= response.body().getData().size() - 1; i++) {
                                    if (i == 1 || i == 11) {
                                        response.body().getData().get(i).setShow_horizontol(1);
                                    }
                                }
                                arrData_feed_tag.addAll(response.body().getData());
                                recyclerView_adapter_feed_tag.notifyItemRangeInserted(posisi, response.body().getData().size());
                                PAGE_SIZE_FEED_TAG = PAGE_SIZE_FEED_TAG + response.body().getData().size();
                                page_feed_tag = page_feed_tag + 1;
                                urlFeedTag = "";

                            } else {
                                loading_feed_tag = true;
                                probar_loadmore_feed_tag.setVisibility(View.GONE);
                                Log.e("reponse data", "error");
                            }
                        }

                        @Override
                        public void onFailure(Call<APIgetList2> call, Throwable t) {
                            loading_feed_tag = true;
                            probar_loadmore_feed_tag.setVisibility(View.GONE);
                        }
                    });
                }
            });

        } else {
            // With no next link, the guard is re-enabled and the initial-load spinner is hidden;
            // the load-more spinner is not touched because it was never shown.
            loading_feed_tag = true;
            probar_feed_tag.setVisibility(View.GONE);
            Log.e("reponse data", "error");
        }
    }

    /**
     * Fetches api/publishers/{id} and reads data[0].publisher_user_liked to choose between the
     * follow button and the check icon. An empty data array leaves both views unchanged, and a
     * missing flag reads as false through optBoolean.
     */
    private void checkLikePu(final int pub_id) {
        Call<JsonObject> call = APIUtils.getAPIService3().getLikeNews("api/publishers/" + pub_id, "Bearer " + QTSHelp.getToken(this));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // The Gson body is turned back into JSON text and reparsed with org.json; a
                    // null body becomes the text "null", which this constructor rejects with a
                    // JSONException, caught below.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    if (jsonArray.length() > 0) {
                        if (jsonArray.getJSONObject(0).optBoolean("publisher_user_liked")) {
                            tv_follow.setVisibility(View.GONE);
                            img_check_feed_tag2.setVisibility(View.VISIBLE);
                        } else {
                            tv_follow.setVisibility(View.VISIBLE);
                            img_check_feed_tag2.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });


    }

    /**
     * Sets QTSConstrains.checkReload before the request, so the flag is set even if the call
     * fails. The request goes to api/publishers/{id}/like, and failures are ignored.
     */
    private void postLikePublishers() {
        QTSConstrains.checkReload = true;
        Call<JsonObject> call = APIUtils.getAPIService3().getLikeNews("api/publishers/" + likedPublisher.getPublisherId() + "/like", "Bearer " + QTSHelp.getToken(this));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // With "nodata", only the follow button and check icon swap; the count and the
                    // activity result stay unchanged on this path.
                    if (getIntent().getStringExtra("nodata") != null) {
                        tv_follow.setVisibility(View.GONE);
                        img_check_feed_tag2.setVisibility(View.VISIBLE);
                    } else {
                        setResult(16);
                        check_like_pub = true;
                        likedPublisher.setPublisherLike(likedPublisher.getPublisherLike() + 1);
                        if (likedPublisher.getPublisherLike() == 1) {
                            tv_followers.setText(likedPublisher.getPublisherLike() + " Follower");
                        } else {
                            tv_followers.setText(likedPublisher.getPublisherLike() + " Followers");
                        }
                        Intent intent = new Intent();
                        intent.putExtra("checkLikePub", true);
                        // This call replaces the earlier setResult(16), so the caller receives
                        // code 16 with checkLikePub set to true.
                        setResult(16, intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });

    }

    /**
     * Mirror of postLikePublishers against api/publishers/{id}/unlike; it also sets checkReload
     * before the request.
     */
    private void postUnLikePublishers() {
        QTSConstrains.checkReload = true;
        Call<JsonObject> call = APIUtils.getAPIService3().getLikeNews("api/publishers/" + likedPublisher.getPublisherId() + "/unlike", "Bearer " + QTSHelp.getToken(this));
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    if (getIntent().getStringExtra("nodata") != null) {
                        tv_follow.setVisibility(View.VISIBLE);
                        img_check_feed_tag2.setVisibility(View.GONE);
                    } else {
                        // Outside the "nodata" path, the count drops by one and the caller
                        // receives code 16 with checkLikePub false; the button and icon visibility
                        // are not changed here.
                        setResult(16);
                        check_like_pub = false;
                        likedPublisher.setPublisherLike(likedPublisher.getPublisherLike() - 1);
                        if (likedPublisher.getPublisherLike() == 1) {
                            tv_followers.setText(likedPublisher.getPublisherLike() + " Follower");
                        } else {
                            tv_followers.setText(likedPublisher.getPublisherLike() + " Followers");
                        }
                        Intent intent = new Intent();
                        intent.putExtra("checkLikePub", false);
                        setResult(16, intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
            }
        });

    }

    /**
     * Sends a "publisher-name" / "impression" event labelled with the name, after enabling
     * advertising-ID collection on the shared tracker. The empty screen name stays on the tracker
     * until the publisher-mode screen hit in onCreate sets "[publisher] - name - 1".
     */
    private void ImpressionPublisherName(String pub_name) {
        Tracker t = ((AnalyticsApplication) FeedTag.this.getApplication()).getDefaultTracker();
        t.enableAdvertisingIdCollection(true);
        t.setScreenName("");
        t.send(new HitBuilders.EventBuilder()
                .setCategory("publisher-name")
                .setAction("impression")
                .setLabel(pub_name)
                .build());

        Log.d("track", "impression publisherName Tag::" + pub_name);

        Log.e("08/1 track", "impression publisherName Tag::" + pub_name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A child activity returning 333 is passed on to this activity's caller with the same
        // code, whether or not data is attached.
        if ( resultCode ==  333)
        {   setResult(333);
            if (data != null) {
                // Defaulting to true means a missing "like_tag" extra changes nothing; only an
                // explicit false lowers the count.
                if (!data.getBooleanExtra("like_tag", true)) {
                    if (likedPublisher.isCheckTag()) {
                        check_like_tag = 0;
                        // Example: 3 becomes 2 with "Followers", and 2 becomes 1 with "Follower";
                        // the button and icon visibility are left as they are.
                        likedPublisher.setPublisherLike(likedPublisher.getPublisherLike() - 1);
                        if (likedPublisher.getPublisherLike() == 1) {
                            tv_followers.setText(likedPublisher.getPublisherLike() + " Follower");
                        } else {
                            tv_followers.setText(likedPublisher.getPublisherLike() + " Followers");
                        }
                    }else{
                        // Publisher mode clears check_like_pub and lowers the same shared count,
                        // since likedPublisher holds the count for both modes.
                        check_like_pub = false;
                        likedPublisher.setPublisherLike(likedPublisher.getPublisherLike() - 1);
                        if (likedPublisher.getPublisherLike() == 1) {
                            tv_followers.setText(likedPublisher.getPublisherLike() + " Follower");
                        } else {
                            tv_followers.setText(likedPublisher.getPublisherLike() + " Followers");
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
