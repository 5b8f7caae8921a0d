package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talnora.liputan6.android.R;

/**
 * Holds the views of activity_reset_pw, where a new password is set. Each field is set once in
 * the constructor.
 */
public abstract class ActivityResetPwBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final AppCompatImageView btCfPwToggle;

  @NonNull
  public final AppCompatImageView btPwToggle;

  @NonNull
  public final AppCompatButton btSave;

  @NonNull
  public final TextInputEditText edtCfPw;

  @NonNull
  public final TextInputEditText edtPw;

  @NonNull
  public final TextInputLayout ipCfPw;

  @NonNull
  public final TextInputLayout ipPw;

  protected ActivityResetPwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btBack, AppCompatImageView btCfPwToggle, AppCompatImageView btPwToggle,
      AppCompatButton btSave, TextInputEditText edtCfPw, TextInputEditText edtPw,
      TextInputLayout ipCfPw, TextInputLayout ipPw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btCfPwToggle = btCfPwToggle;
    this.btPwToggle = btPwToggle;
    this.btSave = btSave;
    this.edtCfPw = edtCfPw;
    this.edtPw = edtPw;
    this.ipCfPw = ipCfPw;
    this.ipPw = ipPw;
  }

  @NonNull
  public static ActivityResetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPwBinding>inflateInternal(inflater, R.layout.activity_reset_pw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPwBinding>inflateInternal(inflater, R.layout.activity_reset_pw, null, false, component);
  }

  public static ActivityResetPwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityResetPwBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_reset_pw layout.
    return (ActivityResetPwBinding)bind(component, view, R.layout.activity_reset_pw);
  }
}
