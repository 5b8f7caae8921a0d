/*
 * Gives typed access to the views of the item_country layout and the static ways to obtain one.
 * The inflate overloads call inflateInternal with R.layout.item_country, either under a parent or
 * detached, and the bind overloads wrap a view that is already inflated. The overloads without a
 * component fill it in from DataBindingUtil.getDefaultComponent(). The concrete subclass maps the
 * views and passes them to the protected constructor, which stores them in the two final fields.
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
 * Holds the views of item_country: the country name and its check mark. Both fields are set
 * once in the constructor and declared non-null.
 */
public abstract class ItemCountryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCountry;

  protected ItemCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheck, TextView tvCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.tvCountry = tvCountry;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; with false, root only
    // supplies layout parameters for the returned view.
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag give a detached view with no parent layout parameters
    // applied.
    return ViewDataBinding.<ItemCountryBinding>inflateInternal(inflater, R.layout.item_country, null, false, component);
  }

  public static ItemCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, so view should be the root of an item_country
    // layout for this cast to hold.
    return (ItemCountryBinding)bind(component, view, R.layout.item_country);
  }
}
