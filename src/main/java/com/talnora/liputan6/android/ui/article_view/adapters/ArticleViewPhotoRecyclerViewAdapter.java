/*
 * Each row gets the image URL loaded into its drawee view. A tap posts an OnPhotoItemClicked event
 * carrying the adapter's section id, the row position and the URL.
 */
package com.talnora.liputan6.android.ui.article_view.adapters;

import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.models.Image;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Shows the photo list of an article view.
 */
public class ArticleViewPhotoRecyclerViewAdapter extends RecyclerView.Adapter {


    /**
     * The same section id is sent with every click event from this adapter.
     */
    private int sectionId;
    private List<Image> images;

    public ArticleViewPhotoRecyclerViewAdapter(int sectionId, List<Image> images) {
        this.sectionId = sectionId;
        this.images = images;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returns the layout resource as the view type, so onCreateViewHolder can inflate it
        // directly from viewType. There is a single row type.
        return R.layout.item_article_photo_recyclerview;
    }

    @Override
    public final int getItemCount() {
        // A null image list is shown as empty instead of failing.
        return images == null ? 0 : images.size();
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder vh = (ViewHolder) holder;
        Image image = images.get(i);

        // Position and URL are stored on the holder at bind time, because onClick reads them
        // later. A recycled holder therefore reports its latest binding.
        vh.position = i;
        vh.url = image.url;

        vh.image.setImageURI(Uri.parse(image.url));

    }

    /**
     * Inner, not static, so onClick can read the outer adapter's section id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        SimpleDraweeView image;

        int position;
        String url;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Listeners on the default bus receive the click and decide what to open.
            BusEvents.OnPhotoItemClicked event = new BusEvents.OnPhotoItemClicked();
            event.setSectionId(getSectionId());
            event.setPosition(position);
            event.setUrl(url);

            EventBus.getDefault().post(event);
        }

    }

    public final int getSectionId() {
        return sectionId;
    }


}
