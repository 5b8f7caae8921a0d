/*
 * Declares the typed handle for the custom_toast layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.custom_toast, and both bind overloads end in
 * ViewDataBinding.bind with the same layout id. Either path returns the concrete binding the data
 * binding library picks for that layout, and that subclass's constructor fills the single view
 * field.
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
 * Holds the message view of custom_toast. The field is set once in the constructor and declared
 * non-null.
 */
public abstract class CustomToastBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMess;

  /**
   * After _localFieldCount, the parameters must match the casts in CustomToastBindingImpl's
   * private constructor, which passes bindings[1] here. Adding a view means changing both.
   */
  protected CustomToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMess = tvMess;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. A non-null root supplies the layout params, and
    // attachToRoot true also adds the inflated view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomToastBinding>inflateInternal(inflater, R.layout.custom_toast, root, attachToRoot, component);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the layout_ attributes on custom_toast's root
    // element have no params to go into.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomToastBinding>inflateInternal(inflater, R.layout.custom_toast, null, false, component);
  }

  /**
   * The view is expected to be the root of a custom_toast inflated through data binding.
   */
  public static CustomToastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomToastBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up with R.layout.custom_toast as the expected layout and casts the result
    // to this type.
    return (CustomToastBinding)bind(component, view, R.layout.custom_toast);
  }
}
