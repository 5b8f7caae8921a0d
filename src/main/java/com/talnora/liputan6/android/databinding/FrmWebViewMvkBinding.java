/*
 * Holds the back button, the shimmer placeholder and the VideoEnabledWebView of the
 * frm_web_view_mvk layout, with static factories that inflate or bind that layout. The inflate
 * overloads end in ViewDataBinding.inflateInternal and the bind overloads end in
 * ViewDataBinding.bind, both with R.layout.frm_web_view_mvk. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.custom.VideoEnabledWebView;

public abstract class FrmWebViewMvkBinding extends ViewDataBinding {
  @NonNull
  public final CardView btBack;

  @NonNull
  public final ShimmerFrameLayout lazyLoad;

  @NonNull
  public final VideoEnabledWebView webRead;

  /**
   * Parameter order is tied to FrmWebViewMvkBindingImpl, which passes slots 2, 1 and 3 for btBack,
   * lazyLoad and webRead.
   */
  protected FrmWebViewMvkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btBack, ShimmerFrameLayout lazyLoad, VideoEnabledWebView webRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.lazyLoad = lazyLoad;
    this.webRead = webRead;
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true.
   */
  @NonNull
  public static FrmWebViewMvkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrmWebViewMvkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrmWebViewMvkBinding>inflateInternal(inflater, R.layout.frm_web_view_mvk, root, attachToRoot, component);
  }

  @NonNull
  public static FrmWebViewMvkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FrmWebViewMvkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false, so the caller attaches getRoot()
    // itself.
    return ViewDataBinding.<FrmWebViewMvkBinding>inflateInternal(inflater, R.layout.frm_web_view_mvk, null, false, component);
  }

  public static FrmWebViewMvkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrmWebViewMvkBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding to this type; view is expected to be the top view of a
    // frm_web_view_mvk layout.
    return (FrmWebViewMvkBinding)bind(component, view, R.layout.frm_web_view_mvk);
  }
}
