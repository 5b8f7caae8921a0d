/*
 * A search screen fragment. It persists up to three recent queries as JSON in shared preferences
 * and runs a search when the editor action fires or setDataSearch is called. Results land in
 * arrData and show through Adapter_Search. Scrolling to the bottom fetches further pages, with the
 * url and isLoading fields shared between the first request, the load-more request and the scroll
 * listener. Trending tags are requested once when the view is built. Tapping a result copies it
 * into the getlist Datum model and opens either ReadPage or Stories, with analytics events sent at
 * each step.
 */
package com.talnora.liputan6.android.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.Adapter_Search;
import com.talnora.liputan6.android.adapter.RecyclerView_AdapterJelajahTrending2;
import com.talnora.liputan6.android.adapter.RecyclerView_AdapterSearchLocation;
import com.talnora.liputan6.android.fragment.BaseFragment;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.ClickItemSearch;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.profile.Photo;
import com.talnora.liputan6.android.model.APINew.profile.Type;
import com.talnora.liputan6.android.model.search.APISearch;
import com.talnora.liputan6.android.model.search.APISearch2;
import com.talnora.liputan6.android.model.search.Datum;
import com.talnora.liputan6.android.model.trendingModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activities.Home;

/**
 * Passes itself as the click target to both the result adapter and the recent-search adapter;
 * ClickSearch receives an index into arrData.
 */
public class Search extends BaseFragment implements ClickItemSearch {
    EditText edt_search;
    TextView tv_batal, tv_result, tv_clear_list,tv_ganti;
    RecyclerView rcv_search,rcv_terpopuler,rcv_search_location;
    ImageView img_clear_search;
    LinearLayout ln_search_data,ln_location,ln_no_search;
    Adapter_Search adapter_search;
    NestedScrollView nsc;
    LinearLayoutManager linearLayoutManager;
    ProgressBar probar;
    /**
     * Link to the next result page as returned by the API; an empty string means there is no
     * further page, and both the scroll listener and APIdataLoadMore refuse to load in that case.
     */
    String url = "";
    RelativeLayout rl_search_no_result,ln_loading;
    /**
     * Backing list shared with adapter_search: a first-page response replaces its contents, a
     * load-more response appends to it, and ClickSearch reads it by adapter position.
     */
    ArrayList<Datum> arrData = new ArrayList<>();
    /**
     * In-memory copy of the recent queries; setDataSearchLocation rebuilds it from preferences,
     * and APIdata edits it before saving it back.
     */
    ArrayList<String> locationSearch = new ArrayList<>();
    /**
     * False only when a next page exists and no page request is running; true blocks the scroll
     * listener from starting another load-more.
     */
    boolean isLoading = false;
    /**
     * Set when a search starts from the editor action and cleared by a delayed runnable, so
     * repeated editor events in quick succession start only one search.
     */
    boolean checkLoad = false;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Reused list of per-result bundles for the view_search_results event; it is cleared before
     * each first-page response is logged.
     */
    ArrayList items;
    /**
     * Formats the current time as day, month, year, hour, minute and second joined by hyphens, for
     * the event_timestamp parameter of the SEARCH event.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss");

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retains this fragment instance across activity re-creation on configuration change, so
        // fields such as arrData, url and locationSearch survive it.
        setRetainInstance(true);
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        View view = inflater.inflate(R.layout.act_search,container,false);
        AnalyticsApplication application = new AnalyticsApplication();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Starts from an empty list because initUI reloads the recent queries from preferences
        // through setDataSearchLocation.
        locationSearch.clear();
        initUI(view);

        //analytics
        items  = new ArrayList();
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        Tracker mTracker = application.getDefaultTracker();
        mTracker.setScreenName("" + "[search] - search");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        Log.e("09/1 track","[search] - search");

        // toggleSoftInput flips the keyboard state, so here it opens the keyboard when it is
        // hidden, letting the user type straight away.
        edt_search.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
        return view;
    }

    /**
     * Serializes the list to JSON and stores it under data_search. An empty list is stored as an
     * empty JSON array, which getArrayList reads back as an empty list, so the recent section is
     * hidden.
     */
    private void saveArrayList(ArrayList<String> list){
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("appSearchPrefs", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString("data_search", json);
        // apply updates the in-memory preferences at once and writes to disk later, so a
        // getArrayList call right after this already sees the new list.
        editor.apply();
    }

    /**
     * Returns null when nothing has been saved yet, and callers check for that. The TypeToken
     * supplies the generic element type that Gson cannot recover from ArrayList alone.
     */
    private ArrayList<String> getArrayList() {
        SharedPreferences prefs = getActivity().getSharedPreferences("appSearchPrefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("data_search", null);
        java.lang.reflect.Type type = new TypeToken<ArrayList<String>>() {}.getType();
        return gson.fromJson(json, type);
    }

    /**
     * Looks up all views, attaches the listeners, then shows the loading overlay and idle panel.
     * The overlay is hidden again when the trending request finishes or fails.
     */
    private void initUI(View view){
        nsc = (NestedScrollView) view.findViewById(R.id.nsc);
        ln_loading = (RelativeLayout) view.findViewById(R.id.ln_loading);
        rl_search_no_result = view.findViewById(R.id.rl_search_no_result);
        rcv_search = view.findViewById(R.id.rcv_search);
        rcv_search_location = view.findViewById(R.id.rcv_search_location);
        rcv_terpopuler = view.findViewById(R.id.rcv_terpopuler);
        probar = view.findViewById(R.id.probar);
        edt_search = view.findViewById(R.id.edt_search);
        img_clear_search = view.findViewById(R.id.img_clear_search);
        tv_batal = view.findViewById(R.id.tv_batal);
        tv_result = view.findViewById(R.id.tv_result);
        tv_clear_list = view.findViewById(R.id.tv_clear_list);
        ln_search_data= view.findViewById(R.id.ln_search_data);
        ln_no_search= view.findViewById(R.id.ln_no_search);
        ln_location= view.findViewById(R.id.ln_location);
        tv_ganti= view.findViewById(R.id.tv_ganti);
        rcv_terpopuler.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv_search_location.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Refocuses the search box and toggles the keyboard; because this is a toggle, a tap while
        // the keyboard is already open closes it.
        tv_ganti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_search.requestFocus();
                InputMethodManager inputMethodManager =
                        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
            }
        });
        img_clear_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edt_search.setText("");
            }
        });
        tv_clear_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving an empty list and reloading empties locationSearch and hides the recent
                // section.
                ArrayList<String> q = new ArrayList();
                saveArrayList(q);
                setDataSearchLocation();
            }
        });

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Typing only shows the clear button. Clearing the text returns to the idle panel
                // and hides both the results and the no-result view, without starting a request.
                if(editable.length() > 0){
                    img_clear_search.setVisibility(View.VISIBLE);
                }
                else {
                    img_clear_search.setVisibility(View.GONE);
                    ln_no_search.setVisibility(View.VISIBLE);
                    rl_search_no_result.setVisibility(View.GONE);
                    ln_search_data.setVisibility(View.GONE);
                }
            }
        });

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // The listener does not look at actionId, so any editor action or key event
                // delivered here starts a search when no search was started in the last 500 ms.
                if(!checkLoad){
                    checkLoad = true;
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
                    ln_loading.setVisibility(View.VISIBLE);
                    APIdata(edt_search.getText().toString());

                    // Requires the application object to be an AnalyticsApplication, or the cast
                    // throws.
                    AnalyticsApplication application1 = (AnalyticsApplication) getActivity().getApplication();
                    Tracker mTracker1 = application1.getDefaultTracker();
                    mTracker1.send(new HitBuilders.EventBuilder()
                            .setCategory("search")
                            .setAction("click")
                            .setLabel("search::search-result")
                            .build());
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,"search" );
                    firebaseAnalytics.logEvent("open_screen", bundle);

                    Log.e("08/1 track", "search" + " click " + "search::search-result");
                    mTracker1.setScreenName("" +"[search] - search result");
                    mTracker1.send(new HitBuilders.ScreenViewBuilder().build());
                    Log.e("09/1 track","[search] - search result");

                    // guard against a second search being fired within 500 ms
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkLoad = false;
                        }
                    }, 500);
                }


                // Returning false leaves the event unconsumed, so the editor's default handling
                // for the action still runs.
                return false;
            }
        });

        // Cancel hides the keyboard, records the cancel event and asks the host to close search;
        // the cast requires the host activity to be Home.
        tv_batal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
                AnalyticsApplication application1 = (AnalyticsApplication) getActivity().getApplication();
                Tracker mTracker1 = application1.getDefaultTracker();
                mTracker1.send(new HitBuilders.EventBuilder()
                        .setCategory("search")
                        .setAction("click")
                        .setLabel("search::cancel")
                        .build());
                Log.e("08/1 track", "search" + " click " + "search::cancel");
                ((Home)getActivity()).hideSearch();
            }
        });

        nsc.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener()
        {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Paging only applies while the result list is shown, so scrolling the idle panel
                // never triggers a load.
                if(ln_search_data.getVisibility() == View.VISIBLE){
                    Log.e("search ","1");
                    View lastChild = v.getChildAt(v.getChildCount() - 1);
                    if (lastChild != null) {
                        Log.e("search ","2");
                        // Bottom reached when scrollY covers the content height minus the
                        // viewport, and only while scrolling down. For example, with content 3000
                        // px tall in a 1000 px view, any downward scroll reaching 2000 px counts.
                        if (scrollY >= (lastChild.getMeasuredHeight() - v.getMeasuredHeight())
                                && scrollY > oldScrollY) {
                            // Despite the names, getChildCount is the number of attached item
                            // views and getItemCount is the adapter's total. With 5 attached views
                            // starting at position 15 and 20 items, 5 + 15 >= 20 passes. This
                            // layout manager is the one APIdata sets on rcv_search.
                            int totalItemCount = linearLayoutManager.getChildCount();
                            int currentScrollCount = linearLayoutManager.getItemCount();
                            int currentScrolledItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                            Log.e("search ","3 - " + url +"\n" + totalItemCount + "\n" + currentScrolledItemPosition+ "\n" + currentScrollCount);
                            if ((totalItemCount + currentScrolledItemPosition) >= currentScrollCount&&!url.equals("")){
                                // Shows the footer progress bar and marks loading before the
                                // request is enqueued, so further scroll events during the request
                                // fall through to the else branch.
                                if(!isLoading&&url.length()>0){
                                    probar.setVisibility(View.VISIBLE);
                                    isLoading = true;
                                    APIdataLoadMore();
                                }
                                else {
                                    probar.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }

            }
        });
        // Initial state: the overlay covers the screen until the trending call returns, and the
        // idle panel with recent and trending lists is shown.
        ln_loading.setVisibility(View.VISIBLE);
        ln_no_search.setVisibility(View.VISIBLE);
        setDataSearchLocation();
        callAPITrending();
    }

    /**
     * Reloads the recent queries from preferences on each call and shows the section only when the
     * list has at least one entry. A new adapter is set even when the list is empty.
     */
    public void setDataSearchLocation(){
        locationSearch.clear();
        if(getArrayList() != null){
            if(getArrayList().size() > 0){
                locationSearch.addAll(getArrayList());
                ln_location.setVisibility(View.VISIBLE);
            }else
                ln_location.setVisibility(View.GONE);
        }else
            ln_location.setVisibility(View.GONE);

        RecyclerView_AdapterSearchLocation r = new RecyclerView_AdapterSearchLocation(getActivity(),locationSearch,this);
        rcv_search_location.setAdapter(r);

    }
    /**
     * Runs a search for the given text as if it had been typed: fills the box, shows the overlay
     * and calls APIdata. Unlike the editor action it neither checks checkLoad nor sends the click
     * events.
     */
    public void setDataSearch(String abc) {
        try {
            // Any exception while hiding the keyboard is printed and the search still goes ahead.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        edt_search.setText(abc);
        ln_loading.setVisibility(View.VISIBLE);
        APIdata(edt_search.getText().toString());
    }

    /**
     * Sends the trending impression event, then requests trending tags with the stored bearer
     * token. On any response the overlay is hidden; only a successful, parsable body fills
     * rcv_terpopuler.
     */
    private void callAPITrending() {
        try{
            AnalyticsApplication application = (AnalyticsApplication) getActivity().getApplication();
            Tracker mTracker = application.getDefaultTracker();

            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory("Topik Trending")
                    .setAction("impression")
                    .setLabel("topiktrending::kategori")
                    .build());

        }catch (Exception e){
            e.printStackTrace();
        }
        Log.e("track","Topik Trending - impression - topiktrending::kategori");
        Call<JsonObject> api = APIUtils.getAPIService3().getTrending("api/tags/?trending=1", "Bearer " + QTSHelp.getToken(getActivity()));

        api.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                ln_loading.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        List<trendingModel> myList = new ArrayList<>();
                        // The Gson JsonObject is turned back into JSON text and reparsed with
                        // org.json so its opt accessors can be used.
                        JSONObject mainJson = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArray = mainJson.optJSONArray("data");
                        // The "data" field is an array of arrays. Tags are flattened in order, and
                        // the loop stops once the running count reaches 3 after a whole inner
                        // group. Groups of 2 give 2 then 4, so reading stops after the second group.
                        // A missing or malformed array throws into the catch below, and no adapter
                        // is set.
                        for (int i = 0; i <= jsonArray.length() - 1; i++) {
                            JSONArray array = jsonArray.optJSONArray(i);
                            for (int j = 0; j <= array.length() - 1; j++) {
                                JSONObject item = array.optJSONObject(j);
                                // org.json opt accessors give 0 for a missing number and an empty
                                // string for a missing name, so incomplete tags still produce a
                                // row.
                                myList.add(new trendingModel(item.optInt("tag_id"), item.optString("tag_name"), item.optInt("tag_like"), item.optInt("tag_trending"), ""));
                                Log.e("tag_id", item.optInt("tag_id") + "---");
                            }
                            if (myList.size() >= 3) {
                                break;
                            }
                        }
                        RecyclerView_AdapterJelajahTrending2 r = new RecyclerView_AdapterJelajahTrending2(getActivity(), myList);
                        rcv_terpopuler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rcv_terpopuler.setAdapter(r);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                ln_loading.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Updates the recent list, refreshes that section, then requests the first result page. On a
     * transport failure, the same query is retried with the APISearch2 model.
     */
    private void APIdata(String search) {
        // remember the query in the recent searches list (at most 3 entries)
        if(locationSearch!=null){
            boolean isExist = false;
            for(int i = 0; i<= locationSearch.size()-1; i++){
                // The comparison ignores case, so "Jakarta" after "jakarta" is treated as already
                // present. The stored entry keeps its original spelling and position, and nothing
                // is saved.
                if(locationSearch.get(i).toLowerCase().equals(search.toLowerCase())){
                    isExist = true;
                    break;
                }
            }
            if(!isExist){
                locationSearch.add(search);
                // Drops the oldest entry: with [a, b, c] stored, searching d leaves [b, c, d].
                if(locationSearch.size() > 3){
                    locationSearch.remove(0);
                }
                saveArrayList(locationSearch);
            }
        }

        setDataSearchLocation();

        // The query is sent wrapped in double quotes, so abc is sent as "abc" including the quote
        // characters.
        Call<APISearch> api2 = APIUtils.getAPIService3().DataListSearch("api/search", "Bearer " + QTSHelp.getToken(getActivity()), "\""+search+"\"");
        api2.enqueue(new Callback<APISearch>() {
            @Override
            public void onResponse(Call<APISearch> call, Response<APISearch> response) {
                // The result panel is shown and the overlay hidden before the status check, so an
                // error response ends with the overlay gone and the no-result view shown.
                ln_search_data.setVisibility(View.VISIBLE);
                ln_no_search.setVisibility(View.GONE);
                ln_loading.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    arrData.clear();
                    arrData.addAll(response.body().getData());
                    // A new adapter is built for every first page; load-more later calls
                    // notifyDataSetChanged on this instance.
                    adapter_search = new Adapter_Search(arrData, getActivity(), Search.this);
                    rcv_search.setLayoutManager(linearLayoutManager);
                    rcv_search.setAdapter(adapter_search);
                    String time = simpleDateFormat.format(new Date());
                    Bundle bundle = new Bundle();
                    bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME,"search" );
                    bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM,edt_search.getText().toString());
                    bundle.putString("event_timestamp",time);
                    firebaseAnalytics.logEvent("SEARCH", bundle);

                    items.clear();
                    // Each result becomes one item bundle with a 1-based INDEX. For example, the
                    // third result is sent with index 3.
                    for (int i = 0; i <= arrData.size()-1; i++){
                        Bundle bundle1 = new Bundle();
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_ID, arrData.get(i).getTitle());
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_NAME, arrData.get(i).getTitle());
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_VARIANT, arrData.get(i).getType().getTypeName().toLowerCase());
                        bundle1.putString(FirebaseAnalytics.Param.ITEM_BRAND,arrData.get(i).getPublisher().getPublisherName());
                        bundle1.putLong(FirebaseAnalytics.Param.INDEX,i+1);
                        items.add(bundle1);
                    }

                    Bundle bundle2 = new Bundle();
                    bundle2.putParcelableArrayList("items",items);
                    bundle2.putString("item_list","search result");
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, bundle2);
                    // A next link re-enables paging; without one, url is emptied and isLoading
                    // stays true, so the scroll listener never loads more for this query.
                    if (response.body().getMeta().getPagination().getLinks().getNext() != null){
                        url = response.body().getMeta().getPagination().getLinks().getNext();
                        isLoading = false;
                    }else{
                        url = "";
                        isLoading = true;
                    }
                    if (arrData.size() > 0) {
                        // The count shown is the server's pagination total, not the number of rows
                        // loaded so far.
                        tv_result.setText(response.body().getMeta().getPagination().getTotal()+" hasil pencarian");
                        rl_search_no_result.setVisibility(View.GONE);
                        ln_search_data.setVisibility(View.VISIBLE);
                        ln_no_search.setVisibility(View.GONE);
                    }else{
                        tv_result.setText("0 hasil pencarian");
                        rl_search_no_result.setVisibility(View.VISIBLE);
                        ln_search_data.setVisibility(View.GONE);
                        ln_no_search.setVisibility(View.GONE);
                    }
                }
                else{
                    ln_search_data.setVisibility(View.GONE);
                    ln_no_search.setVisibility(View.GONE);
                    rl_search_no_result.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<APISearch> call, Throwable t) {
                // fall back to the alternative response model
                Call<APISearch2> api2 = APIUtils.getAPIService3().DataListSearch2("api/search", "Bearer " + QTSHelp.getToken(getActivity()), "\""+search+"\"");
                // This model is read without pagination: url is cleared below so load-more stays
                // off, and the count shown is the size of the rows received.
                api2.enqueue(new Callback<APISearch2>() {
                    @Override
                    public void onResponse(Call<APISearch2> call, Response<APISearch2> response) {
                        ln_loading.setVisibility(View.GONE);
                        ln_search_data.setVisibility(View.VISIBLE);
                        ln_no_search.setVisibility(View.GONE);
                        ln_loading.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            arrData.clear();
                            arrData.addAll(response.body().getData());
                            adapter_search = new Adapter_Search(arrData, getActivity(), Search.this);
                            rcv_search.setLayoutManager(linearLayoutManager);
                            rcv_search.setAdapter(adapter_search);
                            url = "";
                            if (arrData.size() > 0) {
                                tv_result.setText(arrData.size()+" hasil pencarian");
                                rl_search_no_result.setVisibility(View.GONE);
                                ln_search_data.setVisibility(View.VISIBLE);
                                ln_no_search.setVisibility(View.GONE);
                            }else{
                                tv_result.setText("0 hasil pencarian");
                                rl_search_no_result.setVisibility(View.VISIBLE);
                                ln_search_data.setVisibility(View.GONE);
                                ln_no_search.setVisibility(View.GONE);
                            }
                        }
                        else{
                            ln_search_data.setVisibility(View.GONE);
                            ln_no_search.setVisibility(View.GONE);
                            rl_search_no_result.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<APISearch2> call, Throwable t) {
                        ln_loading.setVisibility(View.GONE);
                        ln_search_data.setVisibility(View.GONE);
                        ln_no_search.setVisibility(View.GONE);
                        rl_search_no_result.setVisibility(View.VISIBLE);
                    }
                });
                // Logs the first failure after the retry has already been enqueued.
                Log.e("onFailure", t.getMessage());
            }
        });
    }

    /**
     * Fetches the stored next-page link through getAPIService and appends the rows to arrData. A
     * success sets url and isLoading from the new next link. An error response leaves isLoading
     * true, so paging stops for this query. A transport failure resets isLoading to false, so the
     * next bottom scroll retries the same url.
     */
    private void APIdataLoadMore() {
        if(!url.equals("")){
            isLoading = true;
            Call<APISearch> api2 = APIUtils.getAPIService().DataListSearchLoadMore(url, "Bearer " + QTSHelp.getToken(getActivity()));
            api2.enqueue(new Callback<APISearch>() {
                @Override
                public void onResponse(Call<APISearch> call, Response<APISearch> response) {
                    if (response.isSuccessful()) {
                        isLoading = true;
                        probar.setVisibility(View.GONE);
                        arrData.addAll(response.body().getData());
                        adapter_search.notifyDataSetChanged();
                        if (response.body().getMeta().getPagination().getLinks().getNext() != null){
                            url = response.body().getMeta().getPagination().getLinks().getNext();
                            isLoading = false;
                        }else{
                            url = "";
                            isLoading = true;
                        }
                    }
                    else{
                        isLoading = true;
                        probar.setVisibility(View.GONE);
                        Log.e("reponse data","error");
                    }
                }

                @Override
                public void onFailure(Call<APISearch> call, Throwable t) {
                    isLoading = false;
                    probar.setVisibility(View.GONE);
                }
            });
        }
        else{
            // Without a next link, paging is blocked and the progress bar is hidden.
            isLoading = true;
            probar.setVisibility(View.GONE);
            Log.e("reponse data","error");
        }
    }

    @Override
    public void ClickSearch(int pos) {
        com.talnora.liputan6.android.model.APINew.getlist.Datum data = new com.talnora.liputan6.android.model.APINew.getlist.Datum();
        data.setId(arrData.get(pos).getId());

        List<Photo> photo = new ArrayList<>();
        for(int j =0;j<=arrData.get(pos).getPhotos().size()-1;j++){
            Photo p = new Photo();
            p.setPhotoUrl(arrData.get(pos).getPhotos().get(j).getPhotoUrl());
            p.setPhotoRatio(arrData.get(pos).getPhotos().get(j).getPhotoRatio());
            p.setPhotoId(arrData.get(pos).getPhotos().get(j).getPhotoId());
            photo.add(p);
        }
        data.setPhotos(photo);
        Type t = new Type();
        t.setTypeName(arrData.get(pos).getType().getTypeName());
        t.setTypeId(arrData.get(pos).getType().getTypeId());
        data.setType(t);
        data.setComments(arrData.get(pos).getComments());
        data.setPages(arrData.get(pos).getPages());
        data.setUserLiked(arrData.get(pos).getUserLiked());
        // The cast needs the search item's trending value to be a Boolean or null; any other type
        // throws ClassCastException here.
        data.setTrending((Boolean) arrData.get(pos).getTrending());
        data.setBreaking(arrData.get(pos).getBreaking());
        data.setHeadline(arrData.get(pos).getHeadline());
        data.setView(arrData.get(pos).getView());
        data.setLike(arrData.get(pos).getLike());
        data.setTitle(arrData.get(pos).getTitle());
        data.setPublisher(arrData.get(pos).getPublisher());
        data.setPublishedAt(arrData.get(pos).getPublishedAt());
        // These three fields are set to 1 for every item opened from search.
        data.setShow_horizontol(1);
        data.setHeight(1);
        data.setWwidth(1);

        // The match is case-sensitive. Only a type named exactly Stories opens the Stories screen,
        // which gets just the id; every other type passes the whole copied object to ReadPage.
        if(!data.getType().getTypeName().equals("Stories")){
            Intent i = new Intent(getActivity(), ReadPage.class);
            i.putExtra("data",data);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
        }
        else{
            Intent i = new Intent(getActivity(), Stories.class);
            i.putExtra("id_stories", data.getId());
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
        }

        Log.d("item::article::click:", "here::rcv_search");
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, data.getTitle());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, data.getTitle());
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, data.getType().getTypeName().toLowerCase());
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, data.getPublisher().getPublisherName());
        bundle.putLong(FirebaseAnalytics.Param.INDEX,pos+1);
        Bundle bundle2 = new Bundle();
        bundle2.putBundle("items",bundle);
        bundle2.putString("item_list","search result ");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);
    }
}
