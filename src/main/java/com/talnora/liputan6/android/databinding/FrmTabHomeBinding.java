/*
 * Holds references to every view of the frm_tab_home layout that has an id, and offers static
 * factories that inflate that layout or attach to an already inflated view. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.frm_tab_home, and both bind overloads end
 * in ViewDataBinding.bind with the same layout id. Overloads without a component parameter pass
 * DataBindingUtil.getDefaultComponent(). A subclass such as FrmTabHomeBindingImpl must hand each
 * view to the protected constructor, which stores it in a final field, so these references never
 * change for the binding's life.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnora.liputan6.android.R;

/**
 * Abstract, because view lookup and the rebind cycle are supplied by FrmTabHomeBindingImpl; this
 * type fixes only the field set and the factory entry points.
 */
public abstract class FrmTabHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btDetail;

  @NonNull
  public final ImageView ivBrk;

  @NonNull
  public final LinearLayoutCompat llBrand;

  @NonNull
  public final NestedScrollView nsc;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcvBrk;

  @NonNull
  public final RecyclerView rcvFeed;

  @NonNull
  public final RecyclerView rcvFeed1;

  @NonNull
  public final RecyclerView rcvFeed2;

  @NonNull
  public final RecyclerView rcvFeed3;

  @NonNull
  public final RecyclerView rcvHeader;

  @NonNull
  public final RecyclerView rcvHeadline;

  @NonNull
  public final RecyclerView rcvInfo;

  @NonNull
  public final RecyclerView rcvPhoto;

  @NonNull
  public final RecyclerView rcvSpecial;

  @NonNull
  public final RecyclerView rcvTags;

  @NonNull
  public final RecyclerView rcvVideo;

  @NonNull
  public final RelativeLayout rlBrk;

  @NonNull
  public final RelativeLayout rlImgBrk;

  @NonNull
  public final SkeletonLayout sklFeed;

  @NonNull
  public final SkeletonLayout sklFeed1;

  @NonNull
  public final SkeletonLayout sklFeed2;

  @NonNull
  public final SkeletonLayout sklFeed3;

  @NonNull
  public final SkeletonLayout sklHeader;

  @NonNull
  public final SkeletonLayout sklHeadline1;

  @NonNull
  public final SkeletonLayout sklInfo;

  @NonNull
  public final SkeletonLayout sklPhoto;

  @NonNull
  public final SkeletonLayout sklSpecial;

  @NonNull
  public final SkeletonLayout sklTag;

  @NonNull
  public final SkeletonLayout sklVideo;

  /**
   * The subclass fills this from slot 0 of its mapped array, the one slot absent from its id
   * table, and clears that view's tag after construction.
   */
  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final TabLayout tabSlider;

  @NonNull
  public final TextView tvBrkDes;

  @NonNull
  public final TextView tvBrkName;

  @NonNull
  public final View viewBlur;

  /**
   * Parameters after _localFieldCount are in alphabetical order of field name, not layout order,
   * and a subclass must match them by position. Swapping two of the same type, such as two
   * RecyclerViews, would still compile but would point the fields at the wrong views.
   */
  protected FrmTabHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btDetail, ImageView ivBrk, LinearLayoutCompat llBrand, NestedScrollView nsc,
      ProgressBar pbLoading, RecyclerView rcvBrk, RecyclerView rcvFeed, RecyclerView rcvFeed1,
      RecyclerView rcvFeed2, RecyclerView rcvFeed3, RecyclerView rcvHeader,
      RecyclerView rcvHeadline, RecyclerView rcvInfo, RecyclerView rcvPhoto,
      RecyclerView rcvSpecial, RecyclerView rcvTags, RecyclerView rcvVideo, RelativeLayout rlBrk,
      RelativeLayout rlImgBrk, SkeletonLayout sklFeed, SkeletonLayout sklFeed1,
      SkeletonLayout sklFeed2, SkeletonLayout sklFeed3, SkeletonLayout sklHeader,
      SkeletonLayout sklHeadline1, SkeletonLayout sklInfo, SkeletonLayout sklPhoto,
      SkeletonLayout sklSpecial, SkeletonLayout sklTag, SkeletonLayout sklVideo,
      SwipeRefreshLayout swRefresh, TabLayout tabSlider, TextView tvBrkDes, TextView tvBrkName,
      View viewBlur) {
    // The parent records the component, the root and the number of observed fields before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btDetail = btDetail;
    this.ivBrk = ivBrk;
    this.llBrand = llBrand;
    this.nsc = nsc;
    this.pbLoading = pbLoading;
    this.rcvBrk = rcvBrk;
    this.rcvFeed = rcvFeed;
    this.rcvFeed1 = rcvFeed1;
    this.rcvFeed2 = rcvFeed2;
    this.rcvFeed3 = rcvFeed3;
    this.rcvHeader = rcvHeader;
    this.rcvHeadline = rcvHeadline;
    this.rcvInfo = rcvInfo;
    this.rcvPhoto = rcvPhoto;
    this.rcvSpecial = rcvSpecial;
    this.rcvTags = rcvTags;
    this.rcvVideo = rcvVideo;
    this.rlBrk = rlBrk;
    this.rlImgBrk = rlImgBrk;
    this.sklFeed = sklFeed;
    this.sklFeed1 = sklFeed1;
    this.sklFeed2 = sklFeed2;
    this.sklFeed3 = sklFeed3;
    this.sklHeader = sklHeader;
    this.sklHeadline1 = sklHeadline1;
    this.sklInfo = sklInfo;
    this.sklPhoto = sklPhoto;
    this.sklSpecial = sklSpecial;
    this.sklTag = sklTag;
    this.sklVideo = sklVideo;
    this.swRefresh = swRefresh;
    this.tabSlider = tabSlider;
    this.tvBrkDes = tvBrkDes;
    this.tvBrkName = tvBrkName;
    this.viewBlur = viewBlur;
  }

  /**
   * With a parent given and attachToRoot false, the inflated root takes layout params from that
   * parent but is not added to it; with attachToRoot true it is added.
   */
  @NonNull
  public static FrmTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that lets the caller choose the binding component; inflateInternal inflates
   * R.layout.frm_tab_home and returns the binding built for it.
   */
  @NonNull
  @Deprecated
  public static FrmTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.frm_tab_home, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds the root view itself.
   */
  @NonNull
  public static FrmTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmTabHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The explicit type argument sets the generic return type to this class, since no cast is
    // written.
    return ViewDataBinding.<FrmTabHomeBinding>inflateInternal(inflater, R.layout.frm_tab_home, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from frm_tab_home; the default component is filled in.
   */
  @NonNull
  public static FrmTabHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmTabHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (FrmTabHomeBinding)bind(bindingComponent, view, R.layout.frm_tab_home);
  }
}
