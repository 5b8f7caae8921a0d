/*
 * Supplies ViewPager pages, one per Photo, each an inflated item_photo_slider layout with its
 * image loaded centre-cropped. The page view itself is returned as the page key, so views match
 * keys by identity.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.model.Photo;

import java.util.List;
import java.util.Objects;

public class PhotoSliderAdapter extends PagerAdapter {
    Context context;
    List<Photo> list;

    public PhotoSliderAdapter(Context context, List<Photo> list) {
        this.context = context;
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
        View imgLayout = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_photo_slider, container, false);

        ImageView imgItem = imgLayout.findViewById(R.id.imageViewMain);

        Glide.with(context).load(list.get(position).getImg()).centerCrop().into(imgItem);

        // The layout was inflated without attaching, so it is added here, as the PagerAdapter
        // contract requires.
        Objects.requireNonNull(container).addView(imgLayout);
        return imgLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the item_photo_slider root to be a RelativeLayout.
        container.removeView((RelativeLayout)object);
    }
}
