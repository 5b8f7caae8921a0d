package com.talnora.liputan6.android.activity;

import android.os.Bundle;
import android.util.Log;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnora.liputan6.android.adapter.RecyclerView_Adapter_ReadPage_Photo;
import com.talnora.liputan6.android.custom.ViewImage.ImageOverlayView;
import com.talnora.liputan6.android.custom.ViewImage.ImageViewer;
import com.talnora.liputan6.android.model.APINew.getlist.Datum;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ReadPage extends BaseActivity {

    int font_size = 18;

    Datum dataDetails;

    int position = -1;

    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy-hh-mm-ss");

    private FirebaseAnalytics firebaseAnalytics;

    RecyclerView_Adapter_ReadPage_Photo adapter_readPage_photo;

    private ImageOverlayView overlayView;

    int posPhotoGallery = 0;

    private ImageViewer.OnImageChangeListener getImageChangeListener() {
        final String formatDate = simpleDateFormat.format(new Date());

        return new ImageViewer.OnImageChangeListener() {
            @Override
            public void onImageChange(int i) {
                try {
                    if (adapter_readPage_photo.listTitle != null && adapter_readPage_photo.listTitle.size() > 0) {
                        String text = adapter_readPage_photo.listTitle.get(i);
                        overlayView.setShareText(text);

                        overlayView.setDescription(adapter_readPage_photo.listTitle.get(i), (i + 1), RecyclerView_Adapter_ReadPage_Photo.listURL.size());
                        Log.d("Swipe-Artikel-Photo-Gallery", "yes");
                        if ((i + 1) == adapter_readPage_photo.listTitle.size()) {
                            Log.d("gallery-foto", "selesai");
                        }

                        if (posPhotoGallery < i) {
                            Log.d("swipe-gallery ", "LEFT");
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "read page - photo content");
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, dataDetails.getType().getTypeName());
                            bundle.putInt("page_number", (i + 1));
                            bundle.putString("content_title", dataDetails.getTitle());
                            bundle.putString("navigation_type", "swipe left");
                            bundle.putString("event_timestamp", formatDate);
                            firebaseAnalytics.logEvent("navigation", bundle);
                        } else if (posPhotoGallery > i) {
                            Log.d("swipe-gallery ", "RIGHT");

                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "read page - photo content");
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, dataDetails.getType().getTypeName());
                            bundle.putInt("page_number", (i + 1));
                            bundle.putString("content_title", dataDetails.getTitle());
                            bundle.putString("navigation_type", "swipe right");
                            bundle.putString("event_timestamp", formatDate);
                            firebaseAnalytics.logEvent("navigation", bundle);
                        }

                        if (i == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "read page - photo content");
                            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, dataDetails.getType().getTypeName());
                            bundle.putInt("page_number", (i + 1));
                            bundle.putString("content_title", dataDetails.getTitle());
                            bundle.putString("event_timestamp", formatDate);
                            firebaseAnalytics.logEvent("navigation", bundle);
                        }
                        posPhotoGallery = i;
                    }
                } catch (Exception e) {
                }

            }
        };
    }

    private String htmlStyleInjector_Photo(String json) {
        return "<html>" +
                "<head>" +
                "<script src='file:///android_asset/webviewhelper/jquery.js'></script>" +
                "<script src='file:///android_asset/webviewhelper/videoresizer.js'></script>" +
                "<script src='file:///android_asset/webviewhelper/imageresizer.js'></script>" +
                "<style type='text/css'>" +
                "@font-face { font-family: 'TextFont'; src: url('fonts/SourceSansPro-Regular.ttf');}" +
                "html{margin:20px;padding:0;}" +
                "body {" +
                "font-family: 'TextFont';" +
                "margin: 0;" +
                "padding: 0;" +
                "color: #363636;" +
                "font-size: " + font_size + "px!important;" +
                "line-height: 1.8;" +
                "background: white;" +
                "}" +

                "img, .vidio-embed, iframe[src*=\"youtube.com/embed/\"], iframe[src*=\"vidio.com/embed/\"]{" +
                "margin: auto!important;" +
                "max-width: 100%!important;" +
                "width: 100%!important;" +
                "height: auto%!important;" +
                "}" +

                ".instagram-media" +
                "{" +
                "width: 100%!important;" +
                "}" +

                "#instagram-embed-0" +
                "{" +
                "margin: auto!important;" +
                "max-width: 100%!important;" +
                "width: 100%!important;" +
                "}" +

                "</style>" +
                "</head>" +
                "<body>" +
                // Unescape the article markup and adjust embeds and links for the web view
                json
                        .replace("&quot;", "\"")
                        .replace("<p>&lt;", "<")
                        .replace("&gt;</p>", ">")
                        .replace("&gt;", ">")
                        .replace("&lt;", "<")
                        .replace("&player_only=false&", "&player_only=true&")
                        .replace("allowfullscreen", "allowfullscreen=true")
                        .replace("&amp;rsquo;", "'")
                        .replace("&amp;#39;", "'")
                        .replace("&amp;ldquo;", "“")
                        .replace("&amp;rdquo;", "”")
                        .replace("&amp;nbsp;", " ")
                        .replace("&amp;ndash;", "-")
                        .replace("&amp;amp;", "&")
                        .replace("type=\"mce-text/javascript\"", "")
                        .replace("<script async defer src=\"//www.instagram.com/embed.js\"></script>", "<script async defer src=\"http://platform.instagram.com/en_US/embeds.js\"></script>")
                        .replace("&amp;mdash;", "—")
                        .replace("&amp;copy;", "©")
                        .replace("autoplay=true", "autoplay=false")
                        .replace("href", "style=\"text-decoration:none;color:#4372B6\" href")
                +
                "</body>" +
                "</html>";
    }

}
