package com.talnora.liputan6.android.ui.explore.adapters;

import com.talnora.liputan6.android.entity.Tag;

/**
 * Written from its callers (ExploreAdapter, its RecentSearchViewHolder and TagViewHolder, and
 * ExploreFragment): what the explore list reports when a row is tapped.
 */
public interface ExploreAdapter$OnItemClickListener {
  void onRecentSearchClick(String keyword);

  void onRecentSearchClear(String keyword);

  void onTagClick(Tag tag);
}
