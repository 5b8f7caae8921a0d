/*
 * Shows saved search strings in R.layout.line_trending3 rows, each with a remove icon, and works
 * through the Search screen passed in. Tapping a row hands its text to search.setDataSearch.
 * Tapping the remove icon deletes the entry from the list, saves the whole list to preferences and
 * then calls search.setDataSearchLocation. The adapter sends no change notification of its own.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.Search;

import java.util.ArrayList;

public class RecyclerView_AdapterSearchLocation extends RecyclerView.Adapter<RecyclerView_AdapterSearchLocation.RecyclerViewHolder> {

    /**
     * The caller's own list, not a copy, so removals made here change it for the caller too.
     */
    private ArrayList<String> arrayList;
    private Context context;
    private Search search;

    public RecyclerView_AdapterSearchLocation(Context mcontext, ArrayList<String> arrayList, Search search) {
        this.context = mcontext;
        this.arrayList = arrayList;
        this.search = search;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_name;
        AppCompatImageView img_remove;

        RecyclerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            tv_name = view.findViewById(R.id.tv_name);
            img_remove = view.findViewById(R.id.img_remove);
        }

        @Override
        public void onClick(View view) {
            // Passes the raw string of the tapped row, read at tap time.
            search.setDataSearch(arrayList.get(getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ViewGroup mainGroup = (ViewGroup) inflater.inflate(R.layout.line_trending3, viewGroup, false);
        RecyclerViewHolder listHolder = new RecyclerViewHolder(mainGroup);
        return listHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
        holder.tv_name.setText(arrayList.get(position));
        holder.img_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. Removal happens before saving, so the
                // stored JSON no longer contains the entry.
                arrayList.remove(position);
                saveArrayList(arrayList,"data_search");
                search.setDataSearchLocation();
            }
        });
    }

    /**
     * Serializes the whole list with Gson into one string under key s in the private "localPrefs"
     * file; for example, a list holding a and b is stored as the JSON array text ["a","b"].
     * apply() writes in the background, so the method returns before the data reaches disk.
     */
    private void saveArrayList(ArrayList<String> list, String s) {
        SharedPreferences preferences = context.getSharedPreferences("localPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(list);
        editor.putString(s, json);
        editor.apply();
    }

}
