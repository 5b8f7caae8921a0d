/*
 * Lists provinces by name and puts a check mark on the row whose position equals the static
 * select. Because select is static, every instance shows the same position as chosen.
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
import com.talnora.liputan6.android.model.APINew.profile.Province;

import java.util.List;

public class Adapter_Kota extends BaseAdapter {


    public Adapter_Kota(List<Province> postList, Context context) {
        this.postList = postList;
        this.context = context;
    }

    /**
     * Leaves postList and context null, so getCount and getView work only on instances built with
     * the other constructor.
     */
    public Adapter_Kota() {
    }

    List<Province>postList;
    Context context;

    /**
     * Holds a list position and is shared by every instance. The default of -1 matches no row, so
     * no check mark is shown.
     */
    public static int select = -1;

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
        view = LayoutInflater.from(context).inflate(R.layout.line_list_proponsi, null, false);
        final ViewHoler holer = new ViewHoler(view);

        holer.tv_propinsi.setText(postList.get(i).getName());

        // The comparison is by position, not by province, so the mark moves to another province if
        // the list is reordered or replaced.
        if(select == i){
            holer.img_check.setVisibility(View.VISIBLE);
        }else{
            holer.img_check.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    public static class ViewHoler{
        TextView tv_propinsi;
        ImageView img_check;

        ViewHoler(View v){
            tv_propinsi = v.findViewById(R.id.tv_propinsi);
            img_check = v.findViewById(R.id.img_check);

        }
    }

}
