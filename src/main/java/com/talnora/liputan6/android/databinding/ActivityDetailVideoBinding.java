/*
 * Offers the inflate and bind entry points for activity_detail_video without any view fields, so
 * callers reach its views only through the root. The overloads without a component pass
 * DataBindingUtil's default one, and every inflate overload ends in inflateInternal with the
 * layout resource.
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

public abstract class ActivityDetailVideoBinding extends ViewDataBinding {
  /**
   * Holds no views of its own, so only the component, the root and a field count pass through.
   */
  protected ActivityDetailVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityDetailVideoBinding>inflateInternal(inflater, R.layout.activity_detail_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<ActivityDetailVideoBinding>inflateInternal(inflater, R.layout.activity_detail_video, null, false, component);
  }

  @NonNull
  public static ActivityDetailVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated earlier from this layout instead of inflating again. The cast assumes
    // that layout.
    return (ActivityDetailVideoBinding)bind(component, view, R.layout.activity_detail_video);
  }
}
