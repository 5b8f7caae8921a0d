package com.talnora.liputan6.android.ui.explore.adapters;

import com.talnora.liputan6.android.entity.Tag;

/**
 * Written from its callers (ExploreAdapter, ExploreAdapter$TagViewHolder, ExploreAdapter$RecentSearchViewHolder):
 * told of a tap on a tag row, on a recent search row and on a recent search's clear button.
 */
public interface ExploreAdapter$OnItemClickListener {

  void onTagClick(Tag tag);

  void onRecentSearchClick(String keyword);

  void onRecentSearchClear(String keyword);
}
