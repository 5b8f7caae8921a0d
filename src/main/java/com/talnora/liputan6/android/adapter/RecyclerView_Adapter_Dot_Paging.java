/*
 * Shows one page-indicator dot for each entry of an Integer list. The dot at index select gets the
 * selected shape and every other dot gets the line color. Only the list size is used, never the
 * values, and a caller moves the highlight by setting select and notifying the adapter.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;

import java.util.ArrayList;

public class RecyclerView_Adapter_Dot_Paging extends RecyclerView.Adapter<RecyclerView_Adapter_Dot_Paging.RecyclerViewHolder> {

    private ArrayList<Integer> arrayList;
    private Context context;
    /**
     * The value -1 matches no position, so at first no dot is highlighted.
     */
    public int select = -1;

    public RecyclerView_Adapter_Dot_Paging(Context context, ArrayList<Integer> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return (null != arrayList ? arrayList.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder mainHolder, final int position) {

        if (select == position) {
            mainHolder.img_dot.setImageResource(R.drawable.ic_rectangle_page_paging);
        } else {
            // A color resource is passed as an image resource, which fills the dot with that
            // color.
            mainHolder.img_dot.setImageResource(R.color.color_line);
        }
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.line_paging_dot, viewGroup, false);

        return new RecyclerViewHolder(view);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_dot;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            img_dot = (ImageView) itemView.findViewById(R.id.img_dot);
        }
    }
}
