/*
 * Supplies grid cells that show each image's URL as a video thumbnail. Views are reused through a
 * tagged ViewHolder.
 */
package com.talnora.liputan6.android.ui.article_view.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.models.Image;

import java.lang.ref.WeakReference;
import java.util.List;

public class ArticleViewVideoGridViewAdapter extends BaseAdapter {

    /**
     * Only used in the constructor to fetch the inflater, which is then held directly.
     */
    private WeakReference<Context> contextRef;
    private List<Image> images;
    private LayoutInflater inflater;

    public ArticleViewVideoGridViewAdapter(Context context, List<Image> images) {
        this.contextRef = new WeakReference<>(context);
        this.images = images;
        // Reads the weak reference at once, while the caller still holds the context.
        inflater = (LayoutInflater) contextRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The list must be non-null, and its size sets the number of cells.
        return images.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns an Image, which getView casts back.
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Constant id, so items are not distinguished by id.
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_article_video_gridview, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The thumbnail is loaded only when both views were bound. If the inflated layout lacks
        // the optional play icon, the cell is returned without an image.
        if (holder.videoThumbnailItem != null && holder.playIcon != null) {
            Image data = (Image) getItem(i);
            holder.videoThumbnailItem.setImageURI(Uri.parse(data.url));
        }

        return convertView;
    }

    /**
     * Filled by ButterKnife.inject through the matching view injector. playIcon may remain null.
     */
    class ViewHolder {

        SimpleDraweeView videoThumbnailItem;
        ImageView playIcon;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

}
