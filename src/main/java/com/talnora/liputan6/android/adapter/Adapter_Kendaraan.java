/*
 * Shows a list of strings and puts a tick on the first two rows according to two static
 * selections, selectMoto for row 0 and selectCar for row 1. Rows after the second keep the tick
 * visibility set in the layout.
 */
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

public class Adapter_Kendaraan extends BaseAdapter {


    public Adapter_Kendaraan(List<String> postList, Context context) {
        this.postList = postList;
        this.context = context;
    }

    /**
     * Leaves postList and context null, so getCount and getView work only on instances built with
     * the other constructor.
     */
    public Adapter_Kendaraan() {
    }

    List<String>postList;
    Context context;

    /**
     * Static fields are shared by every instance and can be set from outside. -1 means nothing is
     * chosen, and any other value shows the tick.
     */
    public static int selectMoto = -1, selectCar = -1;

    @Override
    public int getCount(){return postList.size();}

    @Override
    public Object getItem(int i){
        return postList.get(i);
    }

    @Override
    public long getItemId(int i){
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        view = LayoutInflater.from(context).inflate(R.layout.line_lv_profile, null, false);
        final ViewHoler holer = new ViewHoler(view);

        holer.tv_name.setText(postList.get(i));

        // Row 0 looks only at selectMoto and row 1 only at selectCar; what the selected value is
        // does not matter here.
        if(i == 0){
            if(i==0 && selectMoto != -1){
                holer.img_tick.setVisibility(View.VISIBLE);
            }else{
                holer.img_tick.setVisibility(View.INVISIBLE);
            }
        }

        if(i == 1){
            if(i==1 && selectCar != -1){
                holer.img_tick.setVisibility(View.VISIBLE);
            }else{
                holer.img_tick.setVisibility(View.INVISIBLE);
            }
        }

        return view;
    }

    public static class ViewHoler{
        TextView tv_name;
        ImageView img_tick;

        ViewHoler(View v){
            tv_name = v.findViewById(R.id.tv_name);
            img_tick = v.findViewById(R.id.img_tick);

        }
    }

}
