/*
 * Gives typed access to the two views of the item_special_home layout: an image and a detail
 * button. A caller inflates the layout with an inflate overload or wraps an already inflated view
 * with bind. Each overload without a component passes DataBindingUtil's default component on to
 * the overload that takes one. A subclass finds both views in the tree and hands them to the
 * protected constructor. The layout declares no variables, so callers fill the image and handle
 * the button themselves.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Holds the views of R.layout.item_special_home, a special content card with its image and a
 * detail button.
 */
public abstract class ItemSpecialHomeBinding extends ViewDataBinding {
  /**
   * Detail button; the binding attaches no click listener to it.
   */
  @NonNull
  public final AppCompatButton btDetail;

  /**
   * Image view that the binding never loads; any image is set by the code that holds the binding.
   */
  @NonNull
  public final ImageView iv;

  /**
   * The parameters come in field order, button first, and a subclass must keep that order.
   */
  protected ItemSpecialHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btDetail, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDetail = btDetail;
    this.iv = iv;
  }

  @NonNull
  public static ItemSpecialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout params for the new view; attachToRoot true also adds
    // the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpecialHomeBinding>inflateInternal(inflater, R.layout.item_special_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpecialHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpecialHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpecialHomeBinding>inflateInternal(inflater, R.layout.item_special_home, null, false, component);
  }

  public static ItemSpecialHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpecialHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up for the item_special_home layout id and cast to this type, so view
    // should come from that layout.
    return (ItemSpecialHomeBinding)bind(component, view, R.layout.item_special_home);
  }
}
