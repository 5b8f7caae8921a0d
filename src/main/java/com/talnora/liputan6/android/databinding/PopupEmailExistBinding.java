/*
 * Exposes the popup_email_exist layout's two AppCompatButtons and its TextView as public final
 * fields, so callers can use them without looking them up. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.popup_email_exist. Both bind overloads go through
 * ViewDataBinding's bind with the same layout id. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() as the component, and a subclass fills the fields through
 * the protected constructor.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

public abstract class PopupEmailExistBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btChange;

  @NonNull
  public final AppCompatButton btToLogin;

  @NonNull
  public final TextView tvDes;

  /**
   * Stores views that were already found in the inflated tree, one per field, and passes
   * _localFieldCount to ViewDataBinding unchanged.
   */
  protected PopupEmailExistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btChange, AppCompatButton btToLogin, TextView tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btChange = btChange;
    this.btToLogin = btToLogin;
    this.tvDes = tvDes;
  }

  @NonNull
  public static PopupEmailExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupEmailExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupEmailExistBinding>inflateInternal(inflater, R.layout.popup_email_exist, root, attachToRoot, component);
  }

  @NonNull
  public static PopupEmailExistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupEmailExistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so any layout params a parent would supply are not
    // applied to the layout's root view.
    return ViewDataBinding.<PopupEmailExistBinding>inflateInternal(inflater, R.layout.popup_email_exist, null, false, component);
  }

  public static PopupEmailExistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupEmailExistBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already holds this layout rather than inflating a new one, and casts the
    // result to this type.
    return (PopupEmailExistBinding)bind(component, view, R.layout.popup_email_exist);
  }
}
