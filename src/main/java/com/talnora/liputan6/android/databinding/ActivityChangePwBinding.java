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
 * One final reference per id'd view in activity_change_pw. Each password field has its input layout
 * (ip, which shows the error), its text field (edt) and its show/hide toggle.
 */
public abstract class ActivityChangePwBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final AppCompatImageView btCfPwToggle;

  @NonNull
  public final AppCompatImageView btOldPwToggle;

  @NonNull
  public final AppCompatImageView btPwToggle;

  @NonNull
  public final AppCompatButton btSave;

  @NonNull
  public final TextInputEditText edtCfPw;

  @NonNull
  public final TextInputEditText edtOldPw;

  @NonNull
  public final TextInputEditText edtPw;

  @NonNull
  public final TextInputLayout ipCfPw;

  @NonNull
  public final TextInputLayout ipOldPw;

  @NonNull
  public final TextInputLayout ipPw;

  protected ActivityChangePwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btBack, AppCompatImageView btCfPwToggle, AppCompatImageView btOldPwToggle,
      AppCompatImageView btPwToggle, AppCompatButton btSave, TextInputEditText edtCfPw,
      TextInputEditText edtOldPw, TextInputEditText edtPw, TextInputLayout ipCfPw,
      TextInputLayout ipOldPw, TextInputLayout ipPw) {
    // The base class receives the component, root and observable-field count before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btCfPwToggle = btCfPwToggle;
    this.btOldPwToggle = btOldPwToggle;
    this.btPwToggle = btPwToggle;
    this.btSave = btSave;
    this.edtCfPw = edtCfPw;
    this.edtOldPw = edtOldPw;
    this.edtPw = edtPw;
    this.ipCfPw = ipCfPw;
    this.ipOldPw = ipOldPw;
    this.ipPw = ipPw;
  }

  @NonNull
  public static ActivityChangePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChangePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePwBinding>inflateInternal(inflater, R.layout.activity_change_pw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChangePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePwBinding>inflateInternal(inflater, R.layout.activity_change_pw, null, false, component);
  }

  public static ActivityChangePwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChangePwBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_change_pw.
    return (ActivityChangePwBinding)bind(component, view, R.layout.activity_change_pw);
  }
}
