/*
 * Gives typed access to the popup_rq_app_st layout's AppCompatButton btAccess and CardView
 * btClose. The static inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.popup_rq_app_st. The bind overloads attach to a view tree that already holds that
 * layout. Overloads without a component pass DataBindingUtil.getDefaultComponent(), and a subclass
 * supplies the two views through the protected constructor.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

public abstract class PopupRqAppStBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btAccess;

  /**
   * A CardView rather than a button, so a click listener set on it covers the whole card.
   */
  @NonNull
  public final CardView btClose;

  /**
   * The order is btAccess then btClose, and the subclass must pass views in that order.
   */
  protected PopupRqAppStBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btAccess, CardView btClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAccess = btAccess;
    this.btClose = btClose;
  }

  @NonNull
  public static PopupRqAppStBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new layout to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRqAppStBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupRqAppStBinding>inflateInternal(inflater, R.layout.popup_rq_app_st, root, attachToRoot, component);
  }

  @NonNull
  public static PopupRqAppStBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupRqAppStBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means no parent layout params are applied to the inflated root view.
    return ViewDataBinding.<PopupRqAppStBinding>inflateInternal(inflater, R.layout.popup_rq_app_st, null, false, component);
  }

  public static PopupRqAppStBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupRqAppStBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating, then casts the result to this
    // type.
    return (PopupRqAppStBinding)bind(component, view, R.layout.popup_rq_app_st);
  }
}
