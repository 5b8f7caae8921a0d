/*
 * Offers inflate and bind factories for popup_video_detail. The short overloads fill in
 * DataBindingUtil's default component, and the deprecated ones pass the layout id to
 * ViewDataBinding. Subclasses only forward the component, the root and the local field count.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Binding for popup_video_detail. The layout has no views with ids, so only the root is held.
 */
public abstract class PopupVideoDetailBinding extends ViewDataBinding {
  protected PopupVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopupVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and the attach choice stay the caller's; only the component is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupVideoDetailBinding>inflateInternal(inflater, R.layout.popup_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static PopupVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as inflating with no parent: nothing is attached and no parent's layout params
    // apply.
    return ViewDataBinding.<PopupVideoDetailBinding>inflateInternal(inflater, R.layout.popup_video_detail, null, false, component);
  }

  public static PopupVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from popup_video_detail, since the result is cast to this
    // type.
    return (PopupVideoDetailBinding)bind(component, view, R.layout.popup_video_detail);
  }
}
