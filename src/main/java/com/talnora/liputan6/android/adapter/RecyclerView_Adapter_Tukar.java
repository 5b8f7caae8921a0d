/*
 * Shows prize rows built from a list of lists, reading only the first Datum of each inner list for
 * name, cost and image. Tapping either the image or the whole row records a screen view named
 * after the prize. It then opens Kupon for a result with request code 1312 and the prize id. The
 * holder constructor writes the adapter's context field, which the click handlers later cast to
 * Activity.
 */
package com.talnora.liputan6.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.activities.AnalyticsApplication;
import com.talnora.liputan6.android.activity.Kupon;
import com.talnora.liputan6.android.helper.PlaceHolderDrawableHelper;
import com.talnora.liputan6.android.helper.QTSConstrains;
import com.talnora.liputan6.android.helper.QTSHelp;
import com.talnora.liputan6.android.model.koin_saya.Datum;

import java.util.List;

public class RecyclerView_Adapter_Tukar extends RecyclerView.Adapter<RecyclerView_Adapter_Tukar.RecyclerViewHolder> {

    /**
     * Each inner list must hold at least one Datum, since every access reads index 0.
     */
    private List<List<Datum>> arrayList;
    private Context context ;

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return (null != arrayList ? arrayList.size() : 0);
    }

    public RecyclerView_Adapter_Tukar(Context context, List<List<Datum>> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int i) {
        // Listeners are set on every bind, replacing those from the holder's last item. They
        // capture i from bind time rather than reading the position again on click.
        holder.img_bola.setOnClickListener(v -> {
            Tracker __t = ((AnalyticsApplication) context.getApplicationContext())
                    .getDefaultTracker();
            __t.setScreenName("[dashboard] - coupon - "+ arrayList.get(i).get(0).getPrizeName() );
            __t.send(new HitBuilders.ScreenViewBuilder()
                    .build());

            Log.e("17/10", "[dashboard] - coupon - "+ arrayList.get(i).get(0).getPrizeName());

            ((Activity) context).startActivityForResult(new Intent(context, Kupon.class)
                    .putExtra("prize_id", arrayList.get(i).get(0).getPrizeId()), 1312);

        });

        // Performs the same action as the image tap, so either target leads to the same screen.
        holder.rl_main.setOnClickListener(v -> {
            Tracker __t = ((AnalyticsApplication) context.getApplicationContext())
                    .getDefaultTracker();
            __t.setScreenName("[dashboard] - coupon - "+ arrayList.get(i).get(0).getPrizeName() );
            __t.send(new HitBuilders.ScreenViewBuilder()
                    .build());

            Log.e("17/10", "[dashboard] - coupon - "+ arrayList.get(i).get(0).getPrizeName());

            ((Activity) context).startActivityForResult(new Intent(context, Kupon.class)
                    .putExtra("prize_id", arrayList.get(i).get(0).getPrizeId()), 1312);
        });

        holder.prize_name.setText(arrayList.get(i).get(0).getPrizeName());
        // Cost gets a " Koin" suffix, so 50 becomes "50 Koin".
        holder.prize_cost.setText(arrayList.get(i).get(0).getPrizeCost() + " Koin");
        // Image width is QTSConstrains.wwidth minus 36 and height one third of that: 1080 gives
        // 1044 by 348.
        QTSHelp.setLayoutView(holder.img_bola, QTSConstrains.wwidth-36, (QTSConstrains.wwidth-36)/3);
        // Picasso skips the memory cache for both read and write and skips the network cache, so
        // each bind downloads again. RGB_565 stores no alpha and uses two bytes per pixel.
        Picasso.get()
                .load(arrayList.get(i).get(0).getPrizeImage())
                .placeholder(PlaceHolderDrawableHelper.getBackgroundDrawable(0))
                .config(Bitmap.Config.RGB_565)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .into(holder.img_bola, new Callback() {
                    @Override
                    public void onSuccess() {
                        // ln_one is hidden once the image loads; on error it is left as it was.
                        holder.ln_one.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

    }


    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.line_tukar, parent, false);

        return new RecyclerViewHolder(view);
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ln_one, rl_main;
        PorterShapeImageView img_bola;
        TextView prize_name, prize_cost;

        public RecyclerViewHolder(View view) {
            super(view);

            // Replaces the context given to the adapter's constructor with this row's context,
            // which the click handlers cast to Activity.
            context = view.getContext();

            img_bola = (PorterShapeImageView) view.findViewById(R.id.img_bola);
            prize_name = (TextView) view.findViewById(R.id.prize_name);
            prize_cost = (TextView) view.findViewById(R.id.prize_cost);
            ln_one = (LinearLayout) view.findViewById(R.id.ln_one);
            rl_main = (LinearLayout) view.findViewById(R.id.rl_main);
        }
    }
}
