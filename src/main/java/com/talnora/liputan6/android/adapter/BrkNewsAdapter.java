/*
 * Lists breaking-news headlines as a vertical timeline, each row showing a title and its time-ago
 * text. Connector lines and a divider are switched per row by position, so the timeline starts and
 * ends cleanly.
 */
package com.talnora.liputan6.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.databinding.ItemBrkNewsBinding;
import com.talnora.liputan6.android.model.DataMaverick;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BrkNewsAdapter extends RecyclerView.Adapter<BrkNewsAdapter.VH> {
    List<DataMaverick> list;
    Home home;

    public BrkNewsAdapter(List<DataMaverick> list, Home home) {
        this.list = list;
        this.home = home;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new VH(ItemBrkNewsBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull VH holder, int position) {
        DataMaverick item = list.get(position);
        holder.bind.tvName.setText(item.getTitle());
        holder.bind.tvTime.setText(item.getTimeAgo());
        // The first row drops its top line and divider, and the last row drops its bottom line.
        // With one item both rules apply and the row shows no connectors. With three items the
        // middle row shows all of them.
        holder.bind.lineTop.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.bind.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.bind.lineBot.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        ItemBrkNewsBinding bind;

        public VH(@NonNull @NotNull ItemBrkNewsBinding itemView) {
            super(itemView.getRoot());
            this.bind = itemView;
        }
    }
}
