/*
 * Declares the four typed view references of the related-item layout and the static entry points
 * that inflate or bind it. Each inflate overload ends in ViewDataBinding.inflateInternal and each
 * bind overload in the library's bind, all with R.layout.item_video_realated, and the result is
 * cast to this type. The protected constructor is the only place the fields are set.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Holds the views of R.layout.item_video_realated, one related item with image, category,
 * title and date.
 */
public abstract class ItemVideoRealatedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in the alphabetical order of the field names, so tvDate comes before tvTitle here
   * even though the layout gives them the opposite slot order.
   */
  protected ItemVideoRealatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvCategory, TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemVideoRealatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoRealatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemVideoRealatedBinding>inflateInternal(inflater, R.layout.item_video_realated, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoRealatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoRealatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters are applied.
    return ViewDataBinding.<ItemVideoRealatedBinding>inflateInternal(inflater, R.layout.item_video_realated, null, false, component);
  }

  public static ItemVideoRealatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoRealatedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_video_realated layout.
    return (ItemVideoRealatedBinding)bind(component, view, R.layout.item_video_realated);
  }
}
