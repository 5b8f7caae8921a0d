/*
 * Holds typed handles to the quick-read layout's views and provides static factories that produce
 * a binding for that layout. Every inflate overload ends in inflateInternal with
 * R.layout.frm_quick_read. The bind overloads attach a binding to a view that has already been
 * inflated. Overloads without a component argument fall back to DataBindingUtil's default
 * component. A concrete subclass supplies the views through the protected constructor.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnora.liputan6.android.R;

/**
 * Each handle is final, annotated non-null and assigned only in the constructor, so an instance
 * always refers to a single inflated tree.
 */
public abstract class FrmQuickReadBinding extends ViewDataBinding {
  @NonNull
  public final CardView btBack;

  @NonNull
  public final CardView btBm;

  @NonNull
  public final CardView btDown;

  @NonNull
  public final CardView btShare;

  @NonNull
  public final CardView btUp;

  @NonNull
  public final View home;

  @NonNull
  public final AppCompatImageView ivBm;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivUp;

  @NonNull
  public final ShimmerFrameLayout lazyLoad;

  @NonNull
  public final LinearLayoutCompat llOpt;

  @NonNull
  public final View photo;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final View text;

  @NonNull
  public final View video;

  /**
   * Views arrive by position, in alphabetical order of field name, so inserting a view shifts
   * every later argument. For the four plain View parameters, home, photo, text and video, a
   * mix-up would still compile and run, because any view fits those types.
   */
  protected FrmQuickReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btBack, CardView btBm, CardView btDown, CardView btShare, CardView btUp, View home,
      AppCompatImageView ivBm, AppCompatImageView ivDown, AppCompatImageView ivShare,
      AppCompatImageView ivUp, ShimmerFrameLayout lazyLoad, LinearLayoutCompat llOpt, View photo,
      RecyclerView rcv, RelativeLayout rlMain, SwipeRefreshLayout swRefresh, View text,
      View video) {
    // _localFieldCount sizes the parent's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btBm = btBm;
    this.btDown = btDown;
    this.btShare = btShare;
    this.btUp = btUp;
    this.home = home;
    this.ivBm = ivBm;
    this.ivDown = ivDown;
    this.ivShare = ivShare;
    this.ivUp = ivUp;
    this.lazyLoad = lazyLoad;
    this.llOpt = llOpt;
    this.photo = photo;
    this.rcv = rcv;
    this.rlMain = rlMain;
    this.swRefresh = swRefresh;
    this.text = text;
    this.video = video;
  }

  @NonNull
  public static FrmQuickReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params for the inflated tree, and when attachToRoot is true the
    // tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmQuickReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmQuickReadBinding>inflateInternal(inflater, R.layout.frm_quick_read, root, attachToRoot, component);
  }

  @NonNull
  public static FrmQuickReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through with a null parent and no attach, so the caller must add the returned root
    // view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrmQuickReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the tree is inflated detached and without parent
    // layout params.
    return ViewDataBinding.<FrmQuickReadBinding>inflateInternal(inflater, R.layout.frm_quick_read, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, such as a fragment's existing view, instead of
   * inflating a new one.
   */
  public static FrmQuickReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmQuickReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to the quick-read layout.
    return (FrmQuickReadBinding)bind(component, view, R.layout.frm_quick_read);
  }
}
