/*
 * Gives typed access to the twenty-three views of the tab-display layout and creates bindings for
 * R.layout.frm_tab_display. The inflate overloads either attach to a supplied parent or return a
 * detached tree. The bind overloads wrap a view that already exists. The variants without a
 * component argument use DataBindingUtil's default component. A concrete subclass locates the
 * views and passes them through the protected constructor.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.talnora.liputan6.android.R;

/**
 * Every handle is final and annotated non-null, and is set exactly once in the constructor, so a
 * binding is tied to a single inflated tree for its whole life.
 */
public abstract class FrmTabDisplayBinding extends ViewDataBinding {
  /**
   * Several fields share a type: five RecyclerViews, six SkeletonLayouts, three
   * LinearLayoutCompats and two TextViews. The compiler cannot catch a swap between fields of the
   * same type.
   */
  @NonNull
  public final ImageView btBmHeader;

  @NonNull
  public final View dividerPhoto;

  @NonNull
  public final View dividerVideo;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final LinearLayoutCompat llPhoto;

  @NonNull
  public final LinearLayoutCompat llVideo;

  @NonNull
  public final NestedScrollView nsc;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcvFeed;

  @NonNull
  public final RecyclerView rcvFeedScroll;

  @NonNull
  public final RecyclerView rcvHeadline;

  @NonNull
  public final RecyclerView rcvPhoto;

  @NonNull
  public final RecyclerView rcvVideo;

  @NonNull
  public final SkeletonLayout sklFeed;

  @NonNull
  public final SkeletonLayout sklFeedScroll;

  @NonNull
  public final SkeletonLayout sklHeader;

  @NonNull
  public final SkeletonLayout sklHeadline;

  @NonNull
  public final SkeletonLayout sklPhoto;

  @NonNull
  public final SkeletonLayout sklVideo;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final TextView tvTimeHeader;

  @NonNull
  public final TextView tvTitleHeader;

  /**
   * Arguments come by position in alphabetical order of field name. Adding a view shifts every
   * later argument, so each caller has to be updated at the same time. For example, rcvFeed and
   * rcvFeedScroll are adjacent RecyclerViews, and passing them in the wrong order would compile
   * and run with the two lists crossed.
   */
  protected FrmTabDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btBmHeader, View dividerPhoto, View dividerVideo, ImageView ivHeader,
      LinearLayoutCompat llHeader, LinearLayoutCompat llPhoto, LinearLayoutCompat llVideo,
      NestedScrollView nsc, ProgressBar pbLoading, RecyclerView rcvFeed, RecyclerView rcvFeedScroll,
      RecyclerView rcvHeadline, RecyclerView rcvPhoto, RecyclerView rcvVideo,
      SkeletonLayout sklFeed, SkeletonLayout sklFeedScroll, SkeletonLayout sklHeader,
      SkeletonLayout sklHeadline, SkeletonLayout sklPhoto, SkeletonLayout sklVideo,
      SwipeRefreshLayout swRefresh, TextView tvTimeHeader, TextView tvTitleHeader) {
    // _localFieldCount tells the parent how many observed fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBmHeader = btBmHeader;
    this.dividerPhoto = dividerPhoto;
    this.dividerVideo = dividerVideo;
    this.ivHeader = ivHeader;
    this.llHeader = llHeader;
    this.llPhoto = llPhoto;
    this.llVideo = llVideo;
    this.nsc = nsc;
    this.pbLoading = pbLoading;
    this.rcvFeed = rcvFeed;
    this.rcvFeedScroll = rcvFeedScroll;
    this.rcvHeadline = rcvHeadline;
    this.rcvPhoto = rcvPhoto;
    this.rcvVideo = rcvVideo;
    this.sklFeed = sklFeed;
    this.sklFeedScroll = sklFeedScroll;
    this.sklHeader = sklHeader;
    this.sklHeadline = sklHeadline;
    this.sklPhoto = sklPhoto;
    this.sklVideo = sklVideo;
    this.swRefresh = swRefresh;
    this.tvTimeHeader = tvTimeHeader;
    this.tvTitleHeader = tvTitleHeader;
  }

  @NonNull
  public static FrmTabDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the new tree. If attachToRoot is true, the tree is also
    // added to root, and the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmTabDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns its binding cast to this
    // type.
    return ViewDataBinding.<FrmTabDisplayBinding>inflateInternal(inflater, R.layout.frm_tab_display, root, attachToRoot, component);
  }

  @NonNull
  public static FrmTabDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through with the default component, which leads to a detached inflate with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmTabDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root together with false means the tree has no parent layout params until the caller
    // attaches it.
    return ViewDataBinding.<FrmTabDisplayBinding>inflateInternal(inflater, R.layout.frm_tab_display, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating again.
   */
  public static FrmTabDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmTabDisplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view was built from frm_tab_display.
    return (FrmTabDisplayBinding)bind(component, view, R.layout.frm_tab_display);
  }
}
