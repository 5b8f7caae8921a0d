/*
 * Lays out titled sections as one flat RecyclerView list, each section being a header row followed
 * by its items. addSection fills three collections keyed by title, and sectionTitles fixes the
 * order. The position helpers walk the sections to map a flat position to a header, a section and
 * an index within that section. View types are layout resource ids, so onCreateViewHolder inflates
 * the type directly and picks a holder, and onBindViewHolder binds the looked-up item with the
 * shared click listener.
 */
package com.talnora.liputan6.android.ui.explore.adapters;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.entity.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View types double as layout resource ids. Any other type passed to addSection must also be a
   * layout, and it gets a tag holder.
   */
  private static final int SEARCH_RECENT_VIEW_TYPE = R.layout.item_explore_recent_search;
  private static final int HEADER_VIEW_TYPE = R.layout.item_explore_header;

  private Map<String, List<Object>> sectionItems;
  private Map<String, Integer> sectionViewTypes;
  private List<String> sectionTitles;
  private ExploreAdapter$OnItemClickListener itemClickListener;

  public ExploreAdapter() {
    sectionTitles = new ArrayList<>();
    sectionItems = new HashMap<>();
    sectionViewTypes = new HashMap<>();
  }

  /**
   * A repeated title keeps its place in the order but has its items and view type replaced. This
   * method does not notify the RecyclerView of the change.
   */
  public final void addSection(String sectionTitle, List<Object> items, int itemViewType) {
    if (!sectionTitles.contains(sectionTitle)) {
      sectionTitles.add(sectionTitle);
    }
    sectionItems.put(sectionTitle, items);
    sectionViewTypes.put(sectionTitle, itemViewType);
  }


  private int getSectionCount() {
    return sectionTitles == null ? 0 : sectionTitles.size();
  }

  public final void setOnItemClickListener(ExploreAdapter$OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  private int getSectionItemCount(int section) {
    // A null item list counts as zero items.
    return getSectionItems(section) == null ? 0 : sectionItems.get(getSectionTitle(section)).size();
  }

  private String getSectionTitle(int section) {
    return sectionTitles.get(section);
  }

  private List<Object> getSectionItems(int section) {
    return sectionItems == null ? null : sectionItems.get(getSectionTitle(section));
  }

  private Object getItem(int section, int position) {
    return getSectionItems(section) == null ? null
        : sectionItems.get(getSectionTitle(section)).get(position);
  }

  /**
   * Example with section A of 2 items and section B of 3: positions 0 and 3 are headers. For
   * position 4 the running end is 3 after A and 7 after B, so B's view type is returned.
   */
  @Override public final int getItemViewType(int position) {
    boolean isHeader = getHeaderSectionIndex(position) >= 0;

    if (isHeader) {
      return HEADER_VIEW_TYPE;
    } else {
      int lastPosition = 0;
      for (int i = 0; i < getSectionCount(); i++) {
        lastPosition += getSectionItemCount(i) + 1;
        if (position < lastPosition) {
          return sectionViewTypes.get(getSectionTitle(i));
        }
      }
    }
    return -1;
  }

  // Each section occupies one header row followed by its items.
  private int getHeaderSectionIndex(int position) {
    int lastPosition = 0;
    for (int i = 0; i < getSectionCount(); i++) {
      if (position == lastPosition) {
        return i;
      }
      lastPosition += getSectionItemCount(i) + 1;
    }
    return -1;
  }

  private int getSectionForPosition(int position) {
    int lastPosition = 0;
    for (int i = 0; i < getSectionCount(); i++) {
      lastPosition += getSectionItemCount(i) + 1;
      // In the same example, position 2 meets 2 <= 3 and gives section 0, and position 4 gives
      // section 1.
      if (position <= lastPosition) {
        return i;
      }
    }
    return -1;
  }

  private int getItemIndexInSection(int position) {
    // Subtracts the section's header, then each earlier section's items and header. Position 4
    // starts at 3, minus 2 and 1 for A, giving index 0 in B.
    int itemIndex = position - 1;

    for (int current = getSectionForPosition(position), i = 0; i < current; i++) {
      itemIndex = itemIndex - getSectionItemCount(i) - 1;
    }

    return itemIndex;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view;
    RecyclerView.ViewHolder holder;

    view = inflater.inflate(viewType, parent, false);

    if (viewType == HEADER_VIEW_TYPE) {
      holder = new ExploreAdapter$HeaderViewHolder(view);
    } else if (viewType == SEARCH_RECENT_VIEW_TYPE) {
      holder = new ExploreAdapter$RecentSearchViewHolder(view);
    } else {
      holder = new ExploreAdapter$TagViewHolder(view);
    }
    return holder;
  }

  @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ExploreAdapter$HeaderViewHolder) {
      ExploreAdapter$HeaderViewHolder headerViewHolder = (ExploreAdapter$HeaderViewHolder) holder;
      String title = getSectionTitle(getHeaderSectionIndex(position));
      headerViewHolder.titleView.setText(title);

      // The first header has no separator above it, and every later header shows one.
      if (position == 0) {
        ((ExploreAdapter$HeaderViewHolder) holder).setSeparatorVisible(false);
      } else {
        ((ExploreAdapter$HeaderViewHolder) holder).setSeparatorVisible(true);
      }
    } else if (holder instanceof ExploreAdapter$RecentSearchViewHolder) {
      int section = getSectionForPosition(position);
      int itemIndex = getItemIndexInSection(position);
      // Items in a recent-search section must be Strings, or this cast throws.
      String keyword = (String) getItem(section, itemIndex);
      ((ExploreAdapter$RecentSearchViewHolder) holder).bind(keyword, itemClickListener);
    } else if (holder instanceof ExploreAdapter$TagViewHolder) {
      int section = getSectionForPosition(position);
      int itemIndex = getItemIndexInSection(position);
      // Items in any other non-header section must be Tags, or this cast throws.
      Tag tag = (Tag) getItem(section, itemIndex);
      ((ExploreAdapter$TagViewHolder) holder).bind(tag, itemClickListener);
    }
  }

  @Override public final int getItemCount() {
    // Starts at the section count to add one header row per section. Sections of 2 and 3 items
    // give 7.
    int count = getSectionCount();
    for (int i = 0; i < getSectionCount(); i++) {
      count += getSectionItemCount(i);
    }
    return count;
  }
}
