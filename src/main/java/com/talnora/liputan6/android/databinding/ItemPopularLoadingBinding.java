/*
 * Creates bindings for R.layout.item_popular_loading, a layout that exposes no child views and
 * declares no variables. The inflate and bind overloads differ only in parent, attach flag and
 * binding component, and each ends in a ViewDataBinding call with that layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_popular_loading, a grey placeholder row with no views for code.
 */
public abstract class ItemPopularLoadingBinding extends ViewDataBinding {
  /**
   * Takes only the root and the field count, since the binding holds no view references.
   */
  protected ItemPopularLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemPopularLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root; otherwise root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopularLoadingBinding>inflateInternal(inflater, R.layout.item_popular_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPopularLoadingBinding>inflateInternal(inflater, R.layout.item_popular_loading, null, false, component);
  }

  public static ItemPopularLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_popular_loading tree.
    return (ItemPopularLoadingBinding)bind(component, view, R.layout.item_popular_loading);
  }
}
