package com.talnora.liputan6.android.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_Dot_Paging;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails;
import com.talnora.liputan6.android.model.APINew.showdetails.Pages;
import com.talnora.liputan6.android.model.APINew.showdetails.Photo;
import java.io.Serializable;
import java.util.ArrayList;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

// Article reading screen. The paging code below builds the views for each article page,
// inserts them into the page and wires up the related-article links.
public class ReadPage extends BaseActivity {

    ImageView img_title;
    TextView tv_title;
    LinearLayout ln_one;
    TextView tv_source_web;
    VideoEnabledWebView webview;
    TextView tv_imgsrc;
    Typeface SemiBold;
    ViewGroup insertPoint;
    RecyclerView rcv_dot;

    RecyclerView_Adapter_Dot_Paging adapter_dot_paging;

    boolean checkPage = false;
    boolean checkShowImage = false;
    /**
     * Child index of the current placeholder in insertPoint. The next page to reveal is
     * pages[countAddPaging + 1].
     */
    int countAddPaging = 0;

    /**
     * Adds the "continue" placeholder for the page after countAddPaging, at child index
     * countAddPaging of insertPoint. The loop acts at most once, on the first i above
     * countAddPaging, so nothing is added once countAddPaging reaches the last page index.
     * Example: with 4 pages and countAddPaging 0, it adds one view reading "2 dari 4 halaman".
     */
    private void addViewPaging(final LayoutInflater inflater, final DataShowDetails data, final Photo photoCover, final ArrayList<Integer> arr_one) {
        boolean useAds = true;
        for (int i = 0; i <= data.getData().getPages().size()-1; i++) {
            if (i>countAddPaging && useAds){
                useAds = false;
                final View view = inflater.inflate(R.layout.view_paging, null);
                VideoEnabledWebView webView = (VideoEnabledWebView) view.findViewById(R.id.webview);
                TextView title = (TextView) view.findViewById(R.id.tv_title);
                LinearLayout ln_one = (LinearLayout) view.findViewById(R.id.ln_one);
                ImageView img = (ImageView) view.findViewById(R.id.img_title);
                TextView countpush = (TextView) view.findViewById(R.id.tv_countpush);
                TextView countpush1 = (TextView) view.findViewById(R.id.tv_countpush1);
                RelativeLayout rl_push = (RelativeLayout) view.findViewById(R.id.rl_push);
                TextView caption = (TextView) view.findViewById(R.id.tv_imgsrc);
                RecyclerView rcv = (RecyclerView) view.findViewById(R.id.rcv_dot);

                LinearLayout rl_web_paging = (LinearLayout)view.findViewById(R.id.rl_web_paging);
                RelativeLayout rl_bg_blur_paging_add = (RelativeLayout)view.findViewById(R.id.view_bg);

                // The placeholder shows only the tap target and overlay. The page body stays
                // hidden until the user taps.
                rl_web_paging.setVisibility(View.GONE);
                rl_push.setVisibility(View.VISIBLE);
                rl_bg_blur_paging_add.setVisibility(View.VISIBLE);

                countpush1.setText((countAddPaging+2) + "");
                countpush.setText(" dari " + data.getData().getPages().size() + " halaman");
                adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(this, arr_one);
                rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rcv.setAdapter(adapter_dot_paging);
                // The field is set before notifyDataSetChanged so that the rebind picks it up.
                adapter_dot_paging.select = -1;
                adapter_dot_paging.notifyDataSetChanged();
                insertPoint.addView(view, countAddPaging);

                rcv.setVisibility(View.GONE);
                // Order matters here. The page replaces this placeholder at the current index
                // before the counter moves, and the tracking call gets the pre-increment count. A
                // new placeholder follows only while an unrevealed page remains.
                rl_push.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addViewReadPaging(inflater, data, photoCover, arr_one);
                        clickLajnutkan(countAddPaging, data.getData().getCategory().getCategoryName());
                        if (countAddPaging < data.getData().getPages().size() - 1) {
                            countAddPaging += 1;
                            addViewPaging(inflater, data, photoCover, arr_one);
                        }
                    }
                });
                break;
            }
        }
    }
    /**
     * Builds the view for page countAddPaging + 1 and swaps it in for the placeholder at index
     * countAddPaging. Single-page articles get nothing. Any exception is swallowed, and if it
     * happens before the swap, the placeholder stays in place.
     */
    private void addViewReadPaging(LayoutInflater inflater, final DataShowDetails data, Photo photoCover, ArrayList<Integer> arr_one) {
        try {
            if (data.getData().getPages().size() > 1) {


                final View view = inflater.inflate(R.layout.view_paging, null);
                View rl_bg_blur_paging_add = view.findViewById(R.id.rl_bg_blur_paging_add);
                VideoEnabledWebView webView = (VideoEnabledWebView) view.findViewById(R.id.webview);
                TextView title = (TextView) view.findViewById(R.id.tv_title);
                TextView countpush = (TextView) view.findViewById(R.id.tv_countpush);
                LinearLayout ln_one = (LinearLayout) view.findViewById(R.id.ln_one);
                ImageView img = (ImageView) view.findViewById(R.id.img_title);
                TextView caption = (TextView) view.findViewById(R.id.tv_imgsrc);
                RecyclerView rcv = (RecyclerView) view.findViewById(R.id.rcv_dot);

                int count = data.getData().getPages().size();
                // Page numbers are 1-based and page 0 is the leading page, so countAddPaging 0
                // shows "2 dari N halaman".
                countpush.setText((countAddPaging + 2 ) + " dari " + count + " halaman");
                rl_bg_blur_paging_add.setVisibility(View.VISIBLE);
                // On the last page the overlay stays hidden, and checkPage records that every page
                // has been shown.
                if (countAddPaging + 1 == data.getData().getPages().size() - 1) {
                    checkPage = true;
                    rl_bg_blur_paging_add.setVisibility(View.GONE);
                }

                adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(this, arr_one);
                rcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rcv.setAdapter(adapter_dot_paging);
                adapter_dot_paging.select = -1;
                adapter_dot_paging.notifyDataSetChanged();

                // The caption shows only when the cover photo has photo information; otherwise it
                // is hidden.
                if (photoCover != null) {
                    if (photoCover.getPhotoInformation() != null) {
                        caption.setText(Html.fromHtml(photoCover.getPhotoInformation()));
                    } else {
                        caption.setVisibility(View.GONE);
                    }
                } else {
                    caption.setVisibility(View.GONE);
                }
                title.setTypeface(SemiBold);
                ln_one.setVisibility(View.VISIBLE);
                String html = "";
                if (data.getData().getPages().get(countAddPaging+1).getPageCover() != null) {
                    if (data.getData().getPages().get(countAddPaging+1).getPageCover().length() > 0) {
                        // A cover URL containing "640x320/library" is treated like a missing
                        // cover, so the image, its row and the caption are hidden.
                        if (!data.getData().getPages().get(countAddPaging+1).getPageCover().contains("640x320/library")) {
                            // The cover URL is escaped for the attribute, but the page body is
                            // inserted as HTML unchanged.
                            html = "<img class=\"imgCoverPaging\" src=\"" + TextUtils.htmlEncode(data.getData().getPages().get(countAddPaging+1).getPageCover()) + "\">" + "<div class=titlePaging>" + data.getData().getPages().get(countAddPaging+1).getPageBody() + "</div>";
                        } else {
                            img.setVisibility(View.GONE);
                            ln_one.setVisibility(View.GONE);
                            caption.setVisibility(View.GONE);
                            html = "<div class=titlePaging>" + data.getData().getPages().get(countAddPaging+1).getPageBody() + "</div>";
                        }
                    }
                } else {
                    img.setVisibility(View.GONE);
                    ln_one.setVisibility(View.GONE);
                    caption.setVisibility(View.GONE);
                    html = "<div class=titlePaging>" + data.getData().getPages().get(countAddPaging+1).getPageBody() + "</div>";
                }
                // A "Baca Juga" block is appended only to the pages revealed at countAddPaging 1
                // and 2, using relateds[1] and relateds[2]. The tracked position is the shown page
                // number, 3 or 4.
                if (data.getData().getRelateds().size()>=countAddPaging+1 && ( countAddPaging == 1 || countAddPaging==2)){
                    int position = countAddPaging + 2;
                    String category = "";
                    if (data.getData().getRelateds().get(countAddPaging).getCategory() != null) {
                        if (data.getData().getRelateds().get(countAddPaging).getCategory().getCategoryName() != null) {
                            category = data.getData().getRelateds().get(countAddPaging).getCategory().getCategoryName();
                        }
                    }
                    Tracker mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
                    mTracker.enableAdvertisingIdCollection(true);
                    mTracker.setScreenName("Read Page (Article)");
                    mTracker.send(new HitBuilders.EventBuilder().setCategory("Baca Juga").setAction("impression").setLabel("bacajuga::" + category + "::" + position).build());
                    Log.e("track", "Baca Juga - impression - bacajuga::" + category + "::" + position);

                    // A 1:1 photo always overwrites the choice, while a 2:1 photo is taken only if
                    // nothing has been chosen yet. Example: [2:1 A, 1:1 B, 2:1 C] picks B. With no
                    // match, the image src stays empty.
                    String photoRatio1 = "";
                    if (data.getData().getRelateds().get(countAddPaging).getPhotos().size() > 0) {
                        for (int j = 0; j <= data.getData().getRelateds().get(countAddPaging).getPhotos().size() - 1; j++) {
                            if (photoRatio1.equals("") && data.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoRatio().equals("2:1")) {
                                photoRatio1 = data.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoUrl();
                            } else if (data.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoRatio().equals("1:1")) {
                                photoRatio1 = data.getData().getRelateds().get(countAddPaging).getPhotos().get(j).getPhotoUrl();
                            }
                        }
                    }
                    html += "<a class=\"link\" href=\"readpage://readpage=" + data.getData().getRelateds().get(countAddPaging).getId() + "\" > <div class=\"block\" style=\"\n" +
                            "    display: flex;\n" +
                            "    border-radius: 12px;\n" +
                            "    background: #F9F9F9;\n" +
                            "    padding: 10px;\n" +
                            "    border: 1px solid #F2F2F2;" +
                            "    width: 100%!important - 5px;" +
                            "\">\n" +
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
                            "    margin-top: 0;" +
                            "\">Baca Juga :</p>" +
                            "<p style=\"margin-top: 10px;\">" + TextUtils.htmlEncode(Html.fromHtml(data.getData().getRelateds().get(countAddPaging).getTitle()).toString()) + "</p></div>" +
                            "<img src=\"" + TextUtils.htmlEncode(photoRatio1) + "\" alt=\"\" style=\"\n" +
                            "    height: 90px!important;" +
                            "    width:  90px!important;" +
                            "    object-fit :cover;" +
                            "    border-radius: 12px;\"></div></a>";
                }
                // Converts the HTML title to plain text, then strips backslashes and any literal
                // "&amp;" left over after decoding.
                title.setText(Html.fromHtml(data.getData().getPages().get(countAddPaging + 1).getPageTitle()).toString().replace("\\", "").replace("&amp;", "&"));
                webView.loadUrl("about:blank");
                webView.setWebChromeClient(new WebChromeClient());
                webView.clearCache(true);
                webView.clearHistory();
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                webView.getSettings().setLoadsImagesAutomatically(true);
                webView.loadUrl("about:blank");
                // The asset base URL lets relative references in the generated HTML resolve
                // against the app's assets.
                webView.loadDataWithBaseURL("file:///android_asset/", htmlStyleInjector(html), "text/html", "UTF-8", "");


                webView.setWebViewClient(new WebViewClient() {

                    // Always returns true, so the WebView never navigates by itself; every link is
                    // either routed to a screen or dropped. The image check runs first and "http"
                    // last, so an image or readpage link never opens WebAct.
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        if (url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg")) {
                            // checkShowImage drops repeat taps for one second so the image screen
                            // is not launched twice.
                            if (!checkShowImage) {
                                checkShowImage = true;
                                startActivity(new Intent(ReadPage.this, ShowImageWebView.class).putExtra("url", url));
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkShowImage = false;
                                    }
                                }, 1000);
                            }
                        } else if (url.contains("readpage://readpage=")) {
                            String category = "";
                            int pos = 0;
                            int pos2 = 0;
                            // Links are matched against relateds[1] and relateds[2], the only
                            // items this block renders. pos2 repeats the impression position, 3 or
                            // 4. A URL matching neither one opens relateds[0].
                            if (url.contains("" + data.getData().getRelateds().get(1).getId())) {
                                pos = 1;
                                pos2 = 3;
                            } else if (url.contains("" + data.getData().getRelateds().get(2).getId())) {
                                pos = 2;
                                pos2 = 4;
                            }

                            // Related items of type "Stories" open Stories by id. Every other type
                            // reopens this screen with the related item passed as "data".
                            if (data.getData().getRelateds().get(pos).getType().getTypeName().equals("Stories")) {
                                Intent intent = new Intent(ReadPage.this, Stories.class);
                                intent.putExtra("id_stories", data.getData().getRelateds().get(pos).getId());
                                startActivity(intent);
                                ReadPage.this.overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            } else {
                                Intent i = new Intent(ReadPage.this, ReadPage.class);
                                i.putExtra("data", (Serializable) data.getData().getRelateds().get(pos));
                                startActivity(i);
                                ReadPage.this.overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                            }
                            if (data.getData().getRelateds().get(pos).getCategory() != null) {
                                if (data.getData().getRelateds().get(pos).getCategory().getCategoryName() != null) {
                                    category = data.getData().getRelateds().get(pos).getCategory().getCategoryName();
                                }
                            }
                            Tracker mTracker = ((AnalyticsApplication) getApplication()).getDefaultTracker();
                            mTracker.enableAdvertisingIdCollection(true);
                            mTracker.setScreenName("Read Page (Article)");
                            mTracker.send(new HitBuilders.EventBuilder().setCategory("Baca Juga").setAction("click").setLabel("bacajuga::" + category + "::" + pos2).build());
                            Log.e("track", "Baca Juga - impression - bacajuga::" + category + "::" + pos2);
                        } else if (url.contains("http")) {
                            startActivity(new Intent(ReadPage.this, WebAct.class).putExtra("url", url).putExtra("title", tv_source_web.getText().toString()));
                        }


                        return true;
                    }

                });
                // This relies on the placeholder sitting at index countAddPaging. Revealed page k
                // occupies child index k - 1.
                insertPoint.removeViewAt(countAddPaging);
                insertPoint.addView(view, countAddPaging);

                // The previously revealed page sits at index countAddPaging - 1, and its overlay
                // is hidden once a later page is shown. At index 0 there is no earlier page to
                // update.
                if (countAddPaging != 0) {
                    View rl_bg_blur_paging_add1 = insertPoint.getChildAt(countAddPaging - 1).findViewById(R.id.rl_bg_blur_paging_add);
                    rl_bg_blur_paging_add1.setVisibility(View.GONE);
                }

            }
        } catch(Exception e){
        }
    }
}
