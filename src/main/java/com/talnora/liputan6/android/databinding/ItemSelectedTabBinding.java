/*
 * Gives typed access to the three views of the item_selected_tab layout: a drag handle, a remove
 * button and a name label. A caller gets an instance either by inflating the layout with an
 * inflate overload or by wrapping an already inflated view with bind. Each overload without a
 * component passes DataBindingUtil's default component on to the overload that takes one. A
 * subclass finds the views in the inflated tree and hands them to the protected constructor.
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
 * Holds the views of R.layout.item_selected_tab: a remove button, the tab name and a drag handle.
 */
public abstract class ItemSelectedTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btDrag;

  @NonNull
  public final ImageView btRemove;

  @NonNull
  public final TextView tvName;

  /**
   * The views arrive already located, and the fields are final, so each field keeps the same view
   * for the life of the binding.
   */
  protected ItemSelectedTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btDrag, ImageView btRemove, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDrag = btDrag;
    this.btRemove = btRemove;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSelectedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, LayoutInflater also takes layout params for the new view from it;
    // attachToRoot true adds the view to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedTabBinding>inflateInternal(inflater, R.layout.item_selected_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectedTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectedTabBinding>inflateInternal(inflater, R.layout.item_selected_tab, null, false, component);
  }

  public static ItemSelectedTabBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_selected_tab instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectedTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up for the item_selected_tab layout id and then cast to this type.
    return (ItemSelectedTabBinding)bind(component, view, R.layout.item_selected_tab);
  }
}
