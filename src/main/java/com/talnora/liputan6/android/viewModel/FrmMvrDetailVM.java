/*
 * Loads the detail view of the item held in dataMaverick in one of three forms and publishes the
 * resulting pages through listDataMvr, then chains into a paged related-posts request.
 * getDetailMvr fetches a list of HTML sections and sends one render request per section through
 * renderWrapper. The pages collect in queryList until publishWhenLast sees the last answer, sorts
 * them and publishes them. getDetailFoto and getDetailVideo instead map each returned element
 * straight into a page and publish at once. All three then fill relatedMap and call
 * loadRelatedPost, which keeps paging state in that shared map between calls; dataMaverick must be
 * assigned before any loader runs, because every request reads its category and slug.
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

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrmMvrDetailVM extends ViewModel {
    /**
     * The item being shown. Every request builder reads it, and getDetailMvr writes editor,
     * subcategory and word count into it from the metatopic block, so its contents change during a
     * load.
     */
    public DataMaverick dataMaverick;
    /**
     * Carries both detail pages (detail flag true) and batches of related posts (detail flag
     * false), and carries null when a related response has no data; setValue is only valid on the
     * main thread.
     */
    public MutableLiveData<List<DataMaverick>> listDataMvr = new MutableLiveData<>();
    /**
     * Number of detail pages expected. In the sectioned path it starts at the section count and
     * drops by one for each render that fails, so it always equals the number of pages that can
     * still arrive; the photo and video paths set it but nothing here reads it afterwards.
     */
    public int feedCount = 0;
    /**
     * Pages of the current detail load; its object identity also serves as a load token, so it is
     * replaced, never cleared, when a new load starts.
     */
    List<DataMaverick> queryList;
    /**
     * Parameters of the related-posts request, kept between calls so that the next page reuses
     * them; the detail loaders overwrite the keys they set, and paging responses add to or clear
     * the map.
     */
    Map<String, Object> relatedMap = new HashMap<>();
    APIService api = APIUtils.getAPIMaverick();
    /**
     * Locale.ENGLISH keeps the formatted dates in ASCII digits and English month handling whatever
     * the device locale is.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    /**
     * Fetches the section list from the endpoint named by slugUrl, then hands each section to
     * renderWrapper; allPage is only appended to the analytics content title.
     */
    public void getDetailMvr(final Context context, String slugUrl, String allPage) {
        // queryList is replaced on every detail load. Callbacks of an earlier load are dropped.
        final List<DataMaverick> pages = queryList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("category", dataMaverick.getCategory_title());
        map.put("slug_url", dataMaverick.getSlugUrl());

        api.getDataMaverick(QTSHelp.getNewToken(context), slugUrl, map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // If another load replaced queryList after this request was sent, this response
                // belongs to an old load and is ignored. For example, opening item A and then item
                // B quickly leaves A's list orphaned, so A's sections are never rendered into B's
                // pages.
                if (pages != queryList) return;
                if (response.isSuccessful()) {
                    try {
                        // The Gson body is turned back into text so that org.json can parse it; a
                        // null body becomes the text "null", which fails to parse and lands in the
                        // catch below.
                        JSONObject jsonRESULTS = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArrayData = jsonRESULTS.optJSONArray("data");
                        // With no sections, nothing is published from this load and feedCount
                        // keeps its earlier value; only the server message is shown, and the
                        // analytics below still run.
                        if (jsonArrayData != null && jsonArrayData.length() > 0) {
                            // feedCount must be set before the first renderWrapper call, because
                            // each render callback compares the pages it holds with feedCount to
                            // find the last one to arrive.
                            feedCount = jsonArrayData.length();
                            for (int i = 0; i < feedCount; i++) {
                                // The loop index goes with each section, so the page can be put
                                // back in order however the render answers arrive.
                                JSONObject jsonObject = jsonArrayData.optJSONObject(i);
                                // One render request is queued per section, all at once. Nothing
                                // is published here; the render callback of the last page to
                                // arrive does that.
                                renderWrapper(context, jsonObject.optString("html"), i);
                            }
                        } else {
                            Toast.makeText(context, jsonRESULTS.optString("message"), Toast.LENGTH_SHORT).show();
                        }

                        // The metatopic values are written into dataMaverick before the bundle
                        // below reads getEditorName, so the event carries the editor from this
                        // response.
                        JSONObject jsonObjectMetatopic = jsonRESULTS.optJSONObject("metatopic");
                        if (jsonObjectMetatopic != null) {
                            dataMaverick.setEditorName(jsonObjectMetatopic.optString("editor_name"));
                            dataMaverick.setSubCategory(jsonObjectMetatopic.optString("subcategory_title"));
                            dataMaverick.setWordCount(jsonObjectMetatopic.optString("word_count"));
                        }

                        // Analytics bundle for the sectioned view; totalFeedItem, scroll_step and
                        // position are fixed values here, not counts taken from the response.
                        Bundle bdScreen = new Bundle();
                        bdScreen.putString("virtual_screenview_path", dataMaverick.getSlugUrl() + "?screen=1");
                        bdScreen.putString("type", "feedInformation");
                        // An empty tag list joins to an empty string.
                        bdScreen.putString("keyword", String.join(",", dataMaverick.getTagList()));
                        bdScreen.putString("publicationDate", dataMaverick.getPublicDate());
                        bdScreen.putString("publicationTime", dataMaverick.getPublicTime());
                        bdScreen.putString("contentTitle", dataMaverick.getTitle() + allPage);
                        bdScreen.putString("pageType", "InformationPage");
                        bdScreen.putString("category", "article");
                        bdScreen.putString("subCategory", dataMaverick.getCategory_title());
                        bdScreen.putString("editors", dataMaverick.getEditorName());
                        bdScreen.putString("reporters", dataMaverick.getReportName());
                        bdScreen.putString("tag", String.join(",", dataMaverick.getTagList()));
                        bdScreen.putString("totalFeedItem", String.valueOf(13));
                        bdScreen.putString("scroll_step", String.valueOf(1));
                        bdScreen.putString("position", String.valueOf(1));
                        bdScreen.putString("articleId", String.valueOf(dataMaverick.getIdPage()));

                        // Two events are sent: screen_view_mvk now and screen_view after 500 ms.
                        // The delayed one reuses the same bundle with screenName added, so it
                        // carries every field of the first event plus the title.
                        QTSHelp.trackEventFbAnalytics(context, bdScreen, "screen_view_mvk");

                        // A Handler built without a Looper binds to the looper of the calling
                        // thread, so the delayed event runs on the thread that delivered this
                        // callback.
                        new Handler().postDelayed(() -> {
                            bdScreen.putString("screenName", "[article] - " + dataMaverick.getTitle());
                            QTSHelp.trackEventFbAnalytics(context, bdScreen, "screen_view");
                        }, 500);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        // On an HTTP error, the message field of the error body is shown; a body
                        // that is not JSON is only logged.
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A network failure of the section request shows the error text; no render was
                // queued, so feedCount and queryList stay as they are.
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends one section's HTML, with the item title, an empty header and before_body and
     * include_ads set to 0, to the mvk-render-wrapper endpoint. The queryList captured here
     * identifies the load that the answer belongs to.
     */
    private void renderWrapper(final Context context, String sectionHtml, int index) {
        final List<DataMaverick> pages = queryList;
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("title", dataMaverick.getTitle());
        map.put("sections", sectionHtml);
        map.put("before_body", "");
        map.put("header", "");
        map.put("include_ads", 0);

        api.getDataMaverick(QTSHelp.getNewToken(context), "mvk-render-wrapper", map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Drops answers for a load that has since been replaced, so a stale page can never
                // enter the current list or change feedCount.
                if (pages != queryList) return;
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonRESULTS = new JSONObject(String.valueOf(response.body()));
                        // Builds one detail page from the rendered HTML in data, copying id and
                        // content type from the parent item and keeping the section index for
                        // sorting.
                        DataMaverick dataMvr = new DataMaverick();
                        dataMvr.setBodyMaverick(jsonRESULTS.optString("data"));
                        dataMvr.setIdPage(dataMaverick.getIdPage());
                        dataMvr.setDetail(true);
                        dataMvr.setIndexPage(index);
                        dataMvr.setContentType(dataMaverick.getContentType());

                        // Pages are added in the order the answers arrive, not in section order;
                        // publishWhenLast sorts them.
                        queryList.add(dataMvr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // A section that is not rendered is left out, so feedCount keeps counting the
                    // detail pages that are published.
                    feedCount--;
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after both success and HTTP error, so whichever answer comes last triggers
                // publishing. Example: with feedCount 3, section 1 fails (feedCount 2, size 0),
                // section 0 succeeds (size 1), section 2 succeeds (size 2 equals 2), and the list
                // is published.
                publishWhenLast(context);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure is checked against the load token first, so only the current
                // load's count is reduced.
                if (pages != queryList) return;
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                feedCount--;
                publishWhenLast(context);
            }
        });
    }

    /**
     * The last render to answer publishes the sorted pages and starts loading related posts. When
     * no section was rendered, nothing is published.
     */
    private void publishWhenLast(final Context context) {
        // The size check stops early answers from publishing a partial list; the zero check covers
        // the case where every render failed, when an empty list would otherwise match a count of
        // zero.
        if (feedCount == 0 || queryList.size() != feedCount) return;
        try {
            // Restores section order. Example: answers for indexes 2, 0, 1 are published as 0, 1,
            // 2.
            queryList.sort(Comparator.comparingInt(DataMaverick::getIndexPage));
            listDataMvr.setValue(queryList);
            // Ids to exclude come from QTSHelp.getMvrIdExclude; a null result becomes an empty
            // list, so excluded_mvk_ids is sent as an empty string.
            List<?> listString = QTSHelp.getMvrIdExclude(context);
            if (QTSHelp.getMvrIdExclude(context) == null) {
                listString = new ArrayList<>();
            }

            // The sectioned path sends the item's own id as current_mvk_id and the excluded ids as
            // excluded_mvk_ids, with excluded_legacy_ids null. The photo and video paths do the
            // reverse: they send 0, and they send the legacy ids.
            relatedMap.put("publisher_id", APIUtils.publisher_id);
            relatedMap.put("page", 1);
            relatedMap.put("limit", 12);
            // The date window runs from QTSHelp.getWeekBefore(now) up to the current time,
            // formatted with sdf.
            relatedMap.put("date_publish_max", sdf.format(new Date()));
            relatedMap.put("date_publish_min", sdf.format(QTSHelp.getWeekBefore(new Date())));
            relatedMap.put("data_list_start", 2);
            relatedMap.put("current_mvk_id", dataMaverick.getIdPage());
            relatedMap.put("category", dataMaverick.getCategory_title());
            relatedMap.put("tags", String.join(",", dataMaverick.getTagList()));
            relatedMap.put("excluded_mvk_ids", listString.stream().map(String::valueOf).collect(Collectors.joining(",")));
            relatedMap.put("excluded_legacy_ids", null);
            loadRelatedPost(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches photo pages from the endpoint named by detailUrl. Each data element's raw object
     * becomes a page directly, with no render step, and no load token is checked, so a late answer
     * from an earlier load can still publish.
     */
    public void getDetailFoto(final Context context, String detailUrl, String allPage) {
        queryList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("category", dataMaverick.getCategory_title());
        map.put("slug_url", dataMaverick.getSlugUrl());

        api.getDataMaverick(QTSHelp.getNewToken(context), detailUrl, map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonRESULTS = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArrayData = jsonRESULTS.optJSONArray("data");
                        JSONObject metatopic = jsonRESULTS.optJSONObject("metatopic");
                        if (jsonArrayData != null && jsonArrayData.length() > 0) {
                            feedCount = jsonArrayData.length();
                            for (int i = 0; i < jsonArrayData.length(); i++) {
                                // Each element is cast to JSONObject and its fields are read from
                                // the nested raw object.
                                JSONObject jsonObject = (JSONObject) jsonArrayData.get(i);
                                JSONObject raw = jsonObject.optJSONObject("raw");
                                DataMaverick dataMvr = new DataMaverick();
                                dataMvr.setContentType(raw.optString("content_type"));
                                dataMvr.setIdPage(raw.optInt("article_id"));
                                dataMvr.setPhoto_url(raw.optString("image"));
                                dataMvr.setDes(raw.optString("description"));
                                dataMvr.setImgSrc(raw.optString("copyright"));
                                // Only the &amp; entity is decoded; other entities are left as
                                // they are.
                                dataMvr.setTitle(raw.optString("alt_title").replace("&amp;", "&"));
                                // Tag, domain, time-ago text and cover logo are copied as text,
                                // exactly as the server sent them.
                                dataMvr.setTag(raw.optString("tag"));
                                dataMvr.setDomainName(raw.optString("domain"));
                                dataMvr.setTimeAgo(raw.optString("published_time_ago"));
                                dataMvr.setLogoCover(raw.optString("logo_readpage_cover_bot"));
                                dataMvr.setDetail(true);
                                queryList.add(dataMvr);

                                // Only the first photo sends analytics, so a gallery produces one
                                // screen_view_mvk and one delayed screen_view whatever its length.
                                if (i == 0) {
                                    Bundle bdScreen = new Bundle();
                                    bdScreen.putString("virtual_screenview_path", dataMaverick.getSlugUrl() + "?screen=1");
                                    bdScreen.putString("type", "feedPhoto");
                                    // Keyword, tag, subCategory and channel come from the
                                    // response's metatopic block rather than from dataMaverick,
                                    // and the category slug is lower-cased for subCategory and
                                    // channel.
                                    bdScreen.putString("keyword", metatopic.optString("tag_names"));
                                    bdScreen.putString("publicationDate", dataMaverick.getPublicDate());
                                    bdScreen.putString("publicationTime", dataMaverick.getPublicTime());
                                    bdScreen.putString("contentTitle", dataMaverick.getTitle() + allPage);
                                    bdScreen.putString("authors", raw.optString("article_author"));
                                    bdScreen.putString("pageType", "ReadPage");
                                    bdScreen.putString("category", "article");
                                    bdScreen.putString("subCategory", metatopic.optString("category_slug").toLowerCase());
                                    bdScreen.putString("editors", dataMaverick.getEditorName());
                                    bdScreen.putString("reporters", dataMaverick.getReportName());
                                    // Photographers are reported with the same reporter name as
                                    // reporters.
                                    bdScreen.putString("photographers", dataMaverick.getReportName());
                                    bdScreen.putString("tag", metatopic.optString("tag_names"));
                                    bdScreen.putString("channel", metatopic.optString("category_slug").toLowerCase());
                                    bdScreen.putString("isSEO", "");
                                    bdScreen.putString("related_system", "");
                                    bdScreen.putString("templateId", "");
                                    bdScreen.putString("totalFeedItem", String.valueOf(13));
                                    bdScreen.putString("position", String.valueOf(1));
                                    bdScreen.putString("scroll_step", String.valueOf(1));
                                    bdScreen.putString("articleId", String.valueOf(dataMaverick.getIdPage()));

                                    QTSHelp.trackEventFbAnalytics(context, bdScreen, "screen_view_mvk");

                                    new Handler().postDelayed(() -> {
                                        bdScreen.putString("screenName", "[article] - " + dataMaverick.getTitle());
                                        QTSHelp.trackEventFbAnalytics(context, bdScreen, "screen_view");
                                    }, 500);
                                }
                            }
                        }
                        // The list is published outside the data check, so an empty or missing
                        // data array publishes an empty list and still triggers the related-posts
                        // request.
                        listDataMvr.setValue(queryList);
                        // Legacy ids to exclude; a null result becomes an empty list, which joins
                        // to an empty string.
                        List<?> listString = QTSHelp.getLgcIdExclude(context);
                        if (QTSHelp.getLgcIdExclude(context) == null) {
                            listString = new ArrayList<>();
                        }
                        relatedMap.put("publisher_id", APIUtils.publisher_id);
                        relatedMap.put("page", 1);
                        relatedMap.put("limit", 12);
                        relatedMap.put("date_publish_max", sdf.format(new Date()));
                        relatedMap.put("date_publish_min", sdf.format(QTSHelp.getWeekBefore(new Date())));
                        relatedMap.put("data_list_start", 2);
                        // Sends current_mvk_id 0 and excluded_mvk_ids null; the exclusions go in
                        // excluded_legacy_ids.
                        relatedMap.put("current_mvk_id", 0);
                        relatedMap.put("category", dataMaverick.getCategory_title());
                        relatedMap.put("tags", String.join(",", dataMaverick.getTagList()));
                        relatedMap.put("excluded_mvk_ids", null);
                        relatedMap.put("excluded_legacy_ids", listString.stream().map(String::valueOf).collect(Collectors.joining(",")));
                        loadRelatedPost(context);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches video pages from the endpoint named by slugUrl. The raw video field goes into the
     * page body, and the parent item's photo url is set on each page; as in the photo path, no
     * load token is checked.
     */
    public void getDetailVideo(final Context context, String slugUrl, String allPage) {
        queryList = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("publisher_id", APIUtils.publisher_id);
        map.put("category", dataMaverick.getCategory_title());
        map.put("slug_url", dataMaverick.getSlugUrl());

        api.getDataMaverick(QTSHelp.getNewToken(context), slugUrl, map).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonRESULTS = new JSONObject(String.valueOf(response.body()));
                        JSONArray jsonArrayData = jsonRESULTS.optJSONArray("data");
                        JSONObject metatopic = jsonRESULTS.optJSONObject("metatopic");
                        if (jsonArrayData != null && jsonArrayData.length() > 0) {
                            feedCount = jsonArrayData.length();
                            for (int i = 0; i < jsonArrayData.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArrayData.get(i);
                                JSONObject raw = jsonObject.optJSONObject("raw");
                                DataMaverick dataMvr = new DataMaverick();
                                dataMvr.setContentType(raw.optString("content_type"));
                                dataMvr.setIdPage(raw.optInt("article_id"));
                                dataMvr.setDes(raw.optString("description"));
                                dataMvr.setBodyMaverick(raw.optString("video"));
                                dataMvr.setPhoto_url(dataMaverick.getPhoto_url());
                                dataMvr.setDetail(true);
                                queryList.add(dataMvr);

                                // Unlike the photo path, analytics are built inside the loop for
                                // every element. Three videos send three screen_view_mvk events,
                                // then three screen_view events 500 ms later.
                                Bundle bdScreen = new Bundle();
                                bdScreen.putString("virtual_screenview_path", dataMaverick.getSlugUrl() + "?screen=1");
                                bdScreen.putString("type", "feedVideo");
                                bdScreen.putString("keyword", metatopic.optString("tag_names"));
                                bdScreen.putString("publicationDate", dataMaverick.getPublicDate());
                                bdScreen.putString("publicationTime", dataMaverick.getPublicTime());
                                bdScreen.putString("contentTitle", dataMaverick.getTitle() + allPage);
                                bdScreen.putString("authors", raw.optString("article_author"));
                                bdScreen.putString("pageType", "ReadPage");
                                bdScreen.putString("category", "article");
                                bdScreen.putString("subCategory", metatopic.optString("category_slug").toLowerCase());
                                bdScreen.putString("editors", dataMaverick.getEditorName());
                                bdScreen.putString("reporters", dataMaverick.getReportName());
                                bdScreen.putString("photographers", dataMaverick.getReportName());
                                bdScreen.putString("tag", metatopic.optString("tag_names"));
                                bdScreen.putString("channel", metatopic.optString("category_slug").toLowerCase());
                                bdScreen.putString("isSEO", "");
                                bdScreen.putString("related_system", "");
                                // This bundle also sets an empty templateName, which the photo
                                // bundle does not.
                                bdScreen.putString("templateName", "");
                                bdScreen.putString("templateId", "");
                                bdScreen.putString("totalFeedItem", String.valueOf(13));
                                bdScreen.putString("position", String.valueOf(1));
                                bdScreen.putString("scroll_step", String.valueOf(1));
                                bdScreen.putString("articleId", String.valueOf(dataMaverick.getIdPage()));

                                QTSHelp.trackEventFbAnalytics(context, bdScreen, "screen_view_mvk");

                                new Handler().postDelayed(() -> {
                                    bdScreen.putString("screenName", "[article] - " + dataMaverick.getTitle());
                                    QTSHelp.trackEventFbAnalytics(context, bdScreen, "screen_view");
                                }, 500);
                            }
                        }
                        // As in the photo path, publishing and the related request happen even
                        // when data is empty; an empty list is published.
                        listDataMvr.setValue(queryList);
                        List<?> listString = QTSHelp.getLgcIdExclude(context);
                        if (QTSHelp.getLgcIdExclude(context) == null) {
                            listString = new ArrayList<>();
                        }
                        relatedMap.put("publisher_id", APIUtils.publisher_id);
                        relatedMap.put("page", 1);
                        relatedMap.put("limit", 12);
                        relatedMap.put("date_publish_max", sdf.format(new Date()));
                        relatedMap.put("date_publish_min", sdf.format(QTSHelp.getWeekBefore(new Date())));
                        relatedMap.put("data_list_start", 2);
                        // Same parameter layout as the photo path: no current mvk id, and
                        // exclusions are taken from the legacy id list.
                        relatedMap.put("current_mvk_id", 0);
                        relatedMap.put("category", dataMaverick.getCategory_title());
                        relatedMap.put("tags", String.join(",", dataMaverick.getTagList()));
                        relatedMap.put("excluded_mvk_ids", null);
                        relatedMap.put("excluded_legacy_ids", listString.stream().map(String::valueOf).collect(Collectors.joining(",")));
                        loadRelatedPost(context);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_LONG).show();
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Requests related posts with relatedMap as it stands. The detail loaders call it first with
     * page 1 and limit 12; later calls use whatever paging the previous response left in the map.
     * After the last page the map is empty and nothing more is requested.
     */
    public void loadRelatedPost(final Context context) {
        // An empty map means either that paging ended or that no detail load has filled it yet; in
        // both cases no request is made.
        if (relatedMap.isEmpty()) return;
        api.getDataMaverick(QTSHelp.getNewToken(context), "mvk-app-insertion", relatedMap).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject jsonRESULTS = new JSONObject(String.valueOf(response.body()));
                        // Each element becomes a related item built from its top-level fields plus
                        // the slugs under tags; the item is flagged as not a detail page.
                        JSONArray jsonArrayData = jsonRESULTS.optJSONArray("data");
                        List<DataMaverick> listMvr = new ArrayList<>();
                        if (jsonArrayData != null && jsonArrayData.length() > 0) {
                            for (int i = 0; i < jsonArrayData.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArrayData.get(i);
                                JSONObject tags = jsonObject.optJSONObject("tags");
                                List<String> listTag = new ArrayList<>();
                                if (tags != null) {
                                    JSONArray jsonArraySlugs = tags.optJSONArray("slugs");
                                    if (jsonArraySlugs != null && jsonArraySlugs.length() > 0) {
                                        for (int k = 0; k < jsonArraySlugs.length(); k++) {
                                            // Each slug is cast to String as it is read.
                                            listTag.add((String) jsonArraySlugs.get(k));
                                        }
                                    }
                                }
                                DataMaverick dataMvr = new DataMaverick(
                                        jsonObject.optString("title").replace("&amp;", "&"),
                                        jsonObject.optString("published_date"),
                                        jsonObject.optString("published_time"),
                                        jsonObject.optString("image"),
                                        jsonObject.optString("description"),
                                        jsonObject.optString("category_title"),
                                        jsonObject.optString("category_slug"),
                                        jsonObject.optString("slug_url"),
                                        jsonObject.optInt("id"),
                                        jsonObject.optString("content_type"),
                                        jsonObject.optInt("is_legacy"),
                                        jsonObject.optString("full_url"),
                                        jsonObject.optString("reporter_name"),
                                        listTag
                                );
                                dataMvr.setEditorName(jsonObject.optString("editor_name"));
                                dataMvr.setDetail(false);
                                listMvr.add(dataMvr);
                            }

                            // Each batch replaces the value of listDataMvr rather than appending
                            // to it, so observers get the new related page on its own and must
                            // keep earlier items themselves.
                            listDataMvr.setValue(listMvr);
                            // Paging values from the response become the parameters of the next request
                            JSONObject metapaging = jsonRESULTS.optJSONObject("metapaging");
                            // The metapaging keys overwrite or extend the request map. Example:
                            // metapaging {"page":2} sends page 2 next time, with limit, dates and
                            // tags unchanged.
                            if (metapaging != null && metapaging.length() > 0) {
                                Iterator<String> keys = metapaging.keys();
                                while (keys.hasNext()) {
                                    String key = keys.next();
                                    relatedMap.put(key, metapaging.get(key));
                                }
                            } else {
                                // The last page: clearing stops later calls.
                                relatedMap.clear();
                            }

                        } else {
                            // An empty batch publishes null and leaves relatedMap as it was, so a
                            // later call repeats the same request.
                            listDataMvr.setValue(null);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // On an HTTP error the server message is shown and relatedMap is kept, so the
                    // same page can be requested again.
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        Toast.makeText(context, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure only shows the error text; the paging state in relatedMap is
                // not changed.
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

}
