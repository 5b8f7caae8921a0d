/*
 * Shows a list of strings, one per ItemSearchPopularBinding row, and hands the tapped string to
 * ClickSearchHistory.clickHistory. The adapter only reads the list; adding or removing words is
 * left to the owner, which must notify the adapter afterwards.
 */
package com.talnora.liputan6.android.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.clickItemInterface.ClickSearchHistory;
import com.talnora.liputan6.android.databinding.ItemSearchPopularBinding;

import java.util.List;

public class PopularWordAdapter extends RecyclerView.Adapter<PopularWordAdapter.VH> {

    List<String> list;
    ClickSearchHistory clickSearchHistory;

    public PopularWordAdapter(List<String> list, ClickSearchHistory clickSearchHistory) {
        this.list = list;
        this.clickSearchHistory = clickSearchHistory;
    }

    @NonNull
    @Override
    public PopularWordAdapter.VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSearchPopularBinding b = ItemSearchPopularBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new VH(b);
    }

    @Override
    public void onBindViewHolder(@NonNull PopularWordAdapter.VH holder, int position) {

        // SET DATA TO VIEW
        holder.bind.tvName.setText(list.get(position));

        // CLICK ITEM
        holder.itemView.setOnClickListener(v->{
            // Reads the list again at tap time with the bind-time position, so the string sent is
            // whatever sits at that index when the row is tapped.
            clickSearchHistory.clickHistory(list.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VH extends RecyclerView.ViewHolder{
        ItemSearchPopularBinding bind;

        public VH(@NonNull ItemSearchPopularBinding b) {
            super(b.getRoot());
            this.bind = b;
        }
    }
}
