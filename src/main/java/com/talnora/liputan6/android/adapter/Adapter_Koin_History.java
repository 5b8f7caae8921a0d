/*
 * Lists coin history entries. Each row with a positive coin amount shows a reformatted timestamp
 * and a message that depends on the log name. Entries with zero or negative coins still take a
 * position in the list, but their content layout is hidden.
 */
package com.talnora.liputan6.android.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.model.APINew.gamelist.ListHistory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Adapter_Koin_History extends BaseAdapter {

    public Adapter_Koin_History(List<ListHistory> postList, Context context) {
        this.postList = postList;
        this.context = context;
    }

    List<ListHistory>postList;
    Context context;

    @Override
    public int getCount() {
        return postList.size();
    }

    @Override
    public Object getItem(int i) {
        return postList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.line_koin_history, null, false);
        final ViewHoler holer = new ViewHoler(view);

        // A zero or negative coin amount hides rl_line, so the row has no visible content even
        // though the list still counts it.
        if(postList.get(i).getLogCoin() > 0){

            holer.rl_line.setVisibility(View.VISIBLE);

            try {
                // Reads the server timestamp and shows it as day, month name (in the default
                // locale), year and hours:minutes. A parse failure is only printed, and the
                // layout's text stays.
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d = fmt.parse(postList.get(i).getLogCreated().getDate());

                String dateStr = "dd MMMM yyyy HH:mm";

                SimpleDateFormat dateFormat = new SimpleDateFormat(dateStr);
                String date = dateFormat.format(d);

                holer.tv_date_time.setText(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Only an exact, case-sensitive "Koin SignUp" gets the registration message. Any other
            // name is shown as the source of the coins.
            if(postList.get(i).getLogName().equals("Koin SignUp")){
                holer.tv_coin.setText("Register sukses, dapat "+ postList.get(i).getLogCoin()+ " Koin");
            }else{
                holer.tv_coin.setText("Dapat "+ postList.get(i).getLogCoin()+ " koin dari " + postList.get(i).getLogName());
            }

        }else{
            holer.rl_line.setVisibility(View.GONE);
        }

        return view;
    }

    public static class ViewHoler{
        TextView tv_date_time, tv_coin;
        RelativeLayout rl_line;

        public ViewHoler(View v){
            tv_date_time = v.findViewById(R.id.tv_date_time);
            tv_coin = v.findViewById(R.id.tv_coin);
            rl_line = v.findViewById(R.id.rl_line);
        }
    }
}
