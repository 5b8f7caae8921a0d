package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.liputan6.android.R;

import java.util.List;

/**
 * DataLain's number-of-children choices, one label a row. Only the row at position select shows
 * the tick; -1 shows none.
 */
public class Adapter_Jumlah_Anak extends BaseAdapter {

    List<String> postList;
    Context context;

    public int select = -1;

    public Adapter_Jumlah_Anak(List<String> postList, Context context) {
        this.postList = postList;
        this.context = context;
    }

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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.line_lv_profile, null, false);
        ViewHoler holer = new ViewHoler(view);

        holer.tv_name.setText(postList.get(i));
        holer.img_tick.setVisibility(select == i ? View.VISIBLE : View.INVISIBLE);

        return view;
    }

    public static class ViewHoler {
        TextView tv_name;
        ImageView img_tick;

        ViewHoler(View v) {
            tv_name = v.findViewById(R.id.tv_name);
            img_tick = v.findViewById(R.id.img_tick);
        }
    }
}
