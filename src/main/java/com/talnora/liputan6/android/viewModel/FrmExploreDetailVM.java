/*
 * Loads one page of feed items for a tag or channel screen and publishes them through listDataMvr.
 * getDataMaverick sends endPoint along with the entries of objectMap, turns the JSON body's data
 * array into DataMaverick objects, logs analytics for the first item, and then writes the
 * response's metapaging values back into objectMap, so the next call asks for the following page.
 * Callers can put their own keys, such as tags, into objectMap before calling. Because the same
 * map holds both the paging state and those keys, a second call sent before the first response
 * arrives repeats the same parameters.
 */
package com.talnora.liputan6.android.viewModel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.talnora.liputan6.android.helper.APIService;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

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

public class FrmExploreDetailVM extends ViewModel {
    /**
     * Receives a new list for each page that has items, or null when a successful response has no
     * items.
     */
    public MutableLiveData<List<DataMaverick>> listDataMvr;
    /**
     * Shared between request and response: its entries are sent with every call and updated from
     * each parsed page.
     */
    public Map<String, Object> objectMap;

    public FrmExploreDetailVM() {
        listDataMvr = new MutableLiveData<>();
        objectMap = new HashMap<>();
    }

    /**
     * Only a tag value equal to "tag" selects the tag-page analytics; any other value is logged as
     * a channel page.
     */
    public void getDataMaverick(Context context, String endPoint, String tag){
        APIService api = APIUtils.getAPIMaverick();
        // On Android, Retrofit runs enqueue callbacks on the main thread, which is why the code
        // below can use setValue and create a Handler without naming a Looper.
        api.getDataMaverick(QTSHelp.getNewToken(context), endPoint, objectMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A non-successful response is ignored: listDataMvr and objectMap stay as they
                // were.
                if (response.isSuccessful()) {
                    try {
                        // Turns the Gson JsonObject back into JSON text and reparses it with
                        // org.json. A null body becomes the text "null", which JSONObject rejects
                        // with a JSONException that the catch below handles.
                        JSONObject jsonObject = new JSONObject(response.body() + "");
                        JSONArray arrayData = jsonObject.optJSONArray("data");
                        // A missing or empty data array publishes null and leaves objectMap
                        // unchanged.
                        if (arrayData != null && arrayData.length() > 0){
                            List<DataMaverick> standardList= new ArrayList<>();
                            for (int i = 0; i < arrayData.length(); i++){
                                // Each element of data must be a JSON object, and each slug below
                                // must be a string, or the casts fail.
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
                                // optString gives "" and optInt gives 0 for missing keys, so no
                                // field here is null. Only the title has "&amp;" turned back into
                                // "&".
                                DataMaverick data = new DataMaverick(
                                        jsonData.optString("title").replace("&amp;", "&"), jsonData.optString("published_date"), jsonData.optString("published_time"), jsonData.optString("image"),
                                        jsonData.optString("description"), jsonData.optString("category_title"), jsonData.optString("category_slug"),
                                        jsonData.optString("slug_url"), jsonData.optInt("id"), jsonData.optString("content_type"),
                                        jsonData.optInt("is_legacy"), jsonData.optString("full_url"), jsonData.optString("reporter_name"),
                                        stringList);
                                // The constructor has no editor-name parameter, so it is set
                                // afterwards.
                                data.setEditorName(jsonData.optString("editor_name"));
                                // Analytics are sent only for the first item, which gives one
                                // screen-view pair per loaded page.
                                if (i == 0){
                                    Bundle bundle = new Bundle();
                                    bundle.putString("type", "feed");
                                    bundle.putString("publicationDate", data.getPublicDate());
                                    bundle.putString("publicationTime", data.getPublicTime());
                                    bundle.putString("authors", data.getReportName());
                                    bundle.putString("contentTitle", data.getTitle());
                                    // optString returns "" for a missing key, so the category slug
                                    // is never null here.
                                    bundle.putString("subCategory", data.getCategory_slug().toLowerCase());
                                    bundle.putString("channel", data.getCategory_slug().toLowerCase());
                                    bundle.putString("category", "ChannelPage");
                                    bundle.putString("scroll_step", String.valueOf(1));
                                    bundle.putString("position", String.valueOf(1));
                                    bundle.putString("articleId", String.valueOf(data.getIdPage()));
                                    // The feed size, scroll step and position are fixed values,
                                    // not counts taken from the response.
                                    bundle.putString("totalFeedItem", String.valueOf(12));

                                    if (tag.equals("tag")){
                                        // The tag comes from the caller's objectMap entry; for
                                        // tags "banjir" the path is base_url +
                                        // "/tag/banjir?screen=1", and a missing entry gives "null"
                                        // in the path.
                                        bundle.putString("virtual_screenview_path", APIUtils.base_url + "/tag/" + objectMap.get("tags") + "?screen=1");
                                        bundle.putString("pageType", "TagPage");
                                    }else {
                                        bundle.putString("virtual_screenview_path", APIUtils.base_url + "/gaya/?screen=1");
                                        bundle.putString("pageType", "ChannelPage");
                                    }
                                    QTSHelp.trackEventFbAnalytics(context, bundle, "screen_view_mvk");

                                    // After 500 ms the same bundle is reused with screenName
                                    // added, so the "screen_view" event carries every earlier key
                                    // as well, for example "[tag] - " plus the first item's title.
                                    new Handler().postDelayed(() -> {
                                        if (tag.equals("tag")){
                                            bundle.putString("screenName", "[tag] - " + data.getTitle());
                                        }else {
                                            bundle.putString("screenName", "[category] - " + data.getTitle());
                                        }
                                        QTSHelp.trackEventFbAnalytics(context, bundle, "screen_view");
                                    }, 500);

                                }
                                standardList.add(data);
                            }
                            // The list is published before objectMap changes, so observers see the
                            // new page while the paging parameters are still the ones that
                            // requested it.
                            listDataMvr.setValue(standardList);

                            // keep the paging values as query parameters for the next request
                            JSONObject jsonObject1 = jsonObject.optJSONObject("metapaging");
                            // Metapaging keys overwrite matching entries and leave other keys,
                            // such as tags, in place. A missing or empty metapaging object clears
                            // the whole map, tags included, so the next call goes out with no
                            // parameters.
                            if (jsonObject1 != null && jsonObject1.length() > 0){
                                Iterator<String> iter = jsonObject1.keys();
                                while (iter.hasNext()) {
                                    String key = iter.next();
                                    objectMap.put(key, jsonObject1.get(key));
                                }
                            }else {
                                objectMap.clear();
                            }
                        }else {
                            listDataMvr.setValue(null);
                        }

                    }catch (JSONException e){
                        // A parse error is only printed: nothing is published and objectMap keeps
                        // its previous entries.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or conversion failures only show their message to the user; the LiveData
                // is not changed.
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
