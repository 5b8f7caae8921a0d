/*
 * Gives typed access to the item_tag_search layout, whose only view with an id is a name label. A
 * caller inflates the layout with an inflate overload or wraps an already inflated view with bind.
 * Each overload without a component passes DataBindingUtil's default component on to the overload
 * that takes one. The layout declares no variables, so the caller fills the label through tvName.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Holds the view of R.layout.item_tag_search, one tag name from a search.
 */
public abstract class ItemTagSearchBinding extends ViewDataBinding {
  /**
   * The binding never writes this label; its text comes from the code that holds the binding.
   */
  @NonNull
  public final TextView tvName;

  /**
   * A subclass passes the label it found in the inflated tree, and the final field keeps it for
   * the life of the binding.
   */
  protected ItemTagSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout params for the new view; attachToRoot true also adds
    // the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTagSearchBinding>inflateInternal(inflater, R.layout.item_tag_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTagSearchBinding>inflateInternal(inflater, R.layout.item_tag_search, null, false, component);
  }

  public static ItemTagSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up for the item_tag_search layout id and cast to this type, so view
    // should come from that layout.
    return (ItemTagSearchBinding)bind(component, view, R.layout.item_tag_search);
  }
}
