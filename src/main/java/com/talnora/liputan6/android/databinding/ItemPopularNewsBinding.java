/*
 * Gives typed access to the title and image views of a popular news row and creates bindings for
 * R.layout.item_popular_news. Every inflate and bind overload routes to ViewDataBinding with that
 * layout id, and those without a component argument pass DataBindingUtil.getDefaultComponent().
 * The views come from the subclass constructor and never change afterwards.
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
 * Holds the views of R.layout.item_popular_news, a popular post row with title and image.
 */
public abstract class ItemPopularNewsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order is iv then tvTitle, which differs from the slot order the subclass maps
   * them in.
   */
  protected ItemPopularNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPopularNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopularNewsBinding>inflateInternal(inflater, R.layout.item_popular_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPopularNewsBinding>inflateInternal(inflater, R.layout.item_popular_news, null, false, component);
  }

  public static ItemPopularNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an item_popular_news tree.
    return (ItemPopularNewsBinding)bind(component, view, R.layout.item_popular_news);
  }
}
