/*
 * Declares the typed views of the app-mode popup and the entry points that inflate or bind it.
 * Each of the three modes has the same set of fields: a row, an icon and a label, named with the
 * ll, ic and tv prefixes. Every inflate overload ends in ViewDataBinding.inflateInternal and every
 * bind overload in the library's bind with R.layout.popup_app_mode, and the result is cast to this
 * type.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;

/**
 * Holds the views of popup_app_mode: the full-screen area rlMain and one row (icon, label,
 * row) for each of the automatic, light and dark modes. Each field is set once in the
 * constructor and declared non-null.
 */
public abstract class PopupAppModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icAuto;

  @NonNull
  public final ImageView icDark;

  @NonNull
  public final ImageView icLight;

  @NonNull
  public final LinearLayoutCompat llAuto;

  @NonNull
  public final LinearLayoutCompat llDark;

  @NonNull
  public final LinearLayoutCompat llLight;

  /**
   * The root view of the layout, which the subclass takes from slot 0.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvDark;

  @NonNull
  public final TextView tvLight;

  /**
   * Parameters run in the alphabetical order of the field names: the ic fields, then ll, then
   * rlMain, then tv. A subclass must match this order, since views of the same type would be
   * swapped without any error.
   */
  protected PopupAppModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icAuto, ImageView icDark, ImageView icLight, LinearLayoutCompat llAuto,
      LinearLayoutCompat llDark, LinearLayoutCompat llLight, RelativeLayout rlMain, TextView tvAuto,
      TextView tvDark, TextView tvLight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icAuto = icAuto;
    this.icDark = icDark;
    this.icLight = icLight;
    this.llAuto = llAuto;
    this.llDark = llDark;
    this.llLight = llLight;
    this.rlMain = rlMain;
    this.tvAuto = tvAuto;
    this.tvDark = tvDark;
    this.tvLight = tvLight;
  }

  @NonNull
  public static PopupAppModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAppModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<PopupAppModeBinding>inflateInternal(inflater, R.layout.popup_app_mode, root, attachToRoot, component);
  }

  @NonNull
  public static PopupAppModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupAppModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root is not added to any container here.
    return ViewDataBinding.<PopupAppModeBinding>inflateInternal(inflater, R.layout.popup_app_mode, null, false, component);
  }

  public static PopupAppModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupAppModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_app_mode layout.
    return (PopupAppModeBinding)bind(component, view, R.layout.popup_app_mode);
  }
}
