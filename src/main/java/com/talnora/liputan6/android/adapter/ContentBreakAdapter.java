/*
 * Shows posts as image cards whose height is tied to the screen height, each with a title and a
 * photo loaded by Glide. The adapter does no navigation itself. Each tap is handed to the
 * ClickPost callback with the item and its position.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.clickItemInterface.ClickPost;
import com.talnora.liputan6.android.databinding.ItemContentBreakBinding;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.DataMaverick;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ContentBreakAdapter extends RecyclerView.Adapter<ContentBreakAdapter.VH> {
    List<DataMaverick> list;
    Context context;
    ClickPost clickPost;

    public ContentBreakAdapter(List<DataMaverick> list, Context context, ClickPost clickPost) {
        this.list = list;
        this.context = context;
        this.clickPost = clickPost;
    }

    @NonNull
    @NotNull
    @Override
    public VH onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new VH(ItemContentBreakBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VH holder, int position) {
        DataMaverick item = list.get(position);
        //set size cvItem
        int height = QTSHelp.getHeightScreen(context);
        RelativeLayout.LayoutParams layoutParams;
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.3));
        holder.bind.cvItem.setLayoutParams(layoutParams);

        holder.bind.tvTitle.setText(item.getTitle());
        Glide.with(context)
                .load(item.getPhoto_url())
                .centerCrop()
                .into(holder.bind.iv);
        // The position passed is the one seen when the row was bound.
        holder.itemView.setOnClickListener(view -> {
            clickPost.clickItem(item, position);
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        ItemContentBreakBinding bind;

        public VH(ItemContentBreakBinding itemView) {
            super(itemView.getRoot());
            this.bind = itemView;
        }
    }
}
