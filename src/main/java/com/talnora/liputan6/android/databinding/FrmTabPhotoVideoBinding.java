/*
 * Binds the five id-bearing views of frm_tab_photo_video to final fields: a scroll view, a
 * progress bar, a RecyclerView, a SkeletonLayout and the refresh layout. Each static inflate or
 * bind overload routes to ViewDataBinding with R.layout.frm_tab_photo_video, and the default
 * component is filled in when none is given.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.faltenreich.skeletonlayout.SkeletonLayout;
import com.talnora.liputan6.android.R;

public abstract class FrmTabPhotoVideoBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView nsc;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SkeletonLayout skl;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  /**
   * Views are passed by position in field-name order, which differs from slot order; for example,
   * the subclass takes rcv from slot 3 and skl from slot 2.
   */
  protected FrmTabPhotoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView nsc, ProgressBar pbLoading, RecyclerView rcv, SkeletonLayout skl,
      SwipeRefreshLayout swRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nsc = nsc;
    this.pbLoading = pbLoading;
    this.rcv = rcv;
    this.skl = skl;
    this.swRefresh = swRefresh;
  }

  /**
   * Uses the parent for layout params and adds the root to it only when attachToRoot is true.
   */
  @NonNull
  public static FrmTabPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmTabPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.frm_tab_photo_video, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FrmTabPhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmTabPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FrmTabPhotoVideoBinding>inflateInternal(inflater, R.layout.frm_tab_photo_video, null, false, bindingComponent);
  }

  @NonNull
  public static FrmTabPhotoVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmTabPhotoVideoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because the library call returns the base binding type.
    return (FrmTabPhotoVideoBinding)bind(bindingComponent, view, R.layout.frm_tab_photo_video);
  }
}
