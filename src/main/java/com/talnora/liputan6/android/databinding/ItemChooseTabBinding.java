/*
 * Declares the typed handles for item_choose_tab's card, add icon and name text, and the static
 * ways to obtain them. The inflate overloads build the layout, and bind attaches to a tree already
 * built from it. The overloads without a component argument pass DataBindingUtil's default.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Holds the views of item_choose_tab, one tab chip that can be added. Each field is set once
 * in the constructor and declared non-null.
 */
public abstract class ItemChooseTabBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView icAdd;

  @NonNull
  public final TextView tvName;

  /**
   * A subclass supplies views it has already found. _localFieldCount goes to the base class as the
   * number of observable fields it watches.
   */
  protected ItemChooseTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvItem, ImageView icAdd, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem = cvItem;
    this.icAdd = icAdd;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemChooseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout params; when attachToRoot is true, root also becomes
    // the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_choose_tab and returns the binding created for it, passing the
    // component through.
    return ViewDataBinding.<ItemChooseTabBinding>inflateInternal(inflater, R.layout.item_choose_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChooseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated tree is returned detached.
    return ViewDataBinding.<ItemChooseTabBinding>inflateInternal(inflater, R.layout.item_choose_tab, null, false, component);
  }

  public static ItemChooseTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class; the result is cast back to this type.
    return (ItemChooseTabBinding)bind(component, view, R.layout.item_choose_tab);
  }
}
