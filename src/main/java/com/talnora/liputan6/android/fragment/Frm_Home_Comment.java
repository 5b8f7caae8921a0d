/*
 * Shows a scrollable, paged list of articles fetched from the "api/article/comment" endpoint, with
 * each returned item wrapped in a Comment and rendered by Adapter_Comment. The first load runs in
 * one of two places, chosen by the static checkShow flag: directly in onCreateView, or one second
 * after the fragment becomes visible to the user. Both paths call initUI and then getData. getData
 * replaces the list with the first page and stores the next-page link in urlComment. The scroll
 * listener then calls getDataLoadMore with that link, and isLoading keeps requests from
 * overlapping. Tapping a row opens Stories or ReadPage depending on the item's type name, and each
 * load or tap is reported to the Analytics Tracker and to Firebase.
 */
package com.talnora.liputan6.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activity.ReadPage;
import com.talnora.liputan6.android.activity.Stories;
import com.talnora.liputan6.android.adapter.Adapter_Comment;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.ActivityBuffer;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.profile.Photo;
import com.talnora.liputan6.android.model.APINew.profile.Type;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails;
import com.talnora.liputan6.android.model.comment.Comment;
import com.talnora.liputan6.android.model.comment_update.APICommentUpdate;
import com.talnora.liputan6.android.model.search.Publisher;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frm_Home_Comment extends BaseFragment {
    /**
     * Root view inflated in onCreateView; the deferred runnable in setUserVisibleHint passes it to
     * initUI, so it must be set before that runnable fires.
     */
    View view;
    ListView lv_comment;
    Adapter_Comment adapter_comment;
    /**
     * probar is the footer spinner shown during a load-more request; probar2 is the spinner shown
     * during a full first-page load.
     */
    ProgressBar probar, probar2;
    SwipeRefreshLayout ln_refresh;
    /**
     * Reload area shown only when a first-page load fails or returns a non-2xx response; tapping
     * it calls getData again.
     */
    RelativeLayout rl_reaload;
    /**
     * Gate for the scroll listener. It is true while a load-more request is in flight and also
     * when no next page exists, so reaching the bottom does nothing in either state.
     */
    boolean isLoading = false;
    /**
     * Backing list shared with the adapter. getData clears and refills it, getDataLoadMore appends
     * to it, and the click handler reads it by row position.
     */
    ArrayList<Comment> arrDataList = new ArrayList<>();
    /**
     * Page counter used only in the tracker screen name. getData resets it to 1 and each
     * successful load-more adds one, so after two load-mores the name ends in "- 3".
     */
    int page = 1;
    /**
     * Set once the layout is inflated; the visibility path requires it so initUI never runs
     * against a null view.
     */
    boolean checkVisi = false;
    /**
     * Next-page URL from the last response's pagination links. It is null before any response and
     * an empty string once the server reports no next page.
     */
    String urlComment;
    /**
     * Static, so one value is shared by every instance and defaults to false. True selects the
     * eager load in onCreateView, and false selects the deferred load in setUserVisibleHint.
     */
    static boolean checkShow;

    FirebaseAnalytics firebaseAnalytics;
    /**
     * Untyped list of per-item Bundles rebuilt on each response for Firebase's view_item_list
     * event.
     */
    ArrayList items;

    /**
     * Returns a new fragment with no arguments Bundle attached.
     */
    public static Frm_Home_Comment newInstance(int page, String title) {
        Frm_Home_Comment fragmentFirst = new Frm_Home_Comment();
        return fragmentFirst;
    }


    /**
     * Inflates the layout and, when checkShow is true, wires the UI and starts the first load
     * right away. firebaseAnalytics is assigned after getData is enqueued, but Retrofit delivers
     * Android callbacks on the main thread, so no callback can run until this method has returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance, and with it arrDataList, page and urlComment, across
        // configuration changes.
        setRetainInstance(true);
        view = inflater.inflate(R.layout.frm_home_comment, container, false);
        checkVisi=true;
        if(checkShow){
            initUI(view);
            // Pulling to refresh reloads from the first page, which discards any pages appended by
            // load-more.
            ln_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    ln_refresh.setRefreshing(true);
                    getData();
                }
            });

            // getData's callbacks hide this spinner on success, on a non-2xx response and on
            // failure.
            probar2.setVisibility(View.VISIBLE);
                        getData();
        }

        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        items = new ArrayList();

        Log.d("trending::pembaca:", "frm_home_comment.java");
        return view;
    }

    /**
     * Binds every view field and attaches the scroll, click and reload listeners. It must run
     * before getData, because getData and its callbacks use rl_reaload, lv_comment, probar2 and
     * ln_refresh.
     */
    private void initUI(View view) {
        rl_reaload=(RelativeLayout)view.findViewById(R.id.rl_reaload);



        ln_refresh=(SwipeRefreshLayout)view.findViewById(R.id.ln_refresh);
        // The same color is passed three times, so the refresh indicator does not change color as
        // it spins.
        ln_refresh.setColorSchemeResources(R.color.loading, R.color.loading, R.color.loading);

        probar2=(ProgressBar)view.findViewById(R.id.probar2);

        probar=(ProgressBar)view.findViewById(R.id.probar);
        lv_comment=(ListView)view.findViewById(R.id.lv_comment);
        lv_comment.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            // Fires when the last row is on screen. For example, with firstVisibleItem 0,
            // visibleItemCount 8 and totalItemCount 8, the sum equals the total and a load starts.
            // The totalItemCount check stops an empty list from triggering it.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                // load the next page once the end of the list is reached
                if ((firstVisibleItem + visibleItemCount == totalItemCount) && (totalItemCount != 0)
                        && (isLoading == false)) {
                    // A null value means no first page has arrived yet, and an empty value means
                    // there are no more pages. In both cases no request is made.
                    if (urlComment != null) {
                        if (urlComment.length() > 0) {
                            probar.setVisibility(View.VISIBLE);
                            // Set before the request is sent because onScroll fires repeatedly
                            // while the list rests at the bottom; without it the same page would
                            // be requested many times.
                            isLoading = true;
                            getDataLoadMore(urlComment);
                        }
                    }
                }
            }
        });
        // Logs a Firebase select_content event for the tapped row, with a 1-based index, and then
        // opens the detail screen for it.
        lv_comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position,
                                    long id) {
                Log.d("click::trend::pembaca:","yes");
                Log.d("judul::artikel::",arrDataList.get(position).getDataUpdate().getTitle());
                Bundle params = new Bundle();
                params.putString(FirebaseAnalytics.Param.ITEM_ID, arrDataList.get(position).getDataUpdate().getTitle());
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, arrDataList.get(position).getDataUpdate().getTitle());
                // The lowercased type name becomes the item variant; the same expression is used
                // in the view_item_list bundles below.
                params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, arrDataList.get(position).getDataUpdate().getType().getTypeName().toLowerCase());
                params.putLong(FirebaseAnalytics.Param.INDEX, position + 1);
                Bundle bundle = new Bundle();
                ArrayList<Bundle> clickedItems = new ArrayList<>();
                clickedItems.add(params);
                bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, clickedItems); //key "items" requires ArrayList<Bundle>
                bundle.putString(FirebaseAnalytics.Param.ITEM_LIST, "trending pembaca");
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);



                // An exact "Stories" type name opens Stories with only the article id. Every other
                // type opens ReadPage with the whole update object as the "data" extra.
                if(arrDataList.get(position).getDataUpdate().getType().getTypeName().equals("Stories")){
                    Intent i = new Intent(getActivity(), Stories.class);
                    i.putExtra("id_stories", arrDataList.get(position).getDataUpdate().getId());
                    startActivity(i);
                    // Both branches apply the same slide animation pair after starting the
                    // activity.
                    getActivity().overridePendingTransition(R.anim.anim_left2,R.anim.anim_left3);
                }else {
                    Intent i = new Intent(getActivity(), ReadPage.class);
                    i.putExtra("data", arrDataList.get(position).getDataUpdate());
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.anim_left2,R.anim.anim_left3);
                }
            }
        });

        // Retry after a failed first load, with the refresh indicator shown until getData's
        // callback clears it.
        rl_reaload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ln_refresh.setRefreshing(true);
                getData();
            }
        });
    }

    /**
     * Fetches one article by id, with a publisher_id=2 filter, and copies its fields into the
     * static QTSConstrains.datum before startApp opens ReadPage with it. Breaking and trending are
     * set to null and comments to 0, and pages depends on the type. The failure paths hide probar2
     * and show a toast containing the article id.
     */
    private void getDetailNews(String auth, final int articleId) {

          final Call<DataShowDetails> dataShowDetailsCall = APIUtils.getAPIService3().DataDetailsList("api/article/" + articleId +
          "?filter[publisher_id]=2", auth);
          dataShowDetailsCall.enqueue(new Callback<DataShowDetails>() {
               @Override
               public void onResponse(Call<DataShowDetails> call, Response<DataShowDetails> response) {
                  if(response.isSuccessful()){
                        // isSuccessful accepts any 2xx status, but only 200 fills the datum.
                        // Another 2xx code, such as 204, falls through to the not-found toast.
                        if(response.code() == 200){
                               QTSConstrains.datum = new Datum();
                               QTSConstrains.datum.setId(response.body().getData().getId());
                               QTSConstrains.datum.setTitle(response.body().getData().getTitle());
                               QTSConstrains.datum.setLike(response.body().getData().getLike());
                               QTSConstrains.datum.setView(response.body().getData().getView());
                               QTSConstrains.datum.setHeadline(response.body().getData().getHeadline());
                               QTSConstrains.datum.setBreaking(null);
                               QTSConstrains.datum.setTrending(null);
                               QTSConstrains.datum.setUserLiked(response.body().getData().getUserLiked());
                               QTSConstrains.datum.setPublishedAt(response.body().getData().getPublishedAt());
                               // The new Type is attached first, so the setters called through
                               // getType() act on it.
                               Type type = new Type();
                               QTSConstrains.datum.setType(type);
                               QTSConstrains.datum.getType().setTypeName(response.body().getData().getType().getTypeName());
                               QTSConstrains.datum.getType().setTypeId(response.body().getData().getType().getTypeId());
                               Publisher publisher = new Publisher(response.body().getData().getPublisher().getPublisherId(),
                               response.body().getData().getPublisher().getPublisherName(),
                               response.body().getData().getPublisher().getPublisherLogo(),
                               response.body().getData().getPublisher().getPublisherLike(),
                               response.body().getData().getPublisher().getPublisherUserLiked());
                               QTSConstrains.datum.setPublisher(publisher);
                               List<com.talnora.liputan6.android.model.APINew.profile.Photo> photolist = new ArrayList<>();

                                  // Copies each photo's id, ratio and URL into a new Photo. With
                                  // an empty photo list the loop body never runs, and the datum
                                  // gets an empty list.
                                  for(int i = 0; i <= response.body().getData().getPhotos().size()-1; i++){
                                      Photo photo = new Photo();
                                      photo.setPhotoId(response.body().getData().getPhotos().get(i).getPhotoId());
                                      photo.setPhotoRatio(response.body().getData().getPhotos().get(i).getPhotoRatio());
                                      photo.setPhotoUrl(response.body().getData().getPhotos().get(i).getPhotoUrl());
                                      photolist.add(photo);
                                  }

                               QTSConstrains.datum.setPhotos(photolist);
                               // Video and Photo types get 0 pages and every other type gets 1.
                               // For example, a type name of "Video" sets pages to 0, and "News"
                               // sets it to 1.
                               if(response.body().getData().getType().getTypeName().equals("Video") ||
                               response.body().getData().getType().getTypeName().equals("Photo")){
                                   QTSConstrains.datum.setPages(0);
                               } else {
                                   QTSConstrains.datum.setPages(1);
                               }

                              QTSConstrains.datum.setComments(0);

                              // The spinner is hidden before navigation so it is not left showing
                              // when the user returns.
                              probar2.setVisibility(View.GONE);
                              startApp();

                         }else {
                               probar2.setVisibility(View.GONE);
                               QTSHelp.showToast2(getActivity(), "Frm_Home_Comment Article Not Found "+articleId);
                          }
                       }else {
                       probar2.setVisibility(View.GONE);
                       QTSHelp.showToast2(getActivity(), "Frm_Home_Comment Article Not Found "+articleId);

                }
                  }

                   @Override
                   public void onFailure(Call<DataShowDetails> call, Throwable t) {
                        probar2.setVisibility(View.GONE);
                        QTSHelp.showToast2(getActivity(), "Frm_Home_Comment Article Not Found "+articleId+ "\n" + t.getMessage());

           }
        });
    }

      /**
       * Opens ReadPage with QTSConstrains.datum as the "data" extra, so the datum must be filled
       * before this is called, as getDetailNews does.
       */
      private void startApp() {
         Intent ii = new Intent(getActivity(), ReadPage.class);
         ii.putExtra("data", QTSConstrains.datum);
         getActivity().startActivity(ii);
    }

    /**
     * Loads the first page. On success it rebuilds the list, records the next-page link, installs
     * a new adapter, hides the spinners, asks a Home host to hide its notification, and logs
     * analytics. On failure or a non-2xx response it hides the spinners and shows the reload area.
     */
    private void getData() {
        rl_reaload.setVisibility(View.GONE);
        APIUtils.getAPIService3().getComment("api/article/comment","Bearer "+QTSHelp.getToken(getActivity())).enqueue(new Callback<APICommentUpdate>() {
            @Override
            public void onResponse(Call<APICommentUpdate> call, final Response<APICommentUpdate> response) {
                if (response.isSuccessful()){
                    // The list is cleared before new items are added, so a refresh replaces the
                    // content instead of appending to it.
                    page=1;
                    arrDataList.clear();
                    try {
                        for (int i = 0; i <= response.body().getData().size()-1; i++) {
                            // Only the last constructor argument carries the response item, and
                            // the click handler reads it back through getDataUpdate().
                            arrDataList.add(new Comment(0, "", 0, null, null, null,response.body().getData().get(i)));
                        }

                        try {

                            // The tracker block is wrapped in its own try so that an exception
                            // there cannot skip the pagination handling that follows.
                            getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                                @Override
                                public void run(Activity act) {
                                    if(act.getApplication() != null) {
                                        Tracker tracker = ((AnalyticsApplication) act.getApplication()).getDefaultTracker();
                                        tracker.setScreenName("[trending] - trending pembaca - " + page);
                                        tracker.send(new HitBuilders.ScreenViewBuilder().build());
                                        Log.e("09/1 track","[trending] - trending pembaca - "+page);
                                    }

                                }
                            });
                        }catch (Exception e){}

                        // Every link in the meta, pagination, links and next chain is
                        // null-checked. If a next URL exists, scrolling is enabled again.
                        // Otherwise urlComment becomes empty and isLoading stays true, which turns
                        // load-more off until the next full load.
                        if(response.body().getMeta()!= null && response.body().getMeta().getPagination()!=null
                                && response.body().getMeta().getPagination().getLinks()!=null && response.body().getMeta().getPagination().getLinks().getNext()!=null){
                            urlComment=response.body().getMeta().getPagination().getLinks().getNext();
                            isLoading=false;
                        }else {
                            urlComment="";
                            isLoading=true;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // A new adapter is installed on each full load. getDataLoadMore relies on this
                    // adapter, calling notifyDataSetChanged on it after appending to the same
                    // list.
                    adapter_comment = new Adapter_Comment(arrDataList, getActivity());
                    lv_comment.setAdapter(adapter_comment);
                    probar2.setVisibility(View.GONE);
                    ln_refresh.setRefreshing(false);

                    // The host is cast to Home. Under any other activity the cast throws, and the
                    // exception is caught so the rest of the success path still runs.
                    try {
                        ((Home)getActivity()).hideNoti();
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    // INDEX is the 1-based position within this response only, so every page's
                    // items are numbered from 1.
                    items = new ArrayList();
                    for(int i = 0; i<= response.body().getData().size()-1; i++){
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, response.body().getData().get(i).getTitle());
                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, response.body().getData().get(i).getTitle());
                        params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, response.body().getData().get(i).getType().getTypeName().toLowerCase());
                        params.putLong(FirebaseAnalytics.Param.INDEX, i +1);
                        items.add(params);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items); //key "items" requires ArrayList<Bundle>
                    bundle.putString(FirebaseAnalytics.Param.ITEM_LIST,"trending pembaca");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
                } else {
                    probar2.setVisibility(View.GONE);
                    ln_refresh.setRefreshing(false);
                    rl_reaload.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<APICommentUpdate> call, Throwable t) {
                probar2.setVisibility(View.GONE);
                ln_refresh.setRefreshing(false);
                rl_reaload.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * The parameter shadows the field of the same name, which is why the field is written through
     * Frm_Home_Comment.this. Results are appended, not replaced, and the adapter created by
     * getData is refreshed in place.
     */
    private void getDataLoadMore(String urlComment) {
        APIUtils.getAPIService3().getComment(urlComment,"Bearer "+QTSHelp.getToken(getActivity())).enqueue(new Callback<APICommentUpdate>() {
            @Override
            public void onResponse(Call<APICommentUpdate> call, final Response<APICommentUpdate> response) {
                if (response.isSuccessful()){
                    try {
                        for (int i = 0; i <= response.body().getData().size()-1; i++) {
                            arrDataList.add(new Comment(0, "", 0, null, null, null,response.body().getData().get(i)));

                        }
                        if(response.body().getMeta()!= null && response.body().getMeta().getPagination()!=null
                                && response.body().getMeta().getPagination().getLinks()!=null && response.body().getMeta().getPagination().getLinks().getNext()!=null){
                            Frm_Home_Comment.this.urlComment=response.body().getMeta().getPagination().getLinks().getNext();
                            isLoading=false;
                        }else {
                            Frm_Home_Comment.this.urlComment="";
                            isLoading=true;
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    // adapter_comment exists here because load-more only starts once getData has
                    // set a non-empty urlComment, and getData installs the adapter in the same
                    // success path.
                    adapter_comment.notifyDataSetChanged();
                    probar.setVisibility(View.GONE);

                    // Incremented before the tracker block, so the screen name reports the page
                    // that was just appended. For example, the first load-more reports page 2.
                    page=page+1;

                    getActivityBuffer().safely(new ActivityBuffer.IRunnable() {
                        @Override
                        public void run(Activity act) {
                            Tracker tracker = ((AnalyticsApplication) act.getApplication()).getDefaultTracker();
                            tracker.setScreenName("[trending] - trending pembaca - " + page);
                            tracker.send(new HitBuilders.ScreenViewBuilder().build());
                            Log.e("09/1 track","[trending] - trending pembaca - "+page);
                        }
                    });

                    // Each load-more logs only the newly received items, with indexes starting
                    // again at 1.
                    items = new ArrayList();
                    for(int i = 0; i<= response.body().getData().size()-1; i++){
                        Bundle params = new Bundle();
                        params.putString(FirebaseAnalytics.Param.ITEM_ID, response.body().getData().get(i).getTitle());
                        params.putString(FirebaseAnalytics.Param.ITEM_NAME, response.body().getData().get(i).getTitle());
                        params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, response.body().getData().get(i).getType().getTypeName().toLowerCase());
                        params.putLong(FirebaseAnalytics.Param.INDEX, i +1);
                        items.add(params);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, items); //key "items" requires ArrayList<Bundle>
                    bundle.putString(FirebaseAnalytics.Param.ITEM_LIST,"trending pembaca");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
                } else {
                    probar.setVisibility(View.GONE);
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(Call<APICommentUpdate> call, Throwable t) {
                probar.setVisibility(View.GONE);
                // A network failure is handled the same way as a non-2xx response: the footer
                // spinner is hidden and loading is allowed again.
                isLoading = false;
            }
        });
    }

    /**
     * Waits 1000 ms, then loads only if checkShow is false, the fragment is visible to the user,
     * and onCreateView has inflated the view. The isVisibleToUser value used is the one captured
     * when this call was made, not the visibility at the moment the runnable runs.
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // deferred so the view is ready before the first load
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // checkVisi guards against this hint arriving before onCreateView; in that case
                // initUI would receive a null view.
                if (!checkShow && isVisibleToUser && checkVisi) {
                    initUI(view);
                    ln_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            ln_refresh.setRefreshing(true);
                            getData();
                        }
                    });

                    probar2.setVisibility(View.VISIBLE);
                getData();
                }
            }
        },1000);
    }
}
