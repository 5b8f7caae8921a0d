/*
 * Shows the home header cards, each with an image, a title and a time-ago line. Tapping a legacy
 * item starts its detail screen for a result, so the hosting activity is told when the user comes
 * back.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.activities.BaseActivity;
import com.talnora.liputan6.android.activities.DetailPhoto;
import com.talnora.liputan6.android.activities.DetailText;
import com.talnora.liputan6.android.activities.DetailVideo;
import com.talnora.liputan6.android.databinding.ItemHeaderHomeBinding;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.model.DataMaverick;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.VH> {
    List<DataMaverick> list;
    /**
     * This is a BaseActivity rather than a plain Context, because startActivityForResult is an
     * Activity method.
     */
    BaseActivity context;

    public HeaderAdapter(List<DataMaverick> list, BaseActivity context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new VH(ItemHeaderHomeBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VH holder, int position) {
        DataMaverick item = list.get(position);
        // Glide is bound to the activity and crops the image to fill the card.
        Glide.with(context)
                .load(item.getPhoto_url())
                .centerCrop()
                .into(holder.bind.iv);
        holder.bind.tvTitle.setText(item.getTitle());
        // A null time-ago clears tvTime, so a recycled card does not keep older text.
        if (item.getTimeAgo() != null)
            holder.bind.tvTime.setText(item.getTimeAgo());
        else
            holder.bind.tvTime.setText("");
        holder.itemView.setOnClickListener(view -> {
            Intent intent;
            // Legacy items choose the detail screen by content type. Anything that is not "Foto"
            // or "Video" opens the text screen. Other items open nothing, as in the feed.
            if (item.getIsLegacy() == 1) {
                if (item.getContentType().equals("Foto")) {
                    intent = new Intent(context, DetailPhoto.class);

                } else if (item.getContentType().equals("Video")) {
                    intent = new Intent(context, DetailVideo.class);

                } else {
                    intent = new Intent(context, DetailText.class);
                }
            } else {
                return;
            }
            // The item travels as the "data" extra. REFRESH_CODE marks the result, so the calling
            // activity can tell that this header's detail screen closed.
            intent.putExtra("data", item);
            context.startActivityForResult(intent, QTSConstrains.REFRESH_CODE);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        ItemHeaderHomeBinding bind;

        public VH(@NonNull @NotNull ItemHeaderHomeBinding itemView) {
            super(itemView.getRoot());
            this.bind = itemView;
        }
    }
}
