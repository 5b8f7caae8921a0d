/*
 * Offers typed creation of the item_news_daily layout, which exposes no child views, only the root
 * that any ViewDataBinding keeps. The inflate overloads end in inflateInternal with
 * R.layout.item_news_daily and the bind overloads in the static ViewDataBinding bind with the same
 * id. Overloads lacking a component fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for item_news_daily. The layout has no views with ids, so only the root is held.
 */
public abstract class ItemNewsDailyBinding extends ViewDataBinding {
  protected ItemNewsDailyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemNewsDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the returned root is not
    // added to it.
    return ViewDataBinding.<ItemNewsDailyBinding>inflateInternal(inflater, R.layout.item_news_daily, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewsDailyBinding>inflateInternal(inflater, R.layout.item_news_daily, null, false, component);
  }

  public static ItemNewsDailyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsDailyBinding bind(@NonNull View view, @Nullable Object component) {
    // Because the layout id selects the binding, view should be the root of an item_news_daily
    // layout for the cast.
    return (ItemNewsDailyBinding)bind(component, view, R.layout.item_news_daily);
  }
}
