/*
 * Lists the user's coin history, one row per log entry, showing the entry name, the coin amount
 * with a leading minus and its creation time. The creation time is reformatted from the API
 * pattern into a day, full month name, year and time pattern in the default locale.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.model.koin_saya.riwayat.Datum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class RecyclerView_Adapter_Riwayat extends RecyclerView.Adapter<RecyclerView_Adapter_Riwayat.RecyclerViewHolder> {

    private List<Datum> arrayList;
    private Context context;

    public RecyclerView_Adapter_Riwayat(Context context, List<Datum> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return (null != arrayList ? arrayList.size() : 0);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder mainHolder, final int position) {
        try {
            // The formats are built on every bind and use the default locale; the input must match
            // this pattern exactly or parse throws ParseException.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // LLLL gives the standalone full month name, so a date renders as day, month name,
            // year, then 24-hour hour and minute.
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd LLLL yyyy, HH:mm");

            String date = outputFormat.format(inputFormat.parse(arrayList.get(position).getLogCreated().getDate()));

            // findViewById returns null when the layout has no such id, so the date is only
            // written when the view exists.
            if(mainHolder.tv_date != null){
                mainHolder.tv_date.setText(date);
            }
        } catch(ParseException e) {
            // A parse failure is only logged; the name and coin lines below are still set.
            e.printStackTrace();
        }
        // The amount is always shown as spent, e.g. a log coin of 50 displays as "-50".
        mainHolder.tv_koin.setText("-"+arrayList.get(position).getLogCoin());
        mainHolder.tv_name.setText(arrayList.get(position).getLogName());
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RecyclerViewHolder((ViewGroup) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.line_riwayat, viewGroup, false));
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name,tv_koin,tv_date;

        public RecyclerViewHolder(View view) {
            super(view);
            // Writes the adapter's context field from the inflated view.
            context = view.getContext();

            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_koin = (TextView) view.findViewById(R.id.tv_koin);
            tv_date = (TextView) view.findViewById(R.id.tv_date);

        }

    }
}
