/*
 * Shows tag strings from a search as rows. Tapping a row opens DetailTag for that tag. The start
 * uses the given activity and QTSConstrains.REFRESH_CODE, so the result returns to that activity.
 * Each holder keeps its generated view binding for direct access to tvName.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.activities.BaseActivity;
import com.talnora.liputan6.android.activities.DetailTag;
import com.talnora.liputan6.android.databinding.ItemTagSearchBinding;
import com.talnora.liputan6.android.helper.QTSConstrains;

import java.util.List;

public class TagSearchAdapter extends RecyclerView.Adapter<TagSearchAdapter.VH> {

    List<String> list;
    BaseActivity activity;

    public TagSearchAdapter(List<String> list, BaseActivity activity) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout is inflated through its generated binding, and the holder keeps the
        // binding.
        ItemTagSearchBinding b = ItemTagSearchBinding.inflate(LayoutInflater.from(parent.getContext()));

        return new VH(b);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind.tvName.setText(list.get(position));

        holder.itemView.setOnClickListener(v -> {

            // The string at the bound position travels as the "tag" extra. Starting from activity
            // routes the REFRESH_CODE result to it.
            activity.startActivityForResult(new Intent(activity, DetailTag.class).putExtra("tag",list.get(position)), QTSConstrains.REFRESH_CODE);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        /**
         * The binding is kept so rebinding a recycled holder can reach tvName directly.
         */
        ItemTagSearchBinding bind;

        public VH(ItemTagSearchBinding bind) {
            super(bind.getRoot());
            this.bind = bind;
        }
    }

}
