/*
 * Lists saved search strings, each with a remove icon and tappable text. Removing an entry deletes
 * it from the adapter's own list, writes that list back through QTSHelp.setHistoryList, redraws
 * all rows and then reports the removed index to ClickSearchHistory.deleteHistory. Tapping the
 * text passes the string to clickHistory.
 */
package com.talnora.liputan6.android.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.clickItemInterface.ClickSearchHistory;
import com.talnora.liputan6.android.helper.QTSHelp;

import java.util.ArrayList;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.RecyclerViewHolder> {

    /**
     * May be null for counting purposes: getItemCount then reports zero, so no row is ever bound.
     */
    private ArrayList<String> arrayList;
    ClickSearchHistory clickSearchHistory;

    public SearchHistoryAdapter(ArrayList<String> arrayList, ClickSearchHistory clickSearchHistory) {
        this.arrayList = arrayList;
        this.clickSearchHistory = clickSearchHistory;
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView img_remove;

        RecyclerViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            img_remove = view.findViewById(R.id.img_remove);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {

        holder.tv_name.setText(arrayList.get(position));

        holder.img_remove.setOnClickListener(v -> {
            // Read from the holder at click time, because earlier removals shift later rows; for
            // example, after row 0 is removed, the row first bound at 1 now sits at 0.
            int pos = holder.getAdapterPosition();
            // NO_POSITION means the holder has no current place in the adapter, so the click is
            // ignored.
            if (pos == RecyclerView.NO_POSITION) return;
            arrayList.remove(pos);
            QTSHelp.setHistoryList(arrayList,v.getContext());
            // Redraws the whole list so the remaining rows rebind with their new positions.
            notifyDataSetChanged();

            // Called after the removal and the save, so the listener sees the updated list; pos is
            // the index the item had before it was removed.
            clickSearchHistory.deleteHistory(pos);

        });

        holder.tv_name.setOnClickListener(v->{
            clickSearchHistory.clickHistory(arrayList.get(position));
        });
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the row gets the RecyclerView's layout
        // params.
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_history, parent, false);

        return new RecyclerViewHolder(v);
    }
}
