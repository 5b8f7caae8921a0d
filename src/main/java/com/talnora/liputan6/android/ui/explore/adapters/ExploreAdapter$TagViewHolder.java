/*
 * Shows one tag, with an icon for smart topics, and reports taps on the row to the listener. The
 * click handler is set once in the constructor. It reads the tag and listener that bind stores, so
 * it follows whatever tag the recycled holder last showed.
 */
package com.talnora.liputan6.android.ui.explore.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.entity.Tag;

public class ExploreAdapter$TagViewHolder extends RecyclerView.ViewHolder {

  ViewGroup containerView;

  TextView titleView;

  ImageView smartTopicIcon;

  ExploreAdapter$OnItemClickListener itemClickListener;
  Tag tag;

  @SuppressWarnings("unused")
  public ExploreAdapter$TagViewHolder(View view) {
    super(view);
    ButterKnife.inject(this, view);

    containerView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Both fields are null until bind runs, so an early tap is dropped.
        if (itemClickListener != null && tag != null) {
          itemClickListener.onTagClick(tag);
        }
      }
    });
  }

  public final void bind(Tag tag, ExploreAdapter$OnItemClickListener itemClickListener) {
    this.tag = tag;
    this.itemClickListener = itemClickListener;

    titleView.setText(tag.getName());
    // Both branches set visibility because holders are reused: a holder that showed a smart topic
    // must hide the icon when it shows a plain tag.
    if (tag.isSmartTopic() == true) {
      smartTopicIcon.setVisibility(View.VISIBLE);
    } else {
      smartTopicIcon.setVisibility(View.GONE);
    }
  }
}
