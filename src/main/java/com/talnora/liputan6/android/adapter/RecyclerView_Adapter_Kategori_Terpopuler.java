/*
 * Binds a list of Category objects into rows of line_kategori_terpopuler, each showing the
 * category name and its top background image. The adapter holds the list and a Context, and the
 * inner holder uses both when a row is tapped. A tap first sends an analytics click event through
 * the application's Tracker and then opens NewCategory with the tapped category's name and id as
 * extras.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activity.NewCategory;
import com.talnora.liputan6.android.model.APINew.category.Category;

import java.util.ArrayList;

/**
 *
 * Adapter for popular categories
 */

public class RecyclerView_Adapter_Kategori_Terpopuler extends RecyclerView.Adapter<RecyclerView_Adapter_Kategori_Terpopuler.RecyclerViewHolder> {

    private ArrayList<Category> arrayList;
    private Context context;

    public RecyclerView_Adapter_Kategori_Terpopuler(Context context, ArrayList<Category> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than throwing, so the adapter reports zero rows.
        return (arrayList != null) ? arrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder rcv, final int position) {
        rcv.tv_name.setText((arrayList.get(position).getCategoryName()));
        // Glide center-crops the image to the view and then rounds its corners with an 8-pixel
        // radius, in that order.
        Glide.with(context)
                .load(arrayList.get(position).getCategoryBgImageTop())
                .transform(new CenterCrop(), new RoundedCorners(8))
                .into(rcv.img);
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layoutView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.line_kategori_terpopuler, parent, false);
        return new RecyclerViewHolder(layoutView);
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView tv_name;
        AppCompatImageView img;

        RecyclerViewHolder(View view) {
            super(view);
            // The whole row is the click target, and the click is handled by onClick below.
            view.setOnClickListener(this);
            tv_name     = view.findViewById(R.id.tv_name);
            img        = view.findViewById(R.id.img);
        }

        @Override
        public void onClick(View view) {
            // Tracking sits in a try block so that any failure, such as a ClassCastException when
            // the context is not an Activity or the application is not an AnalyticsApplication, is
            // only printed and the category still opens.
            try {
                AnalyticsApplication application = (AnalyticsApplication) ((Activity) context).getApplication();
                Tracker mTracker = application.getDefaultTracker();
                mTracker.setScreenName("category terpopuler");
                mTracker.send(new HitBuilders.EventBuilder()
                        .setCategory("category")
                        .setAction("click")
                        .setLabel("categoryterpopuler::" + arrayList.get(getAdapterPosition()).getCategoryName())
                        .build());
                Log.e("track","category terpopuler - category - click - categoryterpopuler::" + arrayList.get(getAdapterPosition()).getCategoryName());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // NewCategory receives the name under "name_category" and the id under "id_category",
            // and the activity is started from the adapter's context.
            context.startActivity(new Intent(context, NewCategory.class)
                    .putExtra("name_category",arrayList.get(getAdapterPosition()).getCategoryName())
                    .putExtra("id_category",arrayList.get(getAdapterPosition()).getCategoryId()));
        }
    }
}
