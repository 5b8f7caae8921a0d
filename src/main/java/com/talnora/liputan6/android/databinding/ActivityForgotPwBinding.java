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
 * Holds the views of activity_forgot_pw, where a password reset is asked for. Each field is set
 * once in the constructor.
 */
public abstract class ActivityForgotPwBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AppCompatButton submitButton;

  protected ActivityForgotPwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, TextInputEditText emailInput, TextInputLayout emailLayout,
      AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.submitButton = submitButton;
  }

  @NonNull
  public static ActivityForgotPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPwBinding>inflateInternal(inflater, R.layout.activity_forgot_pw, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPwBinding>inflateInternal(inflater, R.layout.activity_forgot_pw, null, false, component);
  }

  public static ActivityForgotPwBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityForgotPwBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_forgot_pw layout.
    return (ActivityForgotPwBinding)bind(component, view, R.layout.activity_forgot_pw);
  }
}
