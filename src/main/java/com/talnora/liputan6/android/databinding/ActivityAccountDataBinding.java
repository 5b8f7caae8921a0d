/*
 * Holds typed references to the views of the activity_account_data layout and provides static
 * inflate and bind entry points. Overloads without a component substitute DataBindingUtil's
 * default and forward to the component-taking form. That form calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. The
 * concrete subclass that finds the views fills the final fields once through the protected
 * constructor.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.talnora.liputan6.android.R;

/**
 * The library supplies the concrete subclass; callers use this abstract type and its six view
 * fields.
 */
public abstract class ActivityAccountDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final AppCompatButton btSave;

  @NonNull
  public final TextInputEditText edtDate;

  @NonNull
  public final TextInputEditText edtGender;

  @NonNull
  public final LinearLayoutCompat llBt;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * edtDate and edtGender share a type, so swapping them here or in the subclass's call would
   * compile but bind each field to the other's view.
   */
  protected ActivityAccountDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btBack, AppCompatButton btSave, TextInputEditText edtDate,
      TextInputEditText edtGender, LinearLayoutCompat llBt, RelativeLayout rlTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btSave = btSave;
    this.edtDate = edtDate;
    this.edtGender = edtGender;
    this.llBt = llBt;
    this.rlTop = rlTop;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ActivityAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.activity_account_data decides which layout is inflated and which binding class the
    // library returns.
    return ViewDataBinding.<ActivityAccountDataBinding>inflateInternal(inflater, R.layout.activity_account_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountDataBinding>inflateInternal(inflater, R.layout.activity_account_data, null, false, component);
  }

  /**
   * Expects a view inflated from activity_account_data, because the lookup below uses that layout
   * id.
   */
  public static ActivityAccountDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAccountDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under R.layout.activity_account_data and casts the general
    // result to this type.
    return (ActivityAccountDataBinding)bind(component, view, R.layout.activity_account_data);
  }
}
