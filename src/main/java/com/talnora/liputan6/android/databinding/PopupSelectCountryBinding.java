/*
 * Exposes the country picker layout's search field, list and empty-state text view as typed
 * fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.popup_select_country. The bind overloads wrap a tree that already holds that layout.
 * The shorter overloads pass DataBindingUtil.getDefaultComponent(), and the protected constructor
 * stores whatever views a subclass finds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.talnora.liputan6.android.R;

public abstract class PopupSelectCountryBinding extends ViewDataBinding {
  /**
   * A Material TextInputEditText, so callers read its text through getText() like any EditText.
   */
  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final RecyclerView rcv;

  /**
   * A separate text view held beside the RecyclerView, so callers can show one or the other.
   */
  @NonNull
  public final TextView tvNoData;

  /**
   * Takes the views in the order edtSearch, rcv, tvNoData; each is stored once and never
   * reassigned.
   */
  protected PopupSelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edtSearch, RecyclerView rcv, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.rcv = rcv;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static PopupSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupSelectCountryBinding>inflateInternal(inflater, R.layout.popup_select_country, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params reach the root view.
    return ViewDataBinding.<PopupSelectCountryBinding>inflateInternal(inflater, R.layout.popup_select_country, null, false, component);
  }

  public static PopupSelectCountryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree of popup_select_country instead of inflating a new one, and
    // casts the result to this type.
    return (PopupSelectCountryBinding)bind(component, view, R.layout.popup_select_country);
  }
}
