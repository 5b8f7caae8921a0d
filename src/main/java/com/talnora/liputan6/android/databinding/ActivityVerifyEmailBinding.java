/*
 * Exposes the eight views of the email verification layout as public final fields, among them a
 * VerificationCodeInputView, a countdown row and a resend control. It also offers static factories
 * that either inflate activity_verify_email or bind to a root that is already inflated. Every
 * inflate overload reaches inflateInternal, and the overloads without a component use
 * DataBindingUtil's default. The fields receive their views only through the protected
 * constructor, which the concrete subclass calls in parameter order.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.custom.VerificationCodeInputView;

/**
 * Holds the views of activity_verify_email, where the emailed code is entered. Each field is set
 * once in the constructor.
 */
public abstract class ActivityVerifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final VerificationCodeInputView codeInput;

  @NonNull
  public final LinearLayoutCompat countdownLayout;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView resendButton;

  @NonNull
  public final AppCompatButton verifyButton;

  /**
   * Arguments are in alphabetical field order, not layout order. countdownLayout and countdownText
   * come before emailText even though the email text appears higher in the layout.
   * _localFieldCount counts watched observable objects, and the subclass passes 0.
   */
  protected ActivityVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, VerificationCodeInputView codeInput,
      LinearLayoutCompat countdownLayout, TextView countdownText, TextView emailText,
      TextView errorText, TextView resendButton, AppCompatButton verifyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.codeInput = codeInput;
    this.countdownLayout = countdownLayout;
    this.countdownText = countdownText;
    this.emailText = emailText;
    this.errorText = errorText;
    this.resendButton = resendButton;
    this.verifyButton = verifyButton;
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout params for the inflated root view. attachToRoot true also
    // adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the one place these inflate overloads create the binding. The generic argument sets
    // the return type and must stay the binding class of activity_verify_email.
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the layout's root element are not resolved
    // until the caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyEmailBinding>inflateInternal(inflater, R.layout.activity_verify_email, null, false, component);
  }

  /**
   * Binds a root that was inflated elsewhere, for example by the plain layout inflater, as long as
   * it came from activity_verify_email.
   */
  public static ActivityVerifyEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityVerifyEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_verify_email layout.
    return (ActivityVerifyEmailBinding)bind(component, view, R.layout.activity_verify_email);
  }
}
