/*
 * Holds one section header row: the constructor binds the separator and title views through
 * ButterKnife, and the adapter then sets the title text directly and toggles the separator.
 */
package com.talnora.liputan6.android.ui.explore.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

public class ExploreAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {
  View separatorView;
  TextView titleView;

  @SuppressWarnings("unused")
  public ExploreAdapter$HeaderViewHolder(View itemView) {
    super(itemView);
    ButterKnife.inject(this, itemView);
  }

  public final void setSeparatorVisible(boolean isVisible) {
    if (isVisible) {
      separatorView.setVisibility(View.VISIBLE);
    } else {
      // GONE rather than INVISIBLE, so the hidden separator takes no space in the row.
      separatorView.setVisibility(View.GONE);
    }
  }
}
