package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.talnora.liputan6.android.R;

/**
 * One final reference per id'd view in activity_search: the query field, the history and popular
 * panels, and the tabbed result pager shown once a search starts.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView btCancel;

  @NonNull
  public final TextView btClearHistory;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayoutCompat llHistory;

  @NonNull
  public final LinearLayoutCompat llPopular;

  @NonNull
  public final LinearLayoutCompat llSearch;

  @NonNull
  public final RecyclerView rcvHistory;

  @NonNull
  public final RecyclerView rcvPopular;

  @NonNull
  public final TabLayout tabSlider;

  @NonNull
  public final ViewPager2 vpSearch;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btCancel, TextView btClearHistory, EditText edtSearch, LinearLayoutCompat llHistory,
      LinearLayoutCompat llPopular, LinearLayoutCompat llSearch, RecyclerView rcvHistory,
      RecyclerView rcvPopular, TabLayout tabSlider, ViewPager2 vpSearch) {
    // The base class receives the component, root and observable-field count before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancel = btCancel;
    this.btClearHistory = btClearHistory;
    this.edtSearch = edtSearch;
    this.llHistory = llHistory;
    this.llPopular = llPopular;
    this.llSearch = llSearch;
    this.rcvHistory = rcvHistory;
    this.rcvPopular = rcvPopular;
    this.tabSlider = tabSlider;
    this.vpSearch = vpSearch;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
