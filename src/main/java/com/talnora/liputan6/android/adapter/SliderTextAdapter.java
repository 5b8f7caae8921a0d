/*
 * Pages a list of Intro entries, showing each as a title and a description in an item_slider_text
 * view. Each page's inflated view is also the key returned by instantiateItem, so isViewFromObject
 * compares by identity and destroyItem removes that same view.
 */
package com.talnora.liputan6.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.model.Intro;

import java.util.List;
import java.util.Objects;

public class SliderTextAdapter extends PagerAdapter {

    List<Intro> list;

    public SliderTextAdapter(List<Intro> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.item_slider_text, container, false);

        // The entry is read on each instantiate, so a page rebuilt after being destroyed shows the
        // list's current content at that index.
        Intro intro = list.get(position);

        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvDes = v.findViewById(R.id.tv_des);

        tvTitle.setText(intro.getTitle());
        tvDes.setText(intro.getDes());

        // The page must be added to the container here; the pager only keeps the returned object.
        Objects.requireNonNull(container).addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of item_slider_text to be a LinearLayoutCompat; any other
        // root type would throw here.
        container.removeView((LinearLayoutCompat) object);
    }
}
