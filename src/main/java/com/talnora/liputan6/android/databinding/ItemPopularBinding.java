/*
 * Gives typed access to the bookmark, image, date and title views of a popular-item row, plus a
 * DataMaverick variable, and creates bindings for R.layout.item_popular. The inflate and bind
 * overloads all route to ViewDataBinding with that layout id, and the ones without a component
 * pass DataBindingUtil.getDefaultComponent(). ItemPopularBindingImpl implements setVM by storing
 * the value in mVM, which getVM returns, and then requesting a rebind.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.model.DataMaverick;

/**
 * Holds the views of R.layout.item_popular plus the DataMaverick variable VM, whose title is
 * shown in tvTitle. Date, image and bookmark state are set by the adapter.
 */
public abstract class ItemPopularBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btBookmark;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected DataMaverick mVM;

  protected ItemPopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btBookmark, ImageView iv, TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBookmark = btBookmark;
    this.iv = iv;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  /**
   * Null is allowed; the next binding pass then sets the text of tvTitle to null.
   */
  public abstract void setVM(@Nullable DataMaverick VM);

  @Nullable
  public DataMaverick getVM() {
    // Null until setVM is first called.
    return mVM;
  }

  @NonNull
  public static ItemPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPopularBinding>inflateInternal(inflater, R.layout.item_popular, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the row gets no layout params from a parent until one adds it.
    return ViewDataBinding.<ItemPopularBinding>inflateInternal(inflater, R.layout.item_popular, null, false, component);
  }

  public static ItemPopularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopularBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPopularBinding)bind(component, view, R.layout.item_popular);
  }
}
