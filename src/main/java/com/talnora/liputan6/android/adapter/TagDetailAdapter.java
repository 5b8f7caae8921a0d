/*
 * Lists plain tag strings and opens DetailTag for the tapped one. The screen starts with
 * QTSConstrains.REFRESH_CODE from the activity passed in, so that activity receives the result.
 * Unlike TagAdapter, no analytics event is sent. Each row is backed by a view binding held in the
 * holder.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.activities.BaseActivity;
import com.talnora.liputan6.android.activities.DetailTag;
import com.talnora.liputan6.android.databinding.ItemTagDetailBinding;
import com.talnora.liputan6.android.helper.QTSConstrains;

import java.util.List;

public class TagDetailAdapter extends RecyclerView.Adapter<TagDetailAdapter.VH> {

    List<String> list;
    BaseActivity activity;

    public TagDetailAdapter(List<String> list, BaseActivity activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // A generated binding class inflates the item layout, so the holder reaches its views
        // through fields and needs no findViewById calls.
        ItemTagDetailBinding bind = ItemTagDetailBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new VH(bind);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind.tvName.setText(list.get(position));

        holder.itemView.setOnClickListener(v -> {

            // The list is read again at click time with the position captured at bind, so the tag
            // sent is whatever string sits at that index when tapped.
            activity.startActivityForResult(new Intent(activity, DetailTag.class).putExtra("tag",list.get(position)), QTSConstrains.REFRESH_CODE);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        /**
         * The binding is kept so onBindViewHolder can set tvName on a recycled holder.
         */
        ItemTagDetailBinding bind;

        public VH(ItemTagDetailBinding bind) {
            super(bind.getRoot());
            this.bind = bind;
        }
    }
}
