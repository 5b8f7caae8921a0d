/*
 * Builds the pages of a photo gallery ViewPager, one page per Photo with the image, a counter and
 * an expandable description. Each page view is inflated, added to the container and returned as
 * the page's key. isViewFromObject matches pages by identity, and destroyItem removes that same
 * view.
 */
package com.talnora.liputan6.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.model.Photo;

import it.mike5v.viewmoretextview.ViewMoreTextView;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;

public class ContentPhotoAdapter extends PagerAdapter {
    Context context;
    List<Photo> list;

    public ContentPhotoAdapter(Context context, List<Photo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(@NonNull @NotNull ViewGroup container, int position) {
        // Inflated with attachToRoot false and added to the container below, so the returned
        // object is the page view itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_content_photo, container, false);

        Photo item = list.get(position);
        ImageView ivLargerImg = view.findViewById(R.id.iv_larger_img);
        TextView tvNo = view.findViewById(R.id.tv_no);
        ViewMoreTextView tvDes = view.findViewById(R.id.tv_des);

        Glide.with(context)
                .load(item.getImg())
                .fitCenter()
                .into(ivLargerImg);
        // The counter uses the photo's own order value over the list size, not the pager position.
        // Order 2 in a list of 5 shows "2/5".
        tvNo.setText(item.getOrder() + "/" + list.size());
        tvDes.setText(item.getBody());
        // Tapping the description switches the view-more text between collapsed and expanded.
        tvDes.setOnClickListener(v -> tvDes.toggle());

        Objects.requireNonNull(container).addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the page layout's root view to be a NestedScrollView.
        container.removeView((NestedScrollView) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
