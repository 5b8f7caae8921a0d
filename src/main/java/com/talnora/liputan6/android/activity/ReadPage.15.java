package com.talnora.liputan6.android.activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Dot_Paging;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_TrendingPush;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList;
import com.talnora.liputan6.android.model.APINew.getlist.APIgetList2;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails2;
import com.talnora.liputan6.android.model.APINew.showdetails.Pages;
import com.talnora.liputan6.android.model.APINew.showdetails.Photo;
import com.talnora.liputan6.android.model.header_terkini.APIHeader_Terkini;
import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

public class ReadPage extends BaseActivity {
    Typeface SemiBold;
    ImageView img_title;
    VideoEnabledWebView webview;

    TextView tv_title, tv_source_web, tv_imgsrc;
    ViewGroup insertPoint;
    LinearLayout ln_one;
    boolean checkPage = false;

    boolean checkShowImage = false;
    RecyclerView_Adapter_Dot_Paging adapter_dot_paging;
    RecyclerView rcv_dot;
    int countAddPaging = 0;
    /**
     * Builds the view for page index countAddPaging and swaps it into insertPoint at that same
     * index. Does nothing for articles with one page or fewer.
     */
    private void addViewReadPaging2(final LayoutInflater vi, final DataShowDetails2 dataDetails2, Photo countBack, final ArrayList<Integer> arr) {
        if (dataDetails2.getData().getPages().size() > 1) {

            View v = vi.inflate(R.layout.view_paging, null);

            // These locals shadow the activity fields of the same names, so the field views are
            // left untouched by this method.
            VideoEnabledWebView webview = (VideoEnabledWebView) v.findViewById(R.id.webview);
            View rlbg = v.findViewById(R.id.rl_bg_blur_paging_add);
            TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
            TextView tv_countpush = (TextView) v.findViewById(R.id.tv_countpush);
            LinearLayout ln_one = (LinearLayout) v.findViewById(R.id.ln_one);
            ImageView img_title = (ImageView) v.findViewById(R.id.img_title);
            TextView tv_imgsrc = (TextView) v.findViewById(R.id.tv_imgsrc);
            RecyclerView rcv_dot = (RecyclerView) v.findViewById(R.id.rcv_dot);

            int countSize = dataDetails2.getData().getPages().size();
            // Worked example: countAddPaging 0 with 5 pages shows "2 dari 5 halaman".
            tv_countpush.setText((countAddPaging + 2)  + " dari " + countSize
                    + " halaman");

            rlbg.setVisibility(View.VISIBLE);
            // True when countAddPaging is the second-to-last index. For example, with 4 pages this
            // happens at countAddPaging 2. On that page checkPage is set and the blur overlay
            // stays hidden.
            if ((countAddPaging + 1) ==
                    (dataDetails2.getData().getPages().size() - 1)) {
                checkPage = true;
                rlbg.setVisibility(View.GONE);
            }

            adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(this, arr);
            rcv_dot.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rcv_dot.setAdapter(adapter_dot_paging);
            adapter_dot_paging.select = -1;
            adapter_dot_paging.notifyDataSetChanged();

            if (countBack != null) {
                if (countBack.getPhotoInformation() != null) {
                    tv_imgsrc.setText(Html.fromHtml(countBack.getPhotoInformation()));
                } else {
                    tv_imgsrc.setVisibility(View.GONE);
                }
            } else {
                tv_imgsrc.setVisibility(View.GONE);
            }

            tv_title.setTypeface(SemiBold);
            ln_one.setVisibility(View.VISIBLE);
            String htmlData = "";
            if (dataDetails2.getData().getPages().get(countAddPaging).getPageCover() != null) {
                if(dataDetails2.getData().getPages().get(countAddPaging).getPageCover().length() > 0){
                    String result = dataDetails2.getData().getPages().get(countAddPaging).getPageCover();
                    // A cover URL containing "640x320/library" is treated as no cover. The image,
                    // its wrapper and its caption are hidden, and only the page body is rendered.
                    if (result.contains("640x320/library")) {
                        img_title.setVisibility(View.GONE);
                        ln_one.setVisibility(View.GONE);
                        tv_imgsrc.setVisibility(View.GONE);
                        htmlData = "<div class=titlePaging>" + dataDetails2.getData().getPages().get(countAddPaging).getPageBody() + "</div>";
                    } else {
                        htmlData =
                                "<img class=\"imgCoverPaging\" src="+dataDetails2.getData().getPages().get(countAddPaging).getPageCover()+">" +
                                        "<div class=titlePaging>"+
                                        dataDetails2.getData().getPages().get(countAddPaging).getPageBody()+
                                        "</div>";
                    }
                }
            } else {
                img_title.setVisibility(View.GONE);
                ln_one.setVisibility(View.GONE);
                tv_imgsrc.setVisibility(View.GONE);
                htmlData = "<div class=titlePaging>" + dataDetails2.getData().getPages().get(countAddPaging).getPageBody() + "</div>";
            }

            // This bound keeps getRelateds().get(countAddPaging) in range. Only pages at index 1
            // and 2 get a "Baca Juga" block.
            if (dataDetails2.getData().getRelateds().size() >= (countAddPaging + 1)) {
                if (countAddPaging == 1 || countAddPaging == 2) {
                    // Gives 3 or 4, the same values the click handler reports as push for relateds
                    // 1 and 2.
                    int pushBrapa = countAddPaging + 2;
                    String nameelc = "";
                    if (dataDetails2.getData().getRelateds().get(countAddPaging).getCategory() != null) {
                        if (dataDetails2.getData().getRelateds().get(countAddPaging).getCategory().getCategoryName() != null) {
                            nameelc = dataDetails2.getData().getRelateds().get(countAddPaging).getCategory().getCategoryName();
                        }
                    }

                    // An impression is sent every time page 1 or 2 is built, with a label such as
                    // "bacajuga::<category>::3". The category is empty when it is missing.
                    Tracker mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
                    mTracker.enableAdvertisingIdCollection(true);
                    mTracker.setScreenName("Read Page (Article)");
                    mTracker.send(new HitBuilders.EventBuilder()
                            .setCategory("Baca Juga").setAction("impression").setLabel("bacajuga::"+nameelc+"::"+pushBrapa).build());
                    Log.e("track", "Baca Juga - impression - " + "bacajuga::"+nameelc+"::"+pushBrapa);

                    int size = dataDetails2.getData().getRelateds().get(countAddPaging).getPhotos().size();
                    String image = "";
                    if (size > 0) {
                        // Picks a thumbnail. The first 2:1 photo is taken while image is still
                        // empty, and any later 1:1 photo replaces it. Example: [2:1 A, 1:1 B, 2:1
                        // C] gives B. If neither ratio is present, image stays "".
                        for (int j = 0; j <= dataDetails2.getData().getRelateds().get(countAddPaging).getPhotos().size() - 1; j++) {
                            if (image.equals("") &&
                                    dataDetails2.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoRatio().equals("2:1")) {
                                image = dataDetails2.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoUrl();
                            } else {
                                if (dataDetails2.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoRatio().equals("1:1")) {
                                    image = dataDetails2.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoUrl();
                                }
                            }
                        }
                    }

                    htmlData = htmlData +
                            "<a class=\"link\" href=\"readpage://readpage=" + dataDetails2.getData().getRelateds().get(countAddPaging).getId() + "\" >" +
                            " <div class=\"block\" style=\"\n" +
                            "    display: flex;\n" +
                            "    border-radius: 12px;\n" +
                            "    background: #F9F9F9;\n" +
                            "    padding: 10px;\n" +
                            "    border: 1px solid #F2F2F2;" +
                            "    width: 100%!important - 5px;\">\n" +
                            "<div class=\"text\" \n" +
                            "\tstyle=\"margin-right: 15px;\">\n" +
                            "<p style=\"\n" +
                            "    color: #FF6600;\n" +
                            "    font-family: Source Sans Pro;\n" +
                            "    font-style: normal;\n" +
                            "    font-weight: bold;\n" +
                            "    font-size: 18px;\n" +
                            "    line-height: 16px;" +
                            "    margin-bottom: 0;" +
                            "    margin-top: 0;\">Baca Juga :</p>" +
                            "<p style=\"margin-top: 10px;\">" + dataDetails2.getData().getRelateds().get(countAddPaging).getTitle() + "</p>" +
                            "</div>" +
                            "<img src=\""+image+"\" alt=\"\" style=\"\n" +
                            "    height: 90px!important;" +
                            "    width:  90px!important;" +
                            "    object-fit :cover;" +
                            "    border-radius: 12px;\"></div></a>" ;
                }
            }

            // Strips HTML from the title, then removes backslashes and turns any remaining "&amp;"
            // into "&".
            tv_title.setText(Html.fromHtml(dataDetails2.getData().getPages().get(countAddPaging).getPageTitle()).toString().replace("\\", "").replace("&amp;", "&"));
            // The view is reset to a blank page with cleared cache and history before the content
            // is loaded.
            webview.loadUrl("about:blank");
            webview.setWebChromeClient(new WebChromeClient());
            webview.clearCache(true);
            webview.clearHistory();
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webview.getSettings().setLoadsImagesAutomatically(true);
            webview.loadUrl("about:blank");
            webview.loadDataWithBaseURL("file:///android_asset/", htmlStyleInjector(htmlData), "text/html", "UTF-8", "");
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true keeps the WebView from loading the URL itself
                    if (!url.contains(".jpg") && !url.contains(".png") && !url.contains(".jpeg")) {
                        if (url.contains("readpage://readpage=")) {
                            int push = 0;
                            int pos = 0;
                            // The id is matched against relateds 1 and 2, which are the only ones
                            // rendered as blocks. Any other readpage link falls back to related 0
                            // with push 0.
                            if (url.contains("" + dataDetails2.getData().getRelateds().get(1).getId())) {
                                push = 3;
                                pos = 1;
                            } else if (url.contains("" + dataDetails2.getData().getRelateds().get(2).getId())) {
                                push = 4;
                                pos = 2;
                            } else {
                                pos = 0;
                            }

                            // Stories open the Stories screen by id. Every other type is passed
                            // whole as a Serializable extra to a new ReadPage.
                            if (!dataDetails2.getData().getRelateds().get(pos).getType().getTypeName().equals("Stories")) {
                                Intent intent = new Intent(ReadPage.this, ReadPage.class);
                                intent.putExtra("data", (Serializable) dataDetails2.getData().getRelateds().get(pos));
                                startActivity(intent);
                                overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            } else {
                                Intent i = new Intent(ReadPage.this, Stories.class);
                                i.putExtra("id_stories", dataDetails2.getData().getRelateds().get(pos).getId());
                                startActivity(i);
                                overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            }

                            String nameelc = "";
                            if (dataDetails2.getData().getRelateds().get(pos).getCategory() != null) {
                                if (dataDetails2.getData().getRelateds().get(pos).getCategory().getCategoryName() != null) {
                                    nameelc = dataDetails2.getData().getRelateds().get(pos).getCategory().getCategoryName();
                                }
                            }

                            Tracker mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
                            mTracker.enableAdvertisingIdCollection(true);
                            mTracker.setScreenName("Read Page (Article)");
                            mTracker.send(new HitBuilders.EventBuilder()
                                    .setCategory("Baca Juga").setAction("click").setLabel("bacajuga::" + nameelc + "::" + push).build());
                            Log.e("track", "Baca Juga - impression - " + "bacajuga::"+nameelc+"::"+push);
                        } else if (url.contains("http")) {
                            startActivity(new Intent(ReadPage.this, WebAct.class)
                                    .putExtra("url", url)
                                    .putExtra("title", tv_source_web.getText().toString()));
                        }
                    } else {
                        // Debounce: after one image opens, further taps are ignored for 1000 ms so
                        // a double tap launches only one viewer.
                        if (!checkShowImage) {
                            checkShowImage = true;
                            startActivity(new Intent(ReadPage.this, ShowImageWebView.class)
                                    .putExtra("url", url));
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    checkShowImage = false;
                                }
                            }, 1000);
                        }
                    }
                    // Always true, so the WebView itself never navigates away from the rendered
                    // page.
                    return true;
                }
            });

            // insertPoint must already hold a child at countAddPaging. That child is replaced in
            // place, keeping pages in index order.
            insertPoint.removeViewAt(countAddPaging);
            insertPoint.addView(v, countAddPaging);

            // Once a new page is added, the overlay on the previous page is hidden. Page 0 has no
            // previous page.
            if (countAddPaging != 0) {
                View tv_countpush2 = insertPoint.getChildAt(countAddPaging - 1);
                View rlbg2 = tv_countpush2.findViewById(R.id.rl_bg_blur_paging_add);
                rlbg2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills rc_lv with the trending list from linkRelated, then loads the header. On a transport
     * failure it retries once against "api/article?sort=-view". An unsuccessful HTTP response does
     * not trigger that fallback, and a failed fallback leaves the list empty.
     */
    private void setDataTrendingPush(final RecyclerView rc_lv, String linkRelated) {
        impressionTrending();
        APIUtils.getAPIService3()
                .DataListHeadLine(linkRelated, "Bearer " + QTSHelp.getToken(ReadPage.this)).enqueue(new Callback<APIgetList>() {
            @Override
            public void onResponse(Call<APIgetList> call, Response<APIgetList> response) {
                Log.e("response Location", response.toString());
                if (response.isSuccessful()) {
                    // Each call builds a new adapter, which replaces whatever rc_lv showed before.
                    RecyclerView_Adapter_TrendingPush adapter = new RecyclerView_Adapter_TrendingPush(ReadPage.this, response.body().getData());
                    adapter.notifyDataSetChanged();
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(ReadPage.this);
                    rc_lv.setLayoutManager(mLayoutManager);
                    rc_lv.setHasFixedSize(true);
                    rc_lv.setAdapter(adapter);

                    Log.e("DataDetailsList", "getHeader");
                    getHeader();
                }
            }

            @Override
            public void onFailure(Call<APIgetList> call, Throwable t) {
                // The fallback returns APIgetList2, so it needs its own callback type. The success
                // handling mirrors the primary request.
                APIUtils.getAPIService3()
                        .DataListHeadLine2("api/article?sort=-view", "Bearer " + QTSHelp.getToken(ReadPage.this)).enqueue(new Callback<APIgetList2>() {
                    @Override
                    public void onResponse(Call<APIgetList2> call, Response<APIgetList2> response) {
                        if (response.isSuccessful()) {
                            RecyclerView_Adapter_TrendingPush adapter = new RecyclerView_Adapter_TrendingPush(ReadPage.this, response.body().getData());
                            adapter.notifyDataSetChanged();
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ReadPage.this);
                            rc_lv.setLayoutManager(mLayoutManager);
                            rc_lv.setHasFixedSize(true);
                            rc_lv.setAdapter(adapter);

                            Log.e("DataDetailsList", "getHeader");
                            getHeader();
                        }
                    }

                    @Override
                    public void onFailure(Call<APIgetList2> call, Throwable t) {

                    }
                });
            }
        });
    }

    /**
     * Requests the top headlines. The response is stored in QTSConstrains.reponseData and shown
     * only when it is successful and non-empty. Failures and exceptions leave the previous header
     * data as it was.
     */
    private void getHeader() {
        try {
            APIUtils.getAPIService().
                    getDataHeader("api/topheadline",
                            "Bearer " + QTSHelp.getToken(ReadPage.this)).enqueue(new Callback<APIHeader_Terkini>() {
                @Override
                public void onResponse(Call<APIHeader_Terkini> call, final Response<APIHeader_Terkini> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body().getData().size() > 0) {
                                // This is shared static state, so it holds whichever response
                                // arrived last.
                                QTSConstrains.reponseData = response.body();
                                showHeader();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<APIHeader_Terkini> call, Throwable t) {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
