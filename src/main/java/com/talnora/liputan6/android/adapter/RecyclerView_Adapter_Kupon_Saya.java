/*
 * Shows coupon groups, each row built from the first Datum of an inner list with its expiry date,
 * image and count. onBindViewHolder formats the expiry for display, then compares the current time
 * with the expiry to choose an active look or an expired look. Only the expired look passes the
 * image through the Transformation list given to the constructor. Tapping the image opens
 * KuponSaya with that first Datum as the "data" extra.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activity.KuponSaya;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.koin_saya.kupon_saya.Datum;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 *
 * Adapter for list of coupon (Kupon List)
 */

public class RecyclerView_Adapter_Kupon_Saya extends RecyclerView.Adapter<RecyclerView_Adapter_Kupon_Saya.RecyclerViewHolder> {

    /**
     * Each inner list is one row and only its element at index 0 is read, so every inner list must
     * hold at least one element.
     */
    private List<List<Datum>> arrayList;
    private List<Transformation> transformations = new ArrayList<>();
    private Context context;

    public RecyclerView_Adapter_Kupon_Saya(Context context, List<List<Datum>> arrayList, List<Transformation> transformations) {
        this.context = context;
        this.arrayList = arrayList;
        // The given transformations replace the empty default list and are applied only to expired
        // rows.
        this.transformations = transformations;
    }

    @Override
    public int getItemCount() {
        return (arrayList != null) ? arrayList.size() : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        // The current time is formatted here and parsed back below, which drops milliseconds so
        // the expiry check works at whole-second precision.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String strDate = fmt.format(new Date());

        try {
            SimpleDateFormat fm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
            // The expiry value's toString must match "yyyy-MM-dd HH:mm:ss". A mismatch is printed
            // and clears tv_date. Otherwise it is shown as day, short month name and year.
            Date date = fm.parse(arrayList.get(position).get(0).getItemExpiredDate().toString());
            String date_show = outputFormat.format(date);

            // The null checks allow a row layout that has no tv_date view.
            if (holder.tv_date != null) {
                holder.tv_date.setText(date_show);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            if (holder.tv_date != null) {
                holder.tv_date.setText("");
            }
        }

        // position is captured at bind time, and the listener is set again on every bind, so a
        // recycled holder opens the Datum of the row it was last bound to.
        holder.img_bola.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context,KuponSaya.class)
                .putExtra("data",(Serializable)arrayList.get(position).get(0)));
            }
        });

        try {
            Date date1 = fmt.parse(strDate);
            Date date2 = fmt.parse(arrayList.get(position).get(0).getItemExpiredDate().toString());

            // compareTo below zero means now is strictly before the expiry, so a coupon that
            // expires in the current second already counts as expired.
            if(date1.compareTo(date2)<0){
                holder.tv_expired.setVisibility(View.GONE);
                holder.ln_one.setVisibility(View.VISIBLE);
                // The image is sized to wwidth minus 36 wide and a third of that high; with wwidth
                // 1080 that is 1044 by 348.
                QTSHelp.setLayoutView(holder.img_bola,QTSConstrains.wwidth - 36,(QTSConstrains.wwidth - 36)/3);
                Picasso.get()
                        .load(arrayList.get(position).get(0).getItemImage())
                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                        .config(Bitmap.Config.RGB_565)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .into(holder.img_bola, new Callback() {
                            @Override
                            public void onSuccess() {
                                holder.ln_one.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {

                            }
                        });
                holder.tv_count.setText(arrayList.get(position).get(0).getItemCount() +" Kupon");
            }
            else {
                // Expired rows get the same size and load plus the transformations. ln_one is
                // hidden and tv_expired shown only after a successful load, so a failed load
                // leaves both as they were.
                QTSHelp.setLayoutView(holder.img_bola,QTSConstrains.wwidth - 36,(QTSConstrains.wwidth - 36)/3);
                Picasso.get()
                        .load(arrayList.get(position).get(0).getItemImage())
                        .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                        .config(Bitmap.Config.RGB_565)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .transform(transformations)
                        .into(holder.img_bola, new Callback() {
                            @Override
                            public void onSuccess() {
                                holder.ln_one.setVisibility(View.GONE);
                                holder.tv_expired.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
                holder.tv_count.setText(arrayList.get(position).get(0).getItemCount() +" Kupon");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewGroup layoutView = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.line_kupon_saya, parent, false);
        return new RecyclerViewHolder(layoutView);
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        PorterShapeImageView img_bola;
        TextView tv_date,tv_count,tv_expired;
        LinearLayout ln_one;

        public RecyclerViewHolder(View view) {
            super(view);
            // Overwrites the adapter's context field, which is the context the image click later
            // uses to start KuponSaya.
            context = view.getContext();
            img_bola = view.findViewById(R.id.img_bola);
            tv_date = view.findViewById(R.id.tv_date);
            tv_count = view.findViewById(R.id.tv_count);
            ln_one = view.findViewById(R.id.ln_one);
            tv_expired = view.findViewById(R.id.tv_expired);
        }
    }
}
