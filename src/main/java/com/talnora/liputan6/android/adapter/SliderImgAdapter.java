/*
 * Pages a list of Integer values, loading each into an item_slider_img image view through Glide,
 * so each value must be something Glide can load, such as a drawable resource id. The inflated
 * view is itself the key returned from instantiateItem, matched by identity in isViewFromObject
 * and removed in destroyItem.
 */
package com.talnora.liputan6.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;

import java.util.List;
import java.util.Objects;

public class SliderImgAdapter extends PagerAdapter {

    List<Integer> list;

    public SliderImgAdapter(List<Integer> list) {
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

        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.item_slider_img, container, false);

        ImageView iv = v.findViewById(R.id.iv);

        // An Integer model makes Glide treat the value as a resource id.
        Glide.with(v).load(list.get(position)).into(iv);

        // The page must be added to the container here; the pager only keeps the returned object.
        Objects.requireNonNull(container).addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of item_slider_img to be a ConstraintLayout; another root
        // type would throw when a page is destroyed.
        container.removeView((ConstraintLayout) object);
    }
}
