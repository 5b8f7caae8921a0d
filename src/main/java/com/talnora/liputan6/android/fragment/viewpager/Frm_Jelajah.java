/*
 * Shows a category list and a search panel with paged results inside one scrolling screen, and
 * switches between them by toggling the visibility of ln_no_search and rl_search. Categories come
 * from the Home activity's shared arrCategory list: getListCategory refills it from the server
 * when the fragment becomes visible or on pull-to-refresh while no search is shown. A search
 * entered in edt_search runs through APIdata, which replaces arrData and stores the next-page link
 * in url. Scrolling to the bottom then calls APIdataLoadMore, which appends pages while url is
 * non-empty and isLoading is false. Search actions and screen views are also reported to Google
 * Analytics and Firebase Analytics.
 */
package com.talnora.liputan6.android.fragment.viewpager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.adapter.RecyclerView_AdapterJelajah;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Search;
import com.talnora.liputan6.android.fragment.BaseFragment;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.category.Category;
import com.talnora.liputan6.android.model.APINew.category.CategoryTag;
import com.talnora.liputan6.android.model.search.APISearch;
import com.talnora.liputan6.android.model.search.APISearch2;
import com.talnora.liputan6.android.model.search.Datum;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Frm_Jelajah  extends BaseFragment {
    RecyclerView rcv_search;
    RecyclerView rc_category;
    SwipeRefreshLayout swipe_container;
    RelativeLayout rl_search,rl_search_not_result;
    LinearLayout ln_no_search;
    AppCompatEditText edt_search;
    RecyclerView_Adapter_Search adapter_search;
    NestedScrollView nest_scrow;
    ProgressBar probar;
    RecyclerView_AdapterJelajah adapterJelajah;
    LinearLayoutManager mLayoutManager2;
    AppCompatImageView img_clear ;
    /**
     * Gates paging: true while a next-page request is outstanding or when no further page exists,
     * and the scroll listener requests more only while it is false.
     */
    boolean isLoading=false;
    /**
     * Search results. APIdata clears and refills it, APIdataLoadMore appends to it, and the text
     * watcher clears it when the field becomes empty.
     */
    ArrayList<Datum> arrData=new ArrayList<>();
    /**
     * Next-page link from the last paged search response. An empty string means there is nothing
     * more to load.
     */
    String url="";
    /**
     * Set once the view has been built, so the delayed work in setUserVisibleHint loads categories
     * only after initUI has found the views it touches.
     */
    boolean checkVisi = false;
    /**
     * Day, month, year, hour, minute and second joined by hyphens; used only for the
     * event_timestamp parameter of the Firebase search event.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss");
    AppCompatTextView tv_click_search;
    RelativeLayout rl_click_search;
    AppCompatTextView tv_tutup;
    private FirebaseAnalytics firebaseAnalytics;

    public Frm_Jelajah() {
    }

    /**
     * Create a new fragment instance.
     *
     * @return A new fragment instance.
     */
    public static Frm_Jelajah newInstance(int page, String title) {
        // The page and title arguments are not stored; every call returns a plain instance with no
        // arguments bundle.
        Frm_Jelajah fragmentFirstPage = new Frm_Jelajah();
        return fragmentFirstPage;
    }


    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes, so fields such as arrData, url and
        // isLoading survive.
        setRetainInstance(true);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        View rootview=inflater.inflate(R.layout.frm_jlejah, container, false);
        checkVisi = true;
        initUI(rootview);



        return rootview;
    }

    private void initUI(View rootview) {
        tv_click_search=(AppCompatTextView)rootview.findViewById(R.id.tv_click_search);
        rl_click_search=(RelativeLayout)rootview.findViewById(R.id.rl_click_search);
        tv_tutup=(AppCompatTextView)rootview.findViewById(R.id.tv_tutup);
        img_clear=(AppCompatImageView)rootview.findViewById(R.id.img_clear);
        nest_scrow=(NestedScrollView)rootview.findViewById(R.id.nest_scrow);
        probar=(ProgressBar)rootview.findViewById(R.id.probar);
        rl_search_not_result=(RelativeLayout)rootview.findViewById(R.id.rl_search_not_result);
        rcv_search=(RecyclerView)rootview.findViewById(R.id.rcv_search);
        ln_no_search=(LinearLayout)rootview.findViewById(R.id.ln_no_search);
        rl_search=(RelativeLayout)rootview.findViewById(R.id.rl_search);
        rc_category=(RecyclerView)rootview.findViewById(R.id.rc_category);
        swipe_container=(SwipeRefreshLayout)rootview.findViewById(R.id.swipe_container);
        edt_search=(AppCompatEditText)rootview.findViewById(R.id.edt_search);

        swipe_container.setColorSchemeResources(R.color.loading,R.color.loading,R.color.loading);
        // The host must be a Home activity. Its arrCategory is a list of lists, and only the
        // element at index 0 is ever shown.
        final Home home=(Home)getActivity();

        // Shows categories already held by Home right away. If there are none, the list stays
        // empty until getListCategory finishes.
        if (home.arrCategory.size()>0){
            adapterJelajah = new RecyclerView_AdapterJelajah(getActivity(),((Home)getActivity()).arrCategory.get(0));
            rc_category.setLayoutManager(new LinearLayoutManager(getActivity()));
            rc_category.setAdapter(adapterJelajah);

        }


        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // The visible panel decides what a pull-to-refresh reloads: with the no-search
                // panel shown it reloads categories, otherwise it reruns the search with the
                // current text.
                if (ln_no_search.getVisibility()==View.VISIBLE){
                    getListCategory();
                }else {
                    APIdata(edt_search.getText().toString());
                }
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field resets the screen to the category panel and drops the
                // results. url and isLoading are left as they are, but paging stays off because
                // the scroll listener requires rl_search to be visible.
                if (s.length()>0){
                    img_clear.setVisibility(View.VISIBLE);
                }else {
                    img_clear.setVisibility(View.GONE);
                    arrData.clear();
                    // adapter_search is null until the first successful search response creates
                    // it.
                    if(adapter_search!=null){
                        adapter_search.notifyDataSetChanged();
                    }
                    rl_search.setVisibility(View.GONE);
                    ln_no_search.setVisibility(View.VISIBLE);
                }
            }
        });
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener(){
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The timestamp is taken when the action fires, before the request is queued.
                String formatDate = simpleDateFormat.format(new Date());

                // Every editor action, whatever its actionId, hides the keyboard and searches.
                // Returning true consumes the action.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
                APIdata(edt_search.getText().toString());

                //send event

                Tracker t = ((AnalyticsApplication) getActivity().getApplication()).getDefaultTracker();
                // Google Analytics event with category search, action click and label
                // search::search-result.
                t
                        .send(new HitBuilders.EventBuilder()
                                .setCategory("search")
                                .setAction("click")
                                .setLabel("search::search-result")
                                .build());

                // Firebase SEARCH event carrying the raw term and the timestamp. The user id is
                // set to the profile id, or to null when QTSHelp returns no profile.
                Bundle params = new Bundle();
                params.putString("screen_name", "search");
                params.putString("search_term", edt_search.getText().toString());
                params.putString("event_timestamp", formatDate);
                firebaseAnalytics.logEvent("SEARCH", params);
                firebaseAnalytics.setUserId(QTSHelp.getUserProfile(getActivity()) != null ? String.valueOf(QTSHelp.getUserProfile(getActivity()).getId()) : null);

                // A separate open_screen event tags the search screen.
                Bundle params2 = new Bundle();
                params2.putString("screen_name", "search");
                firebaseAnalytics.logEvent("open_screen", params2);

                //end event


//track screen name
                Log.e("08/1 track","search click search::search-result");

                // The screen name is set on the tracker before the screen view is sent, so this
                // hit and later hits from the same tracker carry it.
                t.setScreenName("[search] - search result");
                t.send(new HitBuilders.ScreenViewBuilder().build());
                Log.e("09/1 track","[search] - search result");

//end track
                return true;
            }
        });
        nest_scrow.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child holds the scrolled content, so diff is the largest possible
                // scrollY. For example, content 3000 px tall in a 1800 px viewport gives diff
                // 1200, and scrollY reaching 1200 means the bottom was hit.
                View view = v.getChildAt(v.getChildCount() - 1);

                if (view != null) {
                    int diff = (view.getMeasuredHeight() - v.getMeasuredHeight());

                    // Pages load only while the results panel is showing and the user is scrolling
                    // downward at the bottom.
                    if(rl_search.getVisibility()==View.VISIBLE){
                        if (scrollY >= diff) {
                            if (scrollY > oldScrollY) { //check for scroll down
                                // mLayoutManager2 is created in the same response handlers that
                                // make rl_search visible, so it exists by the time this runs.
                                int visibleItemCount = mLayoutManager2.getChildCount();

                                int totalItemCount = mLayoutManager2.getItemCount();


                                // Fires when the last adapter item is laid out. For example, 20
                                // children starting at position 0 with 20 items in total gives 20
                                // >= 20.
                                if(visibleItemCount + mLayoutManager2.findFirstVisibleItemPosition() >= totalItemCount) {
                                    // A non-empty url and no request in flight start the next
                                    // page, and the progress bar shows until the response arrives.
                                    if(!url.equals("")){
                                        if (!isLoading){
                                            if(url.length()>0){
                                                APIdataLoadMore();
                                                probar.setVisibility(View.VISIBLE);
                                            }else {
                                                isLoading=true;
                                                probar.setVisibility(View.GONE);
                                            }

                                        }
                                    }
                                }


                            }
                        }
                    }
                }
            }
        });

        img_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text triggers afterTextChanged, which clears the results and shows
                // the category panel again.
                img_clear.setVisibility(View.GONE);
                edt_search.requestFocus();
                edt_search.setText("");
            }
        });

        rl_click_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Hides the tap-to-search overlay, focuses the field and forces the soft keyboard
               // open. tv_click_search below does the same.
               rl_click_search.setVisibility(View.GONE);
                edt_search.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });
        tv_click_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_click_search.setVisibility(View.GONE);
                edt_search.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        });

        tv_tutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the overlay and empties the field, which resets the panels through the
                // text watcher, then hides the keyboard.
                rl_click_search.setVisibility(View.VISIBLE);
                edt_search.setText("");
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
            }
        });

    }


    private void APIdata(final String search){
    // The refresh spinner starts here and is stopped in each branch below, including the
    // empty-term case.
    swipe_container.setRefreshing(true);
        if (search.length()>0){

            // Sends the term wrapped in double quotes to api/search with a Bearer token from
            // QTSHelp.getToken.
            APIUtils.getAPIService3().DataListSearch("api/search", "Bearer "+QTSHelp.getToken(getActivity()),"\""+search+"\"").enqueue(new Callback<APISearch>() {
                @Override public void onResponse(Call<APISearch> call, Response<APISearch> response) {
                    // A successful response switches to the results panel, scrolls to the top,
                    // replaces arrData, and builds a new adapter and layout manager each time.
                    if (response.isSuccessful()){
                        rl_search.setVisibility(View.VISIBLE);
                        ln_no_search.setVisibility(View.GONE);
                        nest_scrow.smoothScrollTo(0,0);
                        swipe_container.setRefreshing(false);
                        rl_search.setVisibility(View.VISIBLE);

                        arrData.clear();
                        arrData.addAll(response.body().getData());
                        adapter_search=new RecyclerView_Adapter_Search(getActivity(),arrData);
                        mLayoutManager2 = new LinearLayoutManager(getActivity());
                        rcv_search.setLayoutManager(mLayoutManager2);
                        rcv_search.setAdapter(adapter_search);


                        // A null next link marks the last page: isLoading becomes true and url
                        // empty, which keeps APIdataLoadMore from running.
                        if (response.body().getMeta().getPagination().getLinks().getNext()!=null) {
                            url = response.body().getMeta().getPagination().getLinks().getNext();

                            isLoading = false;
                        }else {
                            isLoading = true;
                            url="";
                        }

                        Log.e("url load more",url);
                        // An empty result list shows the not-found view inside the results panel.
                        if (arrData.size()>0){
                            rl_search_not_result.setVisibility(View.GONE);
                        }else {
                            rl_search_not_result.setVisibility(View.VISIBLE);
                        }


                    }else {
                        // An unsuccessful HTTP status only stops the spinner, so the previous
                        // panel and data stay on screen.
                        Log.e("reponse data","error");
                        swipe_container.setRefreshing(false);
                    }

                }

                // Retrofit reports network and body-conversion errors here. The same request is
                // then repeated, this time parsed into APISearch2.
                @Override public void onFailure(Call<APISearch> call, Throwable t) {

                    // retry with the alternative response model
                    APIUtils.getAPIService3().DataListSearch2("api/search", "Bearer "+QTSHelp.getToken(getActivity()),"\""+search+"\"").enqueue(new Callback<APISearch2>() {
                     @Override public void onResponse(Call<APISearch2> call, Response<APISearch2> response) {
                         if (response.isSuccessful()){
                             rl_search.setVisibility(View.VISIBLE);
                             swipe_container.setRefreshing(false);
                             arrData.clear();
                             arrData.addAll(response.body().getData());
                             adapter_search=new RecyclerView_Adapter_Search(getActivity(),arrData);
                             mLayoutManager2 = new LinearLayoutManager(getActivity());
                             rcv_search.setLayoutManager(mLayoutManager2);
                             rcv_search.setAdapter(adapter_search);

                                 // Results from the APISearch2 model are never paged, because url
                                 // is left empty.
                                 url="";

                             if (arrData.size()>0){
                                 rl_search_not_result.setVisibility(View.GONE);
                             }else {
                                 rl_search_not_result.setVisibility(View.VISIBLE);
                             }


                         }else {
                             Log.e("reponse data","error");
                             swipe_container.setRefreshing(false);


                         }
                     }

                     // If the retry also fails, only the spinner is stopped.
                     @Override public void onFailure(Call<APISearch2> call, Throwable t) {
                         swipe_container.setRefreshing(false);

                     }
                 });


                    // Logged right after the retry is queued, before the retry's callback runs.
                    Log.e("onFailure",t.getMessage());

                }
            });
        }else {
            // An empty term sends no request.
            swipe_container.setRefreshing(false);

        }


    }
    /**
     * Loads the stored next-page link through getAPIService rather than getAPIService3, passing
     * the full url.
     */
    private void APIdataLoadMore(){
        if(!url.equals("")){
            // Marked loading before the request is queued, so scroll events arriving meanwhile do
            // not queue duplicate requests.
            isLoading=true;

            APIUtils.getAPIService().DataListSearchLoadMore(url, "Bearer "+QTSHelp.getToken(getActivity())).enqueue(new Callback<APISearch>() {
                @Override public void onResponse(Call<APISearch> call, Response<APISearch> response) {
                    if (response.isSuccessful()){
                        isLoading=true;
                        probar.setVisibility(View.GONE);
                        // The item count is read before appending, so the inserted range starts
                        // after the existing rows. For example, with 10 rows and a 10-item page,
                        // rows 10 to 19 are announced and the count becomes 20.
                        int lastFetched = adapter_search.getItemCount();
                        arrData.addAll(response.body().getData());
                        adapter_search.notifyItemRangeInserted(lastFetched,response.body().getData().size());



                        if (response.body().getMeta().getPagination().getLinks().getNext()!=null) {
                            url = response.body().getMeta().getPagination().getLinks().getNext();
                            isLoading = false;
                        }else {
                            isLoading = true;
                            url="";
                        }


                    }else {
                        // After an unsuccessful status isLoading stays true, so no further pages
                        // are requested until a new search resets it.
                        isLoading=true;
                        probar.setVisibility(View.GONE);
                        Log.e("reponse data","error");
                    }

                }

                @Override public void onFailure(Call<APISearch> call, Throwable t) {
                    // After a failure isLoading goes back to false, so the next scroll to the
                    // bottom retries the same url.
                    isLoading=false;
                    probar.setVisibility(View.GONE);

                }
            });
        }else {
            isLoading=true;
            probar.setVisibility(View.GONE);
            Log.e("reponse data","error");
        }


    }


    public void getListCategory(){

        // Analytics errors are printed and ignored so that the category request below still runs.
        // Custom dimension 11 gets Lite or Standard depending on QTSConstrains.checkMode.
        try {
            AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();

            Tracker mTracker = application.getDefaultTracker();
            mTracker.setScreenName("[Section] - Home - Jelajah");
            if (QTSConstrains.checkMode){
                mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(11,"Lite").build());
                Log.e("track","[Section] - Home - Jelajah");

            }else {
                mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(11,"Standard").build());
                Log.e("track","[Section] - Home - Jelajah");



            }
        }catch (Exception e){
            e.printStackTrace();
        }
        swipe_container.setRefreshing(true);
        final Home home=(Home)getActivity();
        // Home's shared list is emptied before the request and is refilled only by a successfully
        // parsed response.
        home.arrCategory.clear();

        // The category request uses QTSHelp.getTokenC, unlike the search requests.
        APIUtils.getAPIService3().getCategory("api/categories", "Bearer "+QTSHelp.getTokenC(getActivity())).enqueue(new Callback<JsonObject>() {

            @Override public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {

                        // The Gson body is converted to a string and parsed again with org.json.
                        String strResp = String.valueOf(response.body());
                        JSONObject jsonObj = new JSONObject(strResp);
                        JSONArray jsonArray = jsonObj.getJSONArray("data");
                        JSONArray array_obj;

                        List<Category>arrDataTrending=new ArrayList<>();
                        List<Category>arrData=new ArrayList<>();


                        // Each element of data is itself an array, and only its first object is
                        // read as the category.
                        for(int i=0; i<=jsonArray.length()-1; i++){
                            array_obj = jsonArray.getJSONArray(i);
                            JSONObject json_objectdetail = array_obj.getJSONObject(0);
                            CategoryTag categoryTag=null;
                            // category_tag is optional. When it is present, tag_id and tag_name
                            // are required, and a missing one throws JSONException, which abandons
                            // the whole parse.
                            JSONObject validcat=json_objectdetail.optJSONObject("category_tag");
                            if (validcat!=null){
                                JSONObject categoryTagJSONObject = json_objectdetail.getJSONObject("category_tag");
                                Integer category_tag_id=categoryTagJSONObject.getInt("tag_id");
                                String category_tag_name=categoryTagJSONObject.getString("tag_name");
                                categoryTag=new CategoryTag(category_tag_id,category_tag_name);
                            }
                            List<Category> arrDT = new ArrayList<>();
                            // The opt getters fill absent fields with defaults: 0 for ints, an
                            // empty string for strings, and null for the Object fields.
                            Integer category_id = json_objectdetail.optInt("category_id");
                            String category_name = json_objectdetail.optString("category_name");
                            String category_embed = json_objectdetail.optString("category_embed");
                            Object category_header = json_objectdetail.opt("category_header");
                            Integer category_like = json_objectdetail.optInt("category_like");
                            Integer category_trending = json_objectdetail.optInt("category_trending");
                            Object category_bg_image_top_high = json_objectdetail.opt("category_bg_image_top");
                            Object category_image = json_objectdetail.opt("category_image");
                            Object category_user_liked = json_objectdetail.opt("category_user_liked");
                            Object category_description = json_objectdetail.opt("category_description");



                            arrDT.add(new Category(category_id,category_name,category_embed, category_header, category_like,category_trending, category_bg_image_top_high, category_image,category_user_liked ,categoryTag, category_description));

                            // arrDT holds exactly the one category added just above.
                            if(arrDT.size()>0){
                                // Only category_trending equal to 1 counts as trending. Any other
                                // value, including the default 0, goes to the regular list.
                                if (arrDT.get(0).getCategoryTrending()==1){
                                    arrDataTrending.add(arrDT.get(0));
                                }else {
                                    if(arrDT.size()>0){
                                        arrData.add(arrDT.get(0));
                                    }

                                }

                            }

                        }
                        // trending categories first, the rest after them
                        for (int k=0;k<=arrData.size()-1;k++){
                            // Each group keeps its server order. For example, trending [A] and
                            // regular [B, C] become [A, B, C].
                            arrDataTrending.add(arrData.get(k));
                        }
                        // The merged list becomes element 0 of arrCategory, the only element the
                        // adapters read, and is also saved through QTSHelp.setListCategory.
                        home.arrCategory.add(arrDataTrending);
                        QTSHelp.setListCategory(getActivity(),arrDataTrending);
                    } catch (JSONException e) {
                        // On a parse error nothing is added, so the block below is skipped and the
                        // refreshing state is not cleared there.
                        e.printStackTrace();
                    }
                }

                // This runs for unsuccessful statuses as well. It rebuilds the category adapter
                // and stops the spinner only when Home's list has an entry.
                if (home.arrCategory.size()>0){
                    adapterJelajah = new RecyclerView_AdapterJelajah(getActivity(),home.arrCategory.get(0));
                    rc_category.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rc_category.setAdapter(adapterJelajah);
                    swipe_container.setRefreshing(false);
                }

            }

            @Override public void onFailure(Call<JsonObject> call, Throwable t) {

                // Failure rebuilds from whatever Home currently holds, in the same way as after a
                // response.
                if (home.arrCategory.size()>0){
                    adapterJelajah = new RecyclerView_AdapterJelajah(getActivity(),home.arrCategory.get(0));
                    rc_category.setLayoutManager(new LinearLayoutManager(getActivity()));
                    rc_category.setAdapter(adapterJelajah);
                    swipe_container.setRefreshing(false);
                }
            }
        });

    }


    /**
     * Reloads categories each time the fragment is shown. The 200 ms delay runs on a Handler bound
     * to the calling thread's looper.
     */
    @Override public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // checkVisi is read when the runnable fires, so a hint that arrives before
                // onCreateView loads nothing.
                if (checkVisi && isVisibleToUser){
                    getListCategory();
                }

            }
        }, 200);
    }
}
