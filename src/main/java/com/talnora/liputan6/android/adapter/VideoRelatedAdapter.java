/*
 * Shows related items with title, category, time and a centre-cropped photo. Every tap logs an
 * "insertion_feed" analytics event describing the item and its 1-based position. A legacy item
 * then opens a detail screen picked by content type. The item is passed as the "data" extra, and
 * QTSConstrains.REFRESH_CODE is used so the hosting activity receives the result. A non-legacy
 * item is logged but opens nothing.
 */
package com.talnora.liputan6.android.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.activities.BaseActivity;
import com.talnora.liputan6.android.activities.DetailPhoto;
import com.talnora.liputan6.android.activities.DetailText;
import com.talnora.liputan6.android.activities.DetailVideo;
import com.talnora.liputan6.android.databinding.ItemVideoRealatedBinding;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import java.util.List;

public class VideoRelatedAdapter extends RecyclerView.Adapter<VideoRelatedAdapter.VH> {

    List<DataMaverick> list;
    BaseActivity context;
    public VideoRelatedAdapter(List<DataMaverick> list, BaseActivity context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemVideoRealatedBinding bind = ItemVideoRealatedBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new VH(bind);
    }

    @Override
    public void onBindViewHolder(VH holder,  @SuppressLint("RecyclerView") int position) {
        DataMaverick data = list.get(position);

        holder.bind.tvTitle.setText(data.getTitle());
        holder.bind.tvCategory.setText(data.getCategory_title());
        holder.bind.tvDate.setText(data.getTimeAgo());
        // centerCrop fills the image view and trims whatever overflows, rather than letterboxing.
        Glide.with(context).load(data.getPhoto_url()).centerCrop().into(holder.bind.iv);

        holder.itemView.setOnClickListener(v -> {

            // The event is built and sent before the legacy check, so taps on non-legacy items are
            // logged too.
            Bundle mBundle = new Bundle();
            mBundle.putString("page_type","InformationPage");
            mBundle.putString("category","feed");
            mBundle.putString("sub_category",data.getCategory_title());
            // The slug is lowercased but the title is not, e.g. slug "News" and title "Abc" give
            // "/news/Abc".
            mBundle.putString("feature_location","/" + data.getCategory_slug().toLowerCase() + "/" + data.getTitle());
            // RecyclerView positions start at 0, so the first row reports 1.
            mBundle.putInt("feature_position",position+1);
            mBundle.putString("feature_caption",data.getTitle());
            mBundle.putString("feature_link",data.getFullUrl());
            mBundle.putString("feature_name","insertion_feed");

            QTSHelp.trackEventFbAnalytics(context,mBundle,"insertion_feed");


            Intent intent;
            // Legacy items pick the screen by content type. "Foto" and "Video" get their own
            // screens, and anything else opens DetailText. Other items open nothing.
            if (data.getIsLegacy() == 1) {

                // The match is exact and case-sensitive, so a value such as "foto" falls through
                // to DetailText.
                if (data.getContentType().equals("Foto"))
                    intent = new Intent(context, DetailPhoto.class);
                else if (data.getContentType().equals("Video"))
                    intent = new Intent(context, DetailVideo.class);
                else
                    intent = new Intent(context, DetailText.class);
            } else {
                return;
            }
            // Passing the whole item as an extra needs DataMaverick to be Serializable or
            // Parcelable.
            intent.putExtra("data", data);
            // Starting from context routes the REFRESH_CODE result to the hosting activity.
            context.startActivityForResult(intent, QTSConstrains.REFRESH_CODE);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        ItemVideoRealatedBinding bind;
        public VH(ItemVideoRealatedBinding bind) {
            super(bind.getRoot());
            this.bind = bind;
        }
    }
}
