/*
 * Shows tag names in a list for the Home screen. Tapping a row first logs a "tag_curation"
 * analytics event built from the tag name and its 1-based row number. It then opens DetailTag for
 * that tag from Home, with QTSConstrains.REFRESH_CODE, so the result comes back to Home. The
 * adapter reads the list it was given at bind time, so later changes to that list appear only
 * after the adapter is notified.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.DetailTag;
import com.talnora.liputan6.android.activities.Home;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.Tags;

import java.util.ArrayList;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.RecyclerViewHolder> {

    /**
     * Home is used twice: as the context for the analytics call, and as the activity that starts
     * DetailTag and receives its result.
     */
    Home home;
    ArrayList<Tags> arrayList;
    public TagAdapter(Home activity, ArrayList<Tags> arrayList) {
        this.home = activity;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public TagAdapter.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());

        // The view is inflated against the parent so the parent's layout params apply, but it is
        // not attached, because RecyclerView attaches it itself. The cast needs the root of
        // item_tags to be a ViewGroup.
        return new RecyclerViewHolder((ViewGroup) mInflater.inflate(R.layout.item_tags, parent, false));

    }

    @Override
    public void onBindViewHolder(TagAdapter.RecyclerViewHolder holder, int position) {

        Tags verticalArt = arrayList.get(position);

        holder.tv_name.setText(verticalArt.getName());

        holder.itemView.setOnClickListener(v -> {

            Bundle mBundle = new Bundle();
            mBundle.putString("page_type","HomePage");
            mBundle.putString("category","feed");
            mBundle.putString("sub_category","home");
            mBundle.putString("feature_name","tag_curation");
            mBundle.putString("feature_location","/");
            // RecyclerView positions start at 0, so the first row reports feature_position 1.
            mBundle.putInt("feature_position",position+1);
            mBundle.putString("feature_caption", verticalArt.getName());
            mBundle.putString("feature_link","/");

            QTSHelp.trackEventFbAnalytics(home,mBundle,"tag_curation");

            // The tag name travels as the "tag" extra. Home's onActivityResult gets the result
            // under REFRESH_CODE.
            home.startActivityForResult(new Intent(v.getContext(), DetailTag.class).putExtra("tag",verticalArt.getName()), QTSConstrains.REFRESH_CODE);

        });
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;

        RecyclerViewHolder(View view) {
            super(view);

            // The view is looked up once per holder and reused each time the holder is rebound.
            tv_name = view.findViewById(R.id.tv_name);

        }
    }

}
