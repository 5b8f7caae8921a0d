/*
 * Lays out a special-content detail screen as a single list. The item at position 0 is drawn as
 * the header, with two images, a blur effect and a swipe hint. Every later item is drawn as a
 * related-post card. Related cards pick one of two layouts by getIsLegacy: 1 gives the itemLgc
 * layout, and any other value gives itemMvr. Both detail buttons pass the item and its position to
 * ClickPost. Thumbnail and description widths come from the screen width, so the cards scale with
 * the device.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.clickItemInterface.ClickPost;
import com.talnora.liputan6.android.databinding.ItemSpecialDetailBinding;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import java.util.List;

public class SpecialDetailAdapter extends RecyclerView.Adapter<SpecialDetailAdapter.VH> {

    Context context;
    List<DataMaverick> list;
    ClickPost clickPost;

    public SpecialDetailAdapter(List<DataMaverick> list,Context context, ClickPost clickPost) {
        this.list = list;
        this.context = context;
        this.clickPost = clickPost;
    }

    @NonNull
    @Override
    public SpecialDetailAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSpecialDetailBinding b = ItemSpecialDetailBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new VH(b);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialDetailAdapter.VH holder, int position) {

        // Each row is forced to fill its parent in both directions, replacing the params left
        // empty by inflating without a parent.
        holder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        DataMaverick dm = list.get(position);

        //SET MODEL TO VIEW
        holder.bind.setVM(dm);
        // Also sets the model through the holder's bind method, which flushes pending bindings so
        // values are in place before measuring.
        holder.bind(dm);

        // CHECK POSITION
        holder.bind.itemDetail.setVisibility((position==0) ? View.VISIBLE: View.GONE);
        holder.bind.rlRelated.setVisibility((position==0) ? View.GONE: View.VISIBLE);

        if (position == 0) {

            // SET SWIPE ANIM
            QTSHelp.swipeUpAnimation(holder.bind.ivSwipe);

            // SET DATA TO VIEW
            Glide.with(context).load(dm.getPhoto_url()).centerCrop().into(holder.bind.iv);
            // Both images load the same URL; the blur set up next works from itemDetail with a
            // radius of 25.
            Glide.with(context).load(dm.getPhoto_url()).centerCrop().into(holder.bind.ivBg);

            // BLUR
            holder.bind.blurView.setupWith(holder.bind.itemDetail, QTSHelp.getBlurAlgorithm(context)).setBlurRadius(25);

        } else {

            // SET LAYOUT ITEM RELATED
            holder.bind.itemLgc.setVisibility((dm.getIsLegacy()==1)? View.VISIBLE: View.GONE);
            // Only the value 1 picks the legacy layout; 0 or any other value shows itemMvr.
            holder.bind.itemMvr.setVisibility((dm.getIsLegacy()==1)? View.GONE: View.VISIBLE);

            // SET DATA TO VIEW ITEM RELATED
            Glide.with(context).load(dm.getPhoto_url()).centerCrop().into(holder.bind.ivLgc);
            // Both image views get the photo whichever layout is visible.
            Glide.with(context).load(dm.getPhoto_url()).centerCrop().into(holder.bind.ivMvr);

        }

        // SIZE ITEM RELATED
        int withItem = (int) (QTSHelp.getWithScreen(context)/1.4);
        // Width is the screen width divided by 1.4 and truncated: 1080 gives 771. It is used for a
        // square thumbnail and for the description width, on the header row too.
        holder.bind.cvThumbnail.setLayoutParams(new LinearLayoutCompat.LayoutParams(withItem, withItem));
        holder.bind.tvDes.setLayoutParams(new LinearLayoutCompat.LayoutParams(withItem, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));

        // ITEM CLIK
        holder.bind.btDetailLgc.setOnClickListener(v->{
            // The legacy and non-legacy buttons send the same item and bind-time position.
            clickPost.clickItem(dm, position);
        });
        holder.bind.btDetailMvr.setOnClickListener(v->{
            clickPost.clickItem(dm, position);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder{
        ItemSpecialDetailBinding bind;

        public VH(@NonNull ItemSpecialDetailBinding b) {
            super(b.getRoot());
            this.bind = b;
        }

        /**
         * Sets the object on the binding through setVariable and flushes pending bindings at once.
         */
        public void bind(Object object) {
            bind.setVariable(0,object);
            bind.executePendingBindings();
        }
    }
}
