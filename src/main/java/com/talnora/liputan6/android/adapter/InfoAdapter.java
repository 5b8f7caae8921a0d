/*
 * Shows a list of DataMaverick items as infographic cards, each with an image, a title and a
 * relative time. The list and context are kept as given, and every bind and count reads the
 * current list. Tapping a card first sends an "infographic_gallery" analytics event that describes
 * the card's place in the feed. After that, a legacy item opens a detail activity chosen by its
 * content type and passes the item along. A non-legacy item only logs the tap.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.activities.DetailPhoto;
import com.talnora.liputan6.android.activities.DetailText;
import com.talnora.liputan6.android.activities.DetailVideo;
import com.talnora.liputan6.android.databinding.ItemInfoBinding;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.VH> {
    List<DataMaverick> list;
    Context context;

    public InfoAdapter(List<DataMaverick> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemInfoBinding binding = ItemInfoBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new VH(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        DataMaverick data = list.get(position);

        // The image is centre-cropped into the card's image view on every bind, replacing whatever
        // an earlier item left in the recycled holder.
        Glide.with(context).load(data.getPhoto_url()).centerCrop().into(holder.bind.iv);

        holder.bind.tvTitle.setText(data.getTitle());

        // A null time clears the time view's text.
        if (data.getTimeAgo() != null){
            holder.bind.tvTime.setText(data.getTimeAgo());
        } else {
            holder.bind.tvTime.setText("");
        }

        // The position captured at bind time is reported as feature_position, and the lambda keeps
        // that value.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();

            bundle.putString("page_type","HomePage");
            bundle.putString("category","feed");
            bundle.putString("sub_category","home");
            bundle.putString("feature_name","infographic_gallery");
            bundle.putString("feature_location","/");
            bundle.putInt("feature_position",position);
            bundle.putString("feature_caption",data.getTitle());
            bundle.putString("feature_link",data.getFullUrl());
            // The event name matches the feature_name value in the bundle.
            QTSHelp.trackEventFbAnalytics(context,bundle,"infographic_gallery");

            // Only items whose legacy flag equals 1 navigate. Any other value ends the click after
            // the analytics call.
            if (data.getIsLegacy() == 1){
                Intent intent;
                // "Foto" maps to DetailPhoto, "Video" to DetailVideo and any other type to
                // DetailText. Calling equals on the content type requires it to be non-null.
                if (data.getContentType().equals("Foto")){
                    intent = new Intent(context, DetailPhoto.class);
                } else if (data.getContentType().equals("Video")){
                    intent = new Intent(context, DetailVideo.class);
                } else {
                    intent = new Intent(context, DetailText.class);
                }

                // The whole item travels under the "data" key, so DataMaverick must fit one of
                // Intent's putExtra overloads.
                intent.putExtra("data",data);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder{

        ItemInfoBinding bind;
        public VH(ItemInfoBinding binding) {
            super(binding.getRoot());
            bind = binding;
        }
    }
}
