/*
 * Binds a list of Menu items to rows of the line_menu layout for an AdapterView. Each row shows
 * the item's title in a SemiBold font that is loaded once per adapter, and its icon comes from the
 * item's image resource id. Row views are found through the nested holder, which is built fresh
 * for every row.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.model.Menu;

import java.util.List;

public class Adapter_Menu extends BaseAdapter {

    Context context;
    List<Menu> postList;
    Typeface SemiBold;

    public Adapter_Menu(List<Menu> postList, Context context) {
        this.context = context;
        this.postList = postList;
        // The font is loaded once here so that every row in getView reuses the same Typeface
        // instead of reading the asset file each time.
        SemiBold = Typeface.createFromAsset(context.getAssets(),"fonts/SourceSansPro-SemiBold.ttf");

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
        // A new row is inflated on every call, so the passed convertView is never reused. getImage
        // must return a drawable resource id, because it goes straight to setImageResource.
        convertView = LayoutInflater.from(context).inflate(R.layout.line_menu, null, false);
        ViewHoler vh = new ViewHoler(convertView);
        vh.tv_menu.setTypeface(SemiBold);
        vh.tv_menu.setText(postList.get(position).getTitle());
        vh.img_menu.setImageResource(postList.get(position).getImage());
        return convertView;
    }

    public static class ViewHoler {

        public ImageView img_menu;
        public TextView tv_menu;

        public ViewHoler(View view) {
            tv_menu = (TextView) view.findViewById(R.id.tv_menu);
            img_menu = (ImageView) view.findViewById(R.id.img_menu);
        }
    }
}
