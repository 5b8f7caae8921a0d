/*
 * Holds typed references to thirteen views of the activity_detail_tag layout and offers static
 * ways to build that layout or attach to it. Every inflate overload ends in inflateInternal with
 * the layout resource, while bind wraps a hierarchy that already exists. The overloads without a
 * component pass DataBindingUtil's default one. A concrete subclass supplies the views through the
 * protected constructor.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.talnora.liputan6.android.R;

public abstract class ActivityDetailTagBinding extends ViewDataBinding {
  @NonNull
  public final CardView bt;

  @NonNull
  public final CardView btBack;

  @NonNull
  public final ImageView btBackTb;

  @NonNull
  public final ImageView btTb;

  @NonNull
  public final LinearLayoutCompat llNoData;

  @NonNull
  public final LinearLayoutCompat llTb;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SkeletonLayout skl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitleTb;

  /**
   * The views arrive in this alphabetical parameter order. Every field is final, so the references
   * stay fixed for the life of the binding.
   */
  protected ActivityDetailTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bt, CardView btBack, ImageView btBackTb, ImageView btTb,
      LinearLayoutCompat llNoData, LinearLayoutCompat llTb, NestedScrollView nsv,
      ProgressBar pbLoading, RecyclerView rcv, SkeletonLayout skl, TextView tvName, TextView tvNoData,
      TextView tvTitleTb) {
    // _localFieldCount tells the base how many observable fields to track, and the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bt = bt;
    this.btBack = btBack;
    this.btBackTb = btBackTb;
    this.btTb = btTb;
    this.llNoData = llNoData;
    this.llTb = llTb;
    this.nsv = nsv;
    this.pbLoading = pbLoading;
    this.rcv = rcv;
    this.skl = skl;
    this.tvName = tvName;
    this.tvNoData = tvNoData;
    this.tvTitleTb = tvTitleTb;
  }

  @NonNull
  public static ActivityDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not. The inflated root is attached to root
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_detail_tag and returns the binding object the base builds for it.
    return ViewDataBinding.<ActivityDetailTagBinding>inflateInternal(inflater, R.layout.activity_detail_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the result stands on its own.
    return ViewDataBinding.<ActivityDetailTagBinding>inflateInternal(inflater, R.layout.activity_detail_tag, null, false, component);
  }

  @NonNull
  public static ActivityDetailTagBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_detail_tag. The layout id is passed on so the
    // base can pick the matching binding.
    return (ActivityDetailTagBinding)bind(component, view, R.layout.activity_detail_tag);
  }
}
