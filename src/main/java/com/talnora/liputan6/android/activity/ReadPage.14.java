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
import com.talnora.liputan6.android.model.APINew.showdetails.DataShowDetails2;
import com.talnora.liputan6.android.model.APINew.showdetails.Photo;
import java.io.Serializable;
import java.util.ArrayList;
import com.talnora.liputan6.android.activities.AnalyticsApplication;

/**
 * countAddPaging counts revealed pages, checkPage marks reaching the last page, and checkShowImage
 * blocks repeat image launches.
 */
public class ReadPage extends BaseActivity {

    TextView tv_title, tv_source_web, tv_imgsrc;
    ImageView img_title;
    RecyclerView_Adapter_Dot_Paging adapter_dot_paging;
    RecyclerView rcv_dot;
    Typeface SemiBold;
    LinearLayout ln_one;
    VideoEnabledWebView webview;
    ViewGroup insertPoint;
    boolean checkPage = false ;
    int countAddPaging = 0 ;
    boolean checkShowImage = false ;



    /**
     * Builds a view for each page after index countAddPaging and inserts it into insertPoint. Each
     * view gets its cover, its title, an optional related-article block and a tap handler that
     * reveals the next page.
     */
    private void addViewPaging2(final LayoutInflater vi, final DataShowDetails2 dataDetails , final Photo photoCover , final ArrayList<Integer> arr_next) {


        for (int i = 0; i <= dataDetails.getData().getPages().size() - 1; i++) {

            if (i > countAddPaging) {
                if (i > countAddPaging - 1) {

                    final View v = vi.inflate(R.layout.view_paging, null);

                    VideoEnabledWebView webview = (VideoEnabledWebView) v.findViewById(R.id.webview);
                    TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                    TextView tv_countpage = (TextView) v.findViewById(R.id.tv_countpush);
                    final RelativeLayout view_bg = (RelativeLayout) v.findViewById(R.id.view_bg);
                    final LinearLayout ln_one = (LinearLayout) v.findViewById(R.id.ln_one);
                    final ImageView img_title = (ImageView) v.findViewById(R.id.img_title);
                    final TextView tv_imgsrc = (TextView) v.findViewById(R.id.tv_imgsrc);
                    final RecyclerView rcv_dot = (RecyclerView) v.findViewById(R.id.rcv_dot);
                    RelativeLayout rl_push = (RelativeLayout) v.findViewById(R.id.rl_push);

                    rl_push.setVisibility(View.VISIBLE);
                    // Shows the page being added as countAddPaging + 2. Example: countAddPaging 0
                    // with 5 pages gives "2 dari 5 halaman".
                    tv_countpage.setText((countAddPaging + 2) + " dari " + dataDetails.getData().getPages().size() + " halaman");

                    // Set when the page being added is the last one. Example: 5 pages and
                    // countAddPaging 3 gives 3 + 1 == 4.
                    if ((countAddPaging) + 1 == dataDetails.getData().getPages().size() - 1) {
                        checkPage = true;
                    }
                    adapter_dot_paging = new RecyclerView_Adapter_Dot_Paging(ReadPage.this, arr_next);

                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ReadPage.this, LinearLayoutManager.HORIZONTAL, false);
                    rcv_dot.setLayoutManager(mLayoutManager);
                    rcv_dot.setAdapter(adapter_dot_paging);
                    // Set before notifyDataSetChanged so the rebind uses -1.
                    adapter_dot_paging.select = -1;
                    adapter_dot_paging.notifyDataSetChanged();

                    if(photoCover!=null){
                        if(photoCover.getPhotoInformation()!=null)
                            tv_imgsrc.setText(Html.fromHtml(photoCover.getPhotoInformation()));
                        else{
                            tv_imgsrc.setVisibility(View.GONE);
                        }
                    }
                    else{
                        tv_imgsrc.setVisibility(View.GONE);
                    }

                    tv_title.setTypeface(SemiBold);
                    ln_one.setVisibility(View.VISIBLE);
                    String img_cover = null;

                    if (dataDetails.getData().getPages().get(i).getPageCover() != null) {
                        if (dataDetails.getData().getPages().get(i).getPageCover().length() > 0) {

                            // Covers whose URL contains "640x320/library" are dropped and the
                            // native image, its container and the caption are hidden. Any other
                            // non-empty cover becomes an img tag with an encoded src.
                            if (!dataDetails.getData().getPages().get(i).getPageCover().contains("640x320/library")) {
                                img_cover = "<img class=\"imgCoverPaging\" src=\"" + TextUtils.htmlEncode(dataDetails.getData().getPages().get(i).getPageCover()) + "\">" + "</div>";
                            } else {
                                img_title.setVisibility(View.GONE);
                                ln_one.setVisibility(View.GONE);
                                tv_imgsrc.setVisibility(View.GONE);
                                img_cover = "";
                            }

                        } else {
                            // An empty cover adds no HTML but, unlike the null case, leaves the
                            // image widgets visible.
                            img_cover = "";
                        }
                    } else {
                        img_title.setVisibility(View.GONE);
                        ln_one.setVisibility(View.GONE);
                        tv_imgsrc.setVisibility(View.GONE);
                        img_cover = "";
                    }


                    // The title is reduced to plain text, with backslashes removed and any
                    // leftover "&amp;" turned back into "&".
                    tv_title.setText(Html.fromHtml(dataDetails.getData().getPages().get(i).getPageTitle()).toString().replace("\\", "").replace("&amp;", "&"));


                    // The view is pointed at a blank page, with cache and history cleared, before
                    // and after the settings change, so it starts empty before the generated HTML
                    // is loaded.
                    webview.loadUrl("about:blank");
                    webview.setWebChromeClient(new WebChromeClient());
                    webview.clearCache(true);
                    webview.clearHistory();
                    webview.getSettings().setJavaScriptEnabled(true);
                    webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    webview.getSettings().setLoadsImagesAutomatically(true);
                    webview.loadUrl("about:blank");

                    // the related article for this page sits at index countAddPaging + 1
                    if(dataDetails.getData().getRelateds().size() > (countAddPaging+1) && countAddPaging!= 1) {

                        // Page position 1 never gets a related block. With 3 relateds,
                        // countAddPaging 0 uses related 1 and countAddPaging 2 uses nothing,
                        // because 3 is not greater than 3.
                        String img = "";

                        String categoty = "";

                        if(dataDetails.getData().getRelateds().get(countAddPaging+1).getCategory()!=null &&
                                dataDetails.getData().getRelateds().get(countAddPaging+1).getCategory().getCategoryName()!=null){
                            categoty        = dataDetails.getData().getRelateds().get(countAddPaging+1).getCategory().getCategoryName();
                        }

                        if(dataDetails.getData().getRelateds().get(countAddPaging+1).getPhotos().size() > 0) {


                            // Any 1:1 photo overrides the chosen URL, and the last 1:1 photo wins.
                            // The first 2:1 photo is used only while nothing is chosen yet. With
                            // no match, img stays empty and the img tag gets an empty src.
                            for (int x = 0; x <= dataDetails.getData().getRelateds().get(countAddPaging+1).getPhotos().size() - 1; x++) {
                                if (img.equals("") && dataDetails.getData().getRelateds().get(countAddPaging+1).getPhotos().get(x).getPhotoRatio().equals("2:1")) {
                                    img = dataDetails.getData().getRelateds().get(countAddPaging+1).getPhotos().get(x).getPhotoUrl();
                                } else if (dataDetails.getData().getRelateds().get(countAddPaging+1).getPhotos().get(x).getPhotoRatio().equals("1:1")) {
                                    img = dataDetails.getData().getRelateds().get(countAddPaging+1).getPhotos().get(x).getPhotoUrl();
                                }
                            }

                        }
                        // Same number as the page counter, so the impression label uses the
                        // displayed page number.
                        int pos = countAddPaging+2;



                            // One impression is sent each time a related block is built, labelled
                            // bacajuga::category::position.
                            Tracker mTracker = ((AnalyticsApplication) ReadPage.this.getApplication()).getDefaultTracker();
                            mTracker.enableAdvertisingIdCollection(true);
                            mTracker.setScreenName("Read Page (Article)");
                            mTracker.send(new HitBuilders.EventBuilder()
                                    .setCategory("Baca Juga")
                                    .setAction("impression")
                                    .setLabel("bacajuga::" + categoty + "::" + pos)
                                    .build());
                            Log.e("track", "Baca Juga - impression - bacajuga::" + categoty + "::" + pos);

                        img_cover = img_cover + "<a class=\"link\" href=\"readpage://readpage="+dataDetails.getData().getRelateds().get(countAddPaging+1).getId()+"\" > <div class=\"block\" style=\"\n" +
                                "    display: flex;\n" +
                                "    border-radius: 12px;\n" +
                                "    background: #F9F9F9;\n" +
                                "    padding: 10px;\n" +
                                "    border: 1px solid #F2F2F2;    width: 100%!important - 5px;\">\n" +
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
                                "<p style=\"margin-top: 10px;\">"+ TextUtils.htmlEncode(Html.fromHtml(String.valueOf(dataDetails.getData().getRelateds().get(countAddPaging+1).getTitle())).toString())+"</p>" +
                                "</div>" +
                                "<img src=\""+TextUtils.htmlEncode(String.valueOf(img))+"\" alt=\"\" style=\"\n" +
                                "    height: 90px!important;" +
                                "    width:  90px!important;" +
                                "    object-fit :cover;" +
                                "    border-radius: 12px;\">" +
                                "</div></a>";

                    }

                    // With this base URL, relative references in the generated HTML resolve
                    // against the app assets.
                    webview.loadDataWithBaseURL("file:///android_asset/", htmlStyleInjector(img_cover), "text/html", "UTF-8", "");

                    webview.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Image links are tested before the readpage and http branches, so any
                            // URL containing ".jpg", ".png" or ".jpeg" opens the image viewer,
                            // even a readpage or http link.
                            if (url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg")) {

                                // checkShowImage is an activity field shared by every page view,
                                // so taps on any page within 1000 ms of the last one open only one
                                // viewer.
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

                            } else if(url.contains("readpage://readpage=")){

                                /**
                                 * link yang harus di redirect
                                 * readpage://readpage=123456
                                 * */

                                int pos = 0 ;
                                // If the URL matches neither related 1 nor related 2, index and
                                // pos stay 0 and related 0 is opened and tracked with position 0.
                                int index = 0 ;

                                if(url.contains(""+dataDetails.getData().getRelateds().get(1).getId())){
                                    // related 1
                                    index = 1 ;
                                    // Positions 3 and 4 label the click event for related 1 and
                                    // related 2.
                                    pos = 3;
                                }
                                else if(url.contains(""+dataDetails.getData().getRelateds().get(2).getId()))
                                {
                                    index = 2 ;
                                    pos = 4;
                                    // related 2
                                }


                                // A related item of type "Stories" opens Stories with its id. Any
                                // other type opens a new ReadPage with the item passed under
                                // "data".
                                if(dataDetails.getData().getRelateds().get(index).getType().getTypeName().equals("Stories")){

                                    startActivity(new Intent(ReadPage.this, Stories.class)
                                            .putExtra("id_stories", dataDetails.getData().getRelateds().get(index).getId()));
                                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);

                                }
                                else{
                                    startActivity(new Intent(ReadPage.this, ReadPage.class)
                                            .putExtra("data", (Serializable) dataDetails.getData().getRelateds().get(index)));
                                    overridePendingTransition(R.anim.anim_left2, R.anim.anim_left3);
                                }

                                String categoty = "";

                                if(dataDetails.getData().getRelateds().get(index).getCategory()!=null &&
                                        dataDetails.getData().getRelateds().get(index).getCategory().getCategoryName()!=null){
                                    categoty        = dataDetails.getData().getRelateds().get(index).getCategory().getCategoryName();
                                }

                                Tracker mTracker = ((AnalyticsApplication) ReadPage.this.getApplication()).getDefaultTracker();
                                mTracker.enableAdvertisingIdCollection(true);
                                mTracker.setScreenName("Read Page (Article)");
                                mTracker.send(new HitBuilders.EventBuilder()
                                        .setCategory("Baca Juga")
                                        .setAction("click")
                                        .setLabel("bacajuga::" + categoty + "::" + pos)
                                        .build());
                                Log.e("track", "Baca Juga - impression - bacajuga::" + categoty + "::" + pos);


                            }

                            else if (url.contains("http")) {
                                // The title comes from the activity's tv_source_web field, not
                                // from this page view.
                                startActivity(new Intent(ReadPage.this, WebAct.class)
                                        .putExtra("url", url)
                                        .putExtra("title", tv_source_web.getText().toString()));
                            }

                            // Always returns true, so the WebView never navigates by itself; a URL
                            // that matches no branch is simply dropped.
                            return true;
                        }
                    });

                    // Each view goes in at child index countAddPaging of insertPoint.
                    insertPoint.addView(v, countAddPaging);

                    // Paged views hide the dot indicator even though its adapter is set.
                    rcv_dot.setVisibility(View.GONE);
                    rl_push.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {

                            // This runs before countAddPaging is incremented, so it sees the
                            // current count.
                            addViewReadPaging2(vi, dataDetails, photoCover, arr_next);
                            String namecategory = dataDetails.getData().getCategory().getCategoryName();

                            // Tracking gets countAddPaging before the increment below, so the
                            // first tap reports 0.
                            clickLajnutkan(countAddPaging, namecategory);

                            // Keeps countAddPaging at or below the last page index. With 5 pages
                            // it stops at 4, so no further view is built.
                            if (countAddPaging < dataDetails.getData().getPages().size() - 1) {
                                countAddPaging++;
                                addViewPaging2(vi, dataDetails, photoCover, arr_next);
                            }

                        }
                    });

                }
            }

        }
    }
}
