/*
 * Gives typed access to the single text view of a popular search word row and creates bindings for
 * R.layout.item_search_popular. The inflate and bind overloads route to ViewDataBinding with that
 * layout id, and those without a component argument pass DataBindingUtil.getDefaultComponent().
 * tvName is filled once, by the subclass constructor.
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
 * Holds the view of R.layout.item_search_popular, one popular search word.
 */
public abstract class ItemSearchPopularBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * tvName arrives already found in the inflated tree and, being final, never changes.
   */
  protected ItemSearchPopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSearchPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSearchPopularBinding>inflateInternal(inflater, R.layout.item_search_popular, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the row detached, with no parent layout params.
    return ViewDataBinding.<ItemSearchPopularBinding>inflateInternal(inflater, R.layout.item_search_popular, null, false, component);
  }

  public static ItemSearchPopularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchPopularBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_search_popular tree.
    return (ItemSearchPopularBinding)bind(component, view, R.layout.item_search_popular);
  }
}
