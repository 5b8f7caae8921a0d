/*
 * Shows one recent-search keyword and forwards taps to the adapter's listener. The constructor
 * binds the views and installs the two click handlers once per holder. bind runs on every reuse:
 * it sets the text and updates the keyword and listener that those handlers read. A recycled
 * holder therefore reports the keyword it currently shows.
 */
package com.talnora.liputan6.android.ui.explore.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ExploreAdapter$RecentSearchViewHolder extends RecyclerView.ViewHolder {


  LinearLayout containerView;

  TextView titleView;

  ImageButton btnClear;

  ExploreAdapter$OnItemClickListener itemClickListener;
  String keyword;

  @SuppressWarnings("unused")
  public ExploreAdapter$RecentSearchViewHolder(View view) {
    super(view);
    ButterKnife.inject(this, view);

    btnClear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Both fields start null, so taps before the first bind, or with no listener set on the
        // adapter, are ignored.
        if (itemClickListener != null && keyword != null) {
          itemClickListener.onRecentSearchClear(keyword);
        }
      }
    });

    containerView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A tap anywhere on the row container reports a click rather than a clear.
        if (itemClickListener != null && keyword != null) {
          itemClickListener.onRecentSearchClick(keyword);
        }
      }
    });
  }

  public final void bind(String keyword, ExploreAdapter$OnItemClickListener itemClickListener) {
    titleView.setText(keyword);

    this.keyword = keyword;
    this.itemClickListener = itemClickListener;
  }
}
