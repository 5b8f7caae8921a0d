/*
 * Loads the home feed from the fixed endpoint "mvk-app-home" and publishes it through listDataMvr,
 * parsing items into DataMaverick objects in the same way as the explore view model. It reuses one
 * standardList, which is cleared and refilled for each page that has items, and sends a single
 * screen_view_mvk analytics event for the first item. After each page with items, the response's
 * metapaging values are written back into objectMap for the next call. Error responses with a JSON
 * body show that body's message to the user.
 */
package com.talnora.liputan6.android.viewModel;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.helper.APIService;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrmHomeVM extends ViewModel {
    public MutableLiveData<List<DataMaverick>> listDataMvr;
    /**
     * The constructor leaves this null, and the response handler writes into it, so it must be
     * assigned before a page with items is parsed.
     */
    public Map<String, Object> objectMap;
    APIService api;
    /**
     * The same list object is handed to listDataMvr every time, so observers holding an earlier
     * value see its contents change when the next page is parsed.
     */
    List<DataMaverick> standardList;

    public FrmHomeVM() {
        listDataMvr = new MutableLiveData<>();
        api = APIUtils.getAPIMaverick();
        standardList = new ArrayList<>();
    }

    public void getDataMaverick(Context context){

        api.getDataMaverick(QTSHelp.getNewToken(context), "mvk-app-home", objectMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()){

                    try {
                        JSONObject jsonObject = new JSONObject(response.body() + "");
                        JSONArray arrayData = jsonObject.optJSONArray("data");
                        if (arrayData != null && arrayData.length() > 0){
                            // The list is cleared only once a non-empty data array has arrived; an
                            // empty or missing array leaves both the list and the LiveData as they
                            // were.
                            standardList.clear();
                            for (int i = 0; i < arrayData.length(); i++){
                                JSONObject jsonData = (JSONObject) arrayData.get(i);

                                JSONObject jsonTag = jsonData.optJSONObject("tags");
                                List<String> stringList = new ArrayList<>();
                                if (jsonTag != null){
                                    JSONArray slugs = jsonTag.optJSONArray("slugs");
                                    if (slugs != null && slugs.length() > 0){
                                        for (int j = 0; j < slugs.length(); j++){
                                            stringList.add( (String) slugs.get(j));
                                        }
                                    }
                                }

                                // Only the title has "&amp;" turned back into "&". optString and
                                // optInt give "" and 0 for missing keys, so no field here is null.
                                DataMaverick data = new DataMaverick(
                                        jsonData.optString("title").replace("&amp;", "&"), jsonData.optString("published_date"), jsonData.optString("published_time"), jsonData.optString("image"),
                                        jsonData.optString("description"), jsonData.optString("category_title"), jsonData.optString("category_slug"),
                                        jsonData.optString("slug_url"), jsonData.optInt("id"), jsonData.optString("content_type"),
                                        jsonData.optInt("is_legacy"), jsonData.optString("full_url"), jsonData.optString("reporter_name"),
                                        stringList);
                                data.setEditorName(jsonData.optString("editor_name"));
                                standardList.add(data);

                                if (i == 0){
                                    Bundle bundle = new Bundle();
                                    // The path is the first item's slug URL plus a screen marker:
                                    // a slug of "/news/read/1" gives "/news/read/1?screen=1".
                                    bundle.putString("virtual_screenview_path", data.getSlugUrl() + "?screen=1");
                                    bundle.putString("contentTitle", data.getTitle());
                                    bundle.putString("type", "feed");
                                    bundle.putString("subCategory", "Home");
                                    bundle.putString("authors", data.getReportName());
                                    bundle.putString("publicationDate", data.getPublicDate());
                                    bundle.putString("publicationTime", data.getPublicTime());
                                    bundle.putString("category", "HomePage");
                                    bundle.putString("pageType", "HomePage");
                                    bundle.putString("channel", "Home");
                                    // Tag slugs are joined with commas: ["a","b"] becomes "a,b",
                                    // and an item with no tags gives "".
                                    bundle.putString("tag", String.join(",", data.getTagList()));
                                    // Fixed values for feed size, scroll step and position, not
                                    // counts taken from the response.
                                    bundle.putString("totalFeedItem", String.valueOf(12));
                                    bundle.putString("scroll_step", String.valueOf(1));
                                    bundle.putString("articleId", String.valueOf(data.getIdPage()));
                                    bundle.putString("position", String.valueOf(1));

                                    QTSHelp.trackEventFbAnalytics(context, bundle, "screen_view_mvk");
                                }
                            }
                            // The list is published before objectMap changes, so observers see the
                            // new page while the paging parameters are still the ones that
                            // requested it.
                            listDataMvr.setValue(standardList);

                            // keep the paging values as query parameters for the next request
                            JSONObject jsonObject1 = jsonObject.optJSONObject("metapaging");
                            // Matching keys are overwritten and other keys are kept; a missing or
                            // empty metapaging object clears every entry.
                            if (jsonObject1 != null && jsonObject1.length() > 0){
                                Iterator<String> iter = jsonObject1.keys();
                                while (iter.hasNext()) {
                                    String key = iter.next();
                                    objectMap.put(key, jsonObject1.get(key));
                                }
                            }else {
                                objectMap.clear();
                            }
                        }

                    }catch (JSONException e){
                        // A parse error is only printed, and the list may already be cleared or
                        // partly refilled without being published.
                        e.printStackTrace();
                    }
                }else {
                    // The error body is parsed as JSON and its "message" is shown. A missing body
                    // gives "", which JSONObject rejects, so no toast appears. A body without
                    // "message" shows an empty toast.
                    try {
                        String errorText = response.errorBody() != null ? response.errorBody().string() : "";
                        JSONObject jsonObject = new JSONObject(errorText);
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }catch (JSONException | IOException e){
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // Transport failures only show their message; the list and objectMap are not
                // touched.
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }
}
