/*
 * Gives callers the popup_success binding through inflate and bind factories. The short overloads
 * pass DataBindingUtil's default component to the deprecated ones, which hand
 * R.layout.popup_success to ViewDataBinding. The concrete subclass fills btDone through the
 * protected constructor.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Holds the button of popup_success. The field is set once in the constructor and declared
 * non-null.
 */
public abstract class PopupSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btDone;

  protected PopupSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDone = btDone;
  }

  @NonNull
  public static PopupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupSuccessBinding>inflateInternal(inflater, R.layout.popup_success, root, attachToRoot, component);
  }

  @NonNull
  public static PopupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root comes back detached, and no parent's layout params
    // are applied.
    return ViewDataBinding.<PopupSuccessBinding>inflateInternal(inflater, R.layout.popup_success, null, false, component);
  }

  public static PopupSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from popup_success, since the result is cast to this
    // binding type.
    return (PopupSuccessBinding)bind(component, view, R.layout.popup_success);
  }
}
