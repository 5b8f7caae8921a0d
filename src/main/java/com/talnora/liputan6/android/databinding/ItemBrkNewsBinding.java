/*
 * Declares the typed handles for the five views of item_brk_news and the static ways to obtain
 * them. The inflate overloads build the layout, and bind attaches to a tree already built from it.
 * The overloads without a component argument use DataBindingUtil's default.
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
 * Holds the views of item_brk_news, one row of the breaking-news timeline. Each field is set
 * once in the constructor and declared non-null.
 */
public abstract class ItemBrkNewsBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final View lineBot;

  @NonNull
  public final View lineTop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the views a subclass has found. _localFieldCount goes to the base class as the number
   * of observable fields it watches.
   */
  protected ItemBrkNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, View lineBot, View lineTop, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.lineBot = lineBot;
    this.lineTop = lineTop;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemBrkNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout params; when attachToRoot is true, root also becomes
    // the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrkNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_brk_news and returns the binding created for it, passing the
    // component through.
    return ViewDataBinding.<ItemBrkNewsBinding>inflateInternal(inflater, R.layout.item_brk_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBrkNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBrkNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result comes back detached.
    return ViewDataBinding.<ItemBrkNewsBinding>inflateInternal(inflater, R.layout.item_brk_news, null, false, component);
  }

  public static ItemBrkNewsBinding bind(@NonNull View view) {
    // Attaches a binding to an existing item_brk_news tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBrkNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class; the result is cast back to this type.
    return (ItemBrkNewsBinding)bind(component, view, R.layout.item_brk_news);
  }
}
