package com.talnora.liputan6.android.ui.explore.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.ui.explore.adapters.ExploreAdapter;

/**
 * Written from its callers (ArticleSectionContainerFragment: the right-hand explore drawer, built
 * with the no-argument constructor, told the channel picked in the menu with setChannelId and
 * told when its drawer opens with onExploreDrawerToggled): the drawer's list, an ExploreAdapter
 * (header rows over recent searches and tags). No interactor of the build hands it sections yet
 * (GetTrendingTag and GetRecentSearch have no accessor that gives their data), so the list
 * starts empty; opening the drawer brings it back to its top.
 */
public class ExploreFragment extends Fragment {

  private RecyclerView recyclerView;
  private final ExploreAdapter adapter = new ExploreAdapter();
  private long channelId;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_explore, container, false);
    recyclerView = view.findViewById(R.id.explore_list);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    recyclerView = null;
  }

  /** The channel last picked in the drawer menu. */
  public final void setChannelId(long channelId) {
    this.channelId = channelId;
  }

  public final long getChannelId() {
    return channelId;
  }

  /** The drawer has opened: the list is shown from its top. */
  public final void onExploreDrawerToggled() {
    if (recyclerView != null) {
      adapter.notifyDataSetChanged();
      recyclerView.scrollToPosition(0);
    }
  }
}
