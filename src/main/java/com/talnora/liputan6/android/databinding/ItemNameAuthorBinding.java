/*
 * Holds the two text views of the item_name_author layout as public final fields. It declares no
 * bindable variable, so callers set the texts on tvName and tvType directly. Every inflate and
 * bind overload ends in the data binding library with the same layout resource.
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

public abstract class ItemNameAuthorBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  /**
   * Receives the two views the library already found in the inflated tree; the fields never change
   * after this.
   */
  protected ItemNameAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemNameAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNameAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNameAuthorBinding>inflateInternal(inflater, R.layout.item_name_author, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNameAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNameAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ItemNameAuthorBinding>inflateInternal(inflater, R.layout.item_name_author, null, false, component);
  }

  public static ItemNameAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNameAuthorBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_name_author view instead of inflating a new one.
    return (ItemNameAuthorBinding)bind(component, view, R.layout.item_name_author);
  }
}
