/*
 * Declares the typed handles for item_content_break's card, image and title, and the static ways
 * to obtain them. The inflate overloads build the layout, and bind attaches to a tree already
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
 * Holds the views of item_content_break. cvItem sits directly in the root RelativeLayout. Each
 * field is set once in the constructor and declared non-null.
 */
public abstract class ItemContentBreakBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views found by a subclass. _localFieldCount goes to the base class as the number of
   * observable fields watched.
   */
  protected ItemContentBreakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvItem, ImageView iv, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItem = cvItem;
    this.iv = iv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemContentBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout params; when attachToRoot is true, root also becomes
    // the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_content_break and returns the binding created for it, passing the
    // component through.
    return ViewDataBinding.<ItemContentBreakBinding>inflateInternal(inflater, R.layout.item_content_break, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContentBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the tree is returned detached.
    return ViewDataBinding.<ItemContentBreakBinding>inflateInternal(inflater, R.layout.item_content_break, null, false, component);
  }

  public static ItemContentBreakBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentBreakBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class; the result is cast back to this type.
    return (ItemContentBreakBinding)bind(component, view, R.layout.item_content_break);
  }
}
