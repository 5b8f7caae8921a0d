/*
 * Lists Province names in rows of line_list_proponsi and shows a check image only on the row whose
 * position equals the static select index. Because select is static, one value is shared by every
 * instance of this adapter. The check mark moves only when rows are redrawn after select changes.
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

public class Adapter_Proponsi extends BaseAdapter {

    Context context;
    List<Province> postList;
    /**
     * The value -1 matches no position, so no row shows the check until select is set to a row
     * index.
     */
    public static int select = -1;

    public Adapter_Proponsi(){}

    public Adapter_Proponsi(List<Province> postList, Context context) {
        this.context = context;
        this.postList = postList;
    }

    @Override
    public int getCount() {
        return postList.size();
    }

    @Override
    public Object getItem(int position) {
        return postList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        convertView = LayoutInflater.from(context).inflate(R.layout.line_list_proponsi, null, false);
        ViewHoler vh = new ViewHoler(convertView);

        vh.tv_propinsi.setText(postList.get(position).getName());

        // INVISIBLE rather than GONE keeps the image's space in the layout, so province names stay
        // aligned whether or not a row is checked.
        if (select == position){
            vh.img_check.setVisibility(View.VISIBLE);
        }
        else vh.img_check.setVisibility(View.INVISIBLE);
        return convertView;
    }

    public static class ViewHoler {

        TextView tv_propinsi;
        ImageView img_check;

        ViewHoler(View view) {
            tv_propinsi = (TextView) view.findViewById(R.id.tv_propinsi);
            img_check = (ImageView) view.findViewById(R.id.img_check);

        }
    }
}
