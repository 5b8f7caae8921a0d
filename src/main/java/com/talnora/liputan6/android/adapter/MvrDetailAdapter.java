/*
 * Shows DataMaverick items one per screen, each in one of two modes. In detail mode the content
 * type picks a panel: a photo panel (the first position gets a larger hero layout), a video panel
 * in a WebView, or a WebView with the article body. In related mode a legacy or non-legacy card is
 * shown, and its buttons report the item and position to ClickPost. The four private fields hold
 * fullscreen-video state shared by every holder's WebChromeClient: the custom view and its
 * callback, plus the window's system UI flags and orientation, which are saved on entering
 * fullscreen and restored on leaving it.
 */
package com.talnora.liputan6.android.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.clickItemInterface.ClickPost;
import com.talnora.liputan6.android.databinding.ItemMvrDetailBinding;
import com.talnora.liputan6.android.helper.APIUtils;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import java.util.List;

public class MvrDetailAdapter extends RecyclerView.Adapter<MvrDetailAdapter.VH> {
    /**
     * Non-null only while a video's fullscreen view is attached to the activity's decor view.
     * Because it lives on the adapter, one fullscreen view at a time is tracked across all
     * holders.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Saved in onShowCustomView before fullscreen changes them, and written back in
     * onHideCustomView.
     */
    private int mOriginalOrientation;
    private int mOriginalSystemUiVisibility;
    Activity activity;
    List<DataMaverick> list;
    ClickPost clickPost;

    public MvrDetailAdapter(Activity activity, List<DataMaverick> list, ClickPost clickPost) {
        this.activity = activity;
        this.list = list;
        this.clickPost = clickPost;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMvrDetailBinding binding = ItemMvrDetailBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, @SuppressLint("RecyclerView") int position) {
        // Every item is forced to the parent's full width and height, so one item fills the
        // screen.
        holder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        DataMaverick data = list.get(position);

        // The item is bound twice, through the typed setter and through bindView's generic
        // variable. bindView flushes both immediately, before the visibility changes below run.
        holder.bind.setVM(data);
        holder.bindView(data);

        if (data.isDetail()){
            holder.bind.rlRelated.setVisibility(View.GONE);
            holder.bind.rlDetail.setVisibility(View.VISIBLE);

            // Pausing here stops a video left playing in a recycled holder. The video branch
            // resumes the WebView after loading its new content.
            holder.bind.wvVideo.onPause();
            if (data.getContentType().equals("Foto")){
                holder.bind.itemFoto.setVisibility(View.VISIBLE);
                holder.bind.webRead.setVisibility(View.GONE);
                holder.bind.itemVideo.setVisibility(View.GONE);

                // The first position uses the hero layout: a centre-cropped image sized to the
                // screen width and 0.55 of that as height. For example, a 1080 px wide screen
                // gives a 1080 × 594 px image.
                if (position == 0){
                    holder.bind.firstItem.setVisibility(View.VISIBLE);
                    holder.bind.otherItem.setVisibility(View.GONE);

                    Glide.with(activity).load(data.getPhoto_url()).centerCrop().into(holder.bind.ivFirst);

                    QTSHelp.setLayoutView(holder.bind.ivFirst, QTSHelp.getScreenSize(activity).widthPixels,
                            (int)(QTSHelp.getScreenSize(activity).widthPixels*0.55));

                    QTSHelp.swipeUpAnimation(holder.bind.icSwipeFirst);
                } else {
                    // The button's current label is the expand state. While it reads
                    // "selengkapnya", a tap lifts the line limit and switches the label to
                    // "lebih_sedikit". Otherwise a tap collapses the text to 3 lines and restores
                    // the label.
                    holder.bind.btViewAll.setOnClickListener(v -> {
                        if (holder.bind.btViewAll.getText().toString().equals(activity.getString(R.string.selengkapnya))){
                            holder.bind.tvDes.setMaxLines(Integer.MAX_VALUE);
                            holder.bind.btViewAll.setText(activity.getString(R.string.lebih_sedikit));
                        } else {
                            holder.bind.tvDes.setMaxLines(3);
                            holder.bind.btViewAll.setText(activity.getString(R.string.selengkapnya));
                        }
                    });

                    holder.bind.firstItem.setVisibility(View.GONE);
                    holder.bind.otherItem.setVisibility(View.VISIBLE);

                    Glide.with(activity).load(data.getPhoto_url()).into(holder.bind.ivOther);

                    QTSHelp.swipeUpAnimation(holder.bind.icSwipeOther);
                }
            } else if (data.getContentType().equals("Video")){

                holder.bind.itemFoto.setVisibility(View.GONE);
                holder.bind.itemVideo.setVisibility(View.VISIBLE);
                holder.bind.webRead.setVisibility(View.GONE);

                // Same label-driven expand and collapse toggle as the photo description, applied
                // to the video description.
                holder.bind.btViewDes.setOnClickListener(v -> {
                    if (holder.bind.btViewDes.getText().toString().equals(activity.getString(R.string.selengkapnya))){
                        holder.bind.tvDesVideo.setMaxLines(Integer.MAX_VALUE);
                        holder.bind.btViewDes.setText(activity.getString(R.string.lebih_sedikit));
                    } else {
                        holder.bind.tvDesVideo.setMaxLines(3);
                        holder.bind.btViewDes.setText(activity.getString(R.string.selengkapnya));
                    }
                });

                // A fresh client is set on each bind. The loading overlay is hidden once progress
                // reports 100.
                holder.bind.wvVideo.setWebChromeClient(new WebChromeClient() {

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        if (newProgress == 100){
                           holder.bind.rlLoading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                        // If a fullscreen view is already showing, this request hides the current
                        // one instead of stacking a second one.
                        super.onShowCustomView(view, callback);
                        if (mCustomView != null) {
                            onHideCustomView();
                            return;
                        }
                        mCustomView = view;
                        // The flags and orientation are captured before they are changed below, so
                        // onHideCustomView can restore exactly these values.
                        mOriginalSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
                        mOriginalOrientation = activity.getRequestedOrientation();
                        mCustomViewCallback = callback;
                        ((FrameLayout)activity.getWindow().getDecorView()).addView(mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                        // The decor view's system UI flags are replaced with a fixed value for
                        // fullscreen. The value saved above is put back on hide.
                        activity.getWindow().getDecorView().setSystemUiVisibility(3846);
                        // The system is free to pick any orientation while the video is
                        // fullscreen.
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    }

                    @Override
                    public void onHideCustomView() {
                        ((FrameLayout)activity.getWindow().getDecorView()).removeView(mCustomView);
                        mCustomView = null;
                        activity.getWindow().getDecorView().setSystemUiVisibility(mOriginalSystemUiVisibility);
                        activity.setRequestedOrientation(mOriginalOrientation);
                        // The WebView is told that its fullscreen view is gone.
                        mCustomViewCallback.onCustomViewHidden();
                        mCustomViewCallback = null;
                    }
                });

                // The settings let the embedded player run script, use DOM storage, open windows
                // and start playback without a user tap.
                WebSettings webSettings = holder.bind.wvVideo.getSettings();
                webSettings.setLoadsImagesAutomatically(true);
                webSettings.setJavaScriptEnabled(true);
                webSettings.setAllowFileAccess(true);
                holder.bind.wvVideo.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                webSettings.setPluginState(WebSettings.PluginState.ON);
                webSettings.setMediaPlaybackRequiresUserGesture(false);
                webSettings.setDomStorageEnabled(true);
                webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                // Content is never served from the WebView cache, so each load fetches fresh
                // content.
                webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                holder.bind.wvVideo.requestFocus(View.FOCUS_DOWN);

                // The body is wrapped by QTSHelp.htmlStyleWvVideo before loading. Relative URLs
                // resolve against APIUtils.base_url, and the history URL is empty.
                holder.bind.wvVideo.loadDataWithBaseURL(APIUtils.base_url, QTSHelp.htmlStyleWvVideo(data.getBodyMaverick()), "text/html", "UTF-8", "");

                QTSHelp.swipeUpAnimation(holder.bind.icSwipeVideo);

                Glide.with(activity).load(data.getPhoto_url()).into(holder.bind.ivPlh);
                // This resumes the WebView that was paused at the start of detail binding.
                holder.bind.wvVideo.onResume();

            } else {
                holder.bind.itemFoto.setVisibility(View.GONE);
                holder.bind.itemVideo.setVisibility(View.GONE);
                holder.bind.webRead.setVisibility(View.VISIBLE);

                // Clearing cache and history before loading keeps the previous item's page out of
                // a recycled WebView's back stack.
                holder.bind.webRead.setWebChromeClient(new WebChromeClient());
                holder.bind.webRead.clearCache(true);
                holder.bind.webRead.clearHistory();
                holder.bind.webRead.getSettings().setJavaScriptEnabled(true);
                holder.bind.webRead.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                holder.bind.webRead.getSettings().setLoadsImagesAutomatically(true);
                holder.bind.webRead.loadDataWithBaseURL(APIUtils.base_url,data.getBodyMaverick(),
                        "text/html", "UTF-8", "");
            }

        } else {
            // Related cards never play video, so any WebView left from a detail bind is paused.
            holder.bind.wvVideo.onPause();

            holder.bind.rlRelated.setVisibility(View.VISIBLE);
            holder.bind.rlDetail.setVisibility(View.GONE);

            // A legacy flag of 1 selects the legacy card layout, and any other value selects the
            // other one. Both load the photo centre-cropped, with the logo shown as a placeholder.
            if (data.getIsLegacy() == 1){
                holder.bind.itemLgc.setVisibility(View.VISIBLE);
                holder.bind.itemMvr.setVisibility(View.GONE);

                Glide.with(activity).load(data.getPhoto_url()).placeholder(R.drawable.logo_one3)
                        .centerCrop().into(holder.bind.ivLgc);
            } else {
                holder.bind.itemLgc.setVisibility(View.GONE);
                holder.bind.itemMvr.setVisibility(View.VISIBLE);

                Glide.with(activity).load(data.getPhoto_url()).placeholder(R.drawable.logo_one3)
                        .centerCrop().into(holder.bind.ivMvr);
            }

            // Both buttons get listeners, but only the visible card's button can be tapped. Each
            // reports the position captured at bind time.
            holder.bind.btDetailLgc.setOnClickListener(v -> {
                clickPost.clickItem(data, position);
            });

            holder.bind.btDetailMvr.setOnClickListener(v -> {
                clickPost.clickItem(data, position);
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder{
        ItemMvrDetailBinding bind;

        public VH(@NonNull ItemMvrDetailBinding itemMvrDetailBinding) {
            super(itemMvrDetailBinding.getRoot());
            bind = itemMvrDetailBinding;
        }

        /**
         * Sets the binding variable with id 0 to obj and runs pending bindings at once rather than
         * on the next frame.
         */
        public void bindView(Object obj){

            bind.setVariable(0,obj);
            bind.executePendingBindings();
        }
    }
}
