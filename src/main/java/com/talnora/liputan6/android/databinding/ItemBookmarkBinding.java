/*
 * Declares the typed handles for the seven views of item_bookmark and the static ways to obtain
 * them. Instances come either from inflating the layout with an inflate overload or from bind on a
 * view already built from it. The overloads without a component argument pass DataBindingUtil's
 * default component.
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
 * Holds the views of item_bookmark, one saved article row. Each field is set once in the
 * constructor and declared non-null.
 */
public abstract class ItemBookmarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass passes in the views it has already found. _localFieldCount goes to the base class
   * as the number of observable fields it watches.
   */
  protected ItemBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivBookmark, ImageView ivType, View line, TextView tvCategory,
      TextView tvDate, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivBookmark = ivBookmark;
    this.ivType = ivType;
    this.line = line;
    this.tvCategory = tvCategory;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout params; when attachToRoot is true, root also becomes
    // the parent of the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_bookmark and returns the binding created for it; the component is
    // passed through to that binding.
    return ViewDataBinding.<ItemBookmarkBinding>inflateInternal(inflater, R.layout.item_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is returned detached.
    return ViewDataBinding.<ItemBookmarkBinding>inflateInternal(inflater, R.layout.item_bookmark, null, false, component);
  }

  /**
   * Attaches a binding to an existing item_bookmark tree using the default component.
   */
  public static ItemBookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built for the view; the result is cast back to this
    // type.
    return (ItemBookmarkBinding)bind(component, view, R.layout.item_bookmark);
  }
}
