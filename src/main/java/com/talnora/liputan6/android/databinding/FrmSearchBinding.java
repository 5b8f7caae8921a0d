/*
 * Exposes the search layout's eight views as final fields and offers factories that inflate or
 * bind R.layout.frm_search. The two-argument and three-argument inflate forms, and bind(view),
 * forward to their deprecated overloads with DataBindingUtil's default component. A subclass
 * passes the views to the protected constructor in the order the fields are declared.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;

public abstract class FrmSearchBinding extends ViewDataBinding {
  @NonNull
  public final CardView btSearchMore;

  @NonNull
  public final RelativeLayout btShowMore;

  @NonNull
  public final LinearLayoutCompat llNoData;

  @NonNull
  public final NestedScrollView nsc;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcvSearch;

  @NonNull
  public final TextView tvNoData;

  /**
   * The parameters follow the alphabetical field order. pbLoadMore and pbLoading share the type
   * ProgressBar, so swapping them would go unnoticed by the compiler.
   */
  protected FrmSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btSearchMore, RelativeLayout btShowMore, LinearLayoutCompat llNoData,
      NestedScrollView nsc, ProgressBar pbLoadMore, ProgressBar pbLoading, RecyclerView rcvSearch,
      TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSearchMore = btSearchMore;
    this.btShowMore = btShowMore;
    this.llNoData = llNoData;
    this.nsc = nsc;
    this.pbLoadMore = pbLoadMore;
    this.pbLoading = pbLoading;
    this.rcvSearch = rcvSearch;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static FrmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides the layout params, and attachToRoot decides whether the inflated tree is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmSearchBinding>inflateInternal(inflater, R.layout.frm_search, root, attachToRoot, component);
  }

  @NonNull
  public static FrmSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attach, so the caller must place the returned root.
    return ViewDataBinding.<FrmSearchBinding>inflateInternal(inflater, R.layout.frm_search, null, false, component);
  }

  /**
   * Attaches to a view that has already been inflated instead of creating one.
   */
  public static FrmSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view was built from frm_search.
    return (FrmSearchBinding)bind(component, view, R.layout.frm_search);
  }
}
