/*
 * Declares the two choice views of the gender popup and the entry points that inflate or bind it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in the
 * library's bind, both with R.layout.popup_choose_gender, and the result is cast to this type.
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
 * Holds the two choices of popup_choose_gender. Both fields are set once in the constructor and
 * declared non-null.
 */
public abstract class PopupChooseGenderBinding extends ViewDataBinding {
  @NonNull
  public final TextView btFemale;

  @NonNull
  public final TextView btMale;

  /**
   * btFemale comes before btMale in alphabetical order. Both are TextViews, so passing them
   * swapped would still compile and connect each choice to the other's view.
   */
  protected PopupChooseGenderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btFemale, TextView btMale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btFemale = btFemale;
    this.btMale = btMale;
  }

  @NonNull
  public static PopupChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<PopupChooseGenderBinding>inflateInternal(inflater, R.layout.popup_choose_gender, root, attachToRoot, component);
  }

  @NonNull
  public static PopupChooseGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupChooseGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not added to a container.
    return ViewDataBinding.<PopupChooseGenderBinding>inflateInternal(inflater, R.layout.popup_choose_gender, null, false, component);
  }

  public static PopupChooseGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupChooseGenderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a popup_choose_gender layout.
    return (PopupChooseGenderBinding)bind(component, view, R.layout.popup_choose_gender);
  }
}
