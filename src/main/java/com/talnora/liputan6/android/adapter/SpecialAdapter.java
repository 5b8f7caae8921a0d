/*
 * Shows SpecialContent entries for the Home activity as images sized from the screen width.
 * Tapping a row's detail button logs an analytics event through QTSHelp.trackEventFbAnalytics and
 * then opens SpecialContentDetail with the entry as the "data" extra. Home serves as Glide's
 * lifecycle owner, as the context for sizing and tracking, and as the activity that starts the
 * detail screen.
 */
package com.talnora.liputan6.android.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.activities.SpecialContentDetail;
import com.talnora.liputan6.android.databinding.ItemSpecialHomeBinding;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.SpecialContent;

import java.util.ArrayList;

public class SpecialAdapter extends RecyclerView.Adapter<SpecialAdapter.VH> {

    ArrayList<SpecialContent> list;
    /**
     * Typed as Home, so this adapter can only be built from that activity.
     */
    Home context;

    public SpecialAdapter(ArrayList<SpecialContent> list, Home context) {
        this.list = list;
        this.context = context;
    }


    @NonNull
    @Override
    public SpecialAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it; bind later replaces the row's layout
        // params anyway.
        ItemSpecialHomeBinding b = ItemSpecialHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VH(b);
    }

    @SuppressLint({"NotifyDataSetChanged", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull SpecialAdapter.VH holder, int position) {

        // Each row is given new RelativeLayout params at full width and 1.33 times that height,
        // using QTSHelp.getWithScreen; a width of 1080 gives 1080 by 1436, with the fraction
        // dropped by the int cast.
        SpecialContent model = list.get(position);

        // SET DATA TO VIEW
        Glide.with(context).load(model.getImgSquare()).into(holder.bind.iv);

        // SET SIZE ITEM
        holder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(QTSHelp.getWithScreen(context), (int) (QTSHelp.getWithScreen(context)*1.33)));


        // CLICK DETAIL
        holder.bind.btDetail.setOnClickListener(v -> {

            // TRACK EVENT
            Bundle bundle = new Bundle();
            // Every field except the position and the caption is fixed, so each tap on this
            // feature logs the same page and category values.
            bundle.putString("page_type", "HomePage");
            bundle.putString("category", "feed");
            bundle.putString("sub_category", "home");
            bundle.putString("feature_name", "special_content");
            bundle.putString("feature_location", "/");
            // Positions are logged starting at 1, so the first row reports 1.
            bundle.putInt("feature_position", position+1);
            bundle.putString("feature_caption", model.getTitle());
            bundle.putString("feature_link", "");
            // Logged under the event name special_content before the detail activity starts.
            QTSHelp.trackEventFbAnalytics(context,bundle,"special_content");
            // GOTO DETAIL PAGE
            Intent sc = new Intent(v.getContext(), SpecialContentDetail.class);
            // putExtra accepts the model only because SpecialContent is Parcelable or
            // Serializable; the detail screen reads it back under the key "data".
            sc.putExtra("data", model);
            // Started from the Home activity rather than the view's context, so no new-task flag
            // is needed.
            context.startActivity(sc);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class VH extends RecyclerView.ViewHolder{
        ItemSpecialHomeBinding bind;
        public VH(@NonNull ItemSpecialHomeBinding b) {
            super(b.getRoot());
            this.bind = b;
        }
    }
}
