/*
 * Shows search results in a RecyclerView as rows with a title, a publisher name and a publish
 * time, and passes row taps to a ClickItemSearch callback along with the tapped position.
 * onBindViewHolder compares publishedAt with the current time. If they are a whole day or more
 * apart, it shows a dd MMMM yyyy date; if less, it shows a relative Indonesian label from
 * checkTime. Each holder also writes its view's context into the adapter's context field.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.helper.ClickItemSearch;
import com.talnora.liputan6.android.model.search.Datum;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public  class Adapter_Search extends RecyclerView.Adapter<Adapter_Search.RecyclerViewHolder> {

    Context context;
    List<Datum> postList;
    ClickItemSearch itemSearch;

    public Adapter_Search (List<Datum> postList, Context context, ClickItemSearch clickItemSearch) {
        this.context = context;
        this.postList = postList;
        this.itemSearch = clickItemSearch;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView binds no rows.
        if (postList != null) return postList.size();
        else return 0;
    }


    @Override
    public Adapter_Search.RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View itemView;
        itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.line_list_search, viewGroup, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(Adapter_Search.RecyclerViewHolder holder, final int position) {

        holder.tv_title.setText(postList.get(position).getTitle());
        holder.tv_publisher.setText(postList.get(position).getPublisher().getPublisherName());
        // Any exception in the date handling is swallowed, for example a publishedAt not in
        // yyyy-MM-dd HH:mm:ss. In that case tv_date stays empty.
        holder.tv_date.setText("");
        try {
            // Convert date to string
            String string = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
            String string2 = postList.get(position).getPublishedAt();

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Parsing the Date
            Date dateTime = format.parse(string);
            Date date = format.parse(string2);

            // abs makes a future publishedAt count the same as a past one. Integer division keeps
            // only whole days: 30 hours apart gives 1, and 23 hours apart gives 0.
            long diff = Math.abs(dateTime.getTime() - date.getTime());
            long diffDays = diff / (24 * 60 * 60 * 1000);

            String sDate = Long.toString(diffDays);
            int day = Integer.parseInt(sDate);

            if (day >= 1) {
                try {
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String published = postList.get(position).getPublishedAt();
                    Date convertedDate = df.parse(published);
                    String str = null;
                    // No Locale is passed, so month names come from the device's default locale.
                    SimpleDateFormat parseFormat = new SimpleDateFormat("dd MMMM yyyy");
                    str = parseFormat.format(convertedDate);
                    holder.tv_date.setText(str);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                // Reached only when the gap is under a day. For example, a post published 23 hours
                // ago gives diffDays 0, and checkTime returns "23 jam lalu".
                String time = checkTime(date.getTime());
                holder.tv_date.setText(time);
            }
        }
        catch (Exception e){}
    }

    /**
     * Turns an epoch-millisecond time into a label based on the seconds elapsed since then. Up to
     * 60 seconds gives "Baru Saja", and so does a future time, because its difference is negative.
     * Next come whole minutes up to 60: 90 seconds gives 1 and "1 menit lalu". Then come whole
     * hours up to 24: 7200 seconds gives "2 jam lalu". Anything longer gives an empty string. The
     * divisions already produce whole numbers, so Math.round does not change them.
     */
    private String checkTime(long i) {
        long startTime = i/1000;
        long endTime = Calendar.getInstance().getTimeInMillis()/1000;
        long diffTime = endTime - startTime;
        if (diffTime <= 60) {
            return "Baru Saja";
        }else {
            int diffMinutes = Math.round(diffTime/60);
            if (diffMinutes <= 60) {
                if (diffMinutes == 1) {
                    return "1 menit lalu";
                }else{
                    return diffMinutes+" menit lalu";
                }
            } else {
                int diffHours = Math.round(diffTime/(60 * 60));
                if (diffHours <= 24) {
                    if (diffHours == 1) {
                        return "1 jam lalu";
                    }else {
                        return diffHours+" jam lalu";
                    }
                }else{
                    return "";
                }
            }
        }
    }
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tv_title, tv_publisher, tv_date;

        RecyclerViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            tv_title = (TextView) view.findViewById (R.id.tv_title);
            tv_publisher = (TextView) view.findViewById (R.id.tv_publisher);
            tv_date = (TextView) view.findViewById (R.id.tv_date);
            // Overwrites the outer adapter's context field with this row's context.
            context = view.getContext();
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION while the row is being
            // removed, and that value is passed on unchanged.
            itemSearch.ClickSearch(getAdapterPosition());
        }
    }
}
