/*
 * Shows a list of DataMaverick items as rows with a title and a center-cropped image, and passes a
 * row tap to the ClickPost given at construction. RecyclerView calls onCreateViewHolder to inflate
 * one ItemPopularNewsBinding per row, then onBindViewHolder to fill it from the list entry at that
 * position. getItemCount reads the same list, which is kept by reference, so the owner must notify
 * the adapter after changing it.
 */
package com.talnora.liputan6.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.clickItemInterface.ClickPost;
import com.talnora.liputan6.android.databinding.ItemPopularNewsBinding;
import com.talnora.liputan6.android.model.DataMaverick;

import java.util.List;

public class PopularNewsAdapter extends RecyclerView.Adapter<PopularNewsAdapter.VH> {

    List<DataMaverick> list;
    Context context;
    ClickPost clickPost;

    public PopularNewsAdapter(List<DataMaverick> list, Context context, ClickPost clickPost) {
        this.list = list;
        this.context = context;
        this.clickPost = clickPost;
    }

    @NonNull
    @Override
    public PopularNewsAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root gets no layout params from the RecyclerView
        // at this point.
        ItemPopularNewsBinding b = ItemPopularNewsBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new VH(b);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull PopularNewsAdapter.VH holder, int position) {

        DataMaverick mvr = list.get(position);

        // SET DATA VIEW
        holder.bind.tvTitle.setText(mvr.getTitle());
        // Glide is given the stored context, so the load follows that context's lifecycle rather
        // than the row's.
        Glide.with(context).load(mvr.getPhoto_url()).centerCrop().into(holder.bind.iv);


        // ITEM CLICK
        holder.itemView.setOnClickListener(v->{
            // The position sent is the one captured when this row was bound.
            clickPost.clickItem(mvr, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the generated binding so bind code reaches the row's views without lookups.
     */
    public class VH extends RecyclerView.ViewHolder{
        ItemPopularNewsBinding bind;

        public VH(@NonNull ItemPopularNewsBinding b) {
            super(b.getRoot());
            this.bind = b;
        }
    }
}
