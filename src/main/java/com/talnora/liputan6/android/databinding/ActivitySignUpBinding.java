/*
 * Exposes the twelve views of the sign-up layout, which has email, password and confirm-password
 * inputs, as public final fields. It also offers static factories that either inflate the layout
 * or bind to a root that is already inflated. Each inflate overload ends in inflateInternal with
 * R.layout.activity_sign_up, and the overloads without a component supply DataBindingUtil's
 * default one. The fields get their values only through the protected constructor, which the
 * concrete subclass calls with views it finds by id.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talnora.liputan6.android.R;

/**
 * Holds the views of activity_sign_up, the email sign-up screen. Each field is set once in the
 * constructor.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final AppCompatImageView confirmPasswordToggle;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AppCompatButton googleButton;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final AppCompatImageView passwordToggle;

  @NonNull
  public final TextView signInButton;

  @NonNull
  public final AppCompatButton signUpButton;

  /**
   * Arguments come in alphabetical field order. confirmPasswordInput is the second parameter even
   * though its view sits late in the layout, so each value has to be matched by name.
   * _localFieldCount counts watched observable objects, and the subclass passes 0.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, TextInputEditText confirmPasswordInput,
      TextInputLayout confirmPasswordLayout, AppCompatImageView confirmPasswordToggle,
      TextInputEditText emailInput, TextInputLayout emailLayout, AppCompatButton googleButton,
      TextInputEditText passwordInput, TextInputLayout passwordLayout,
      AppCompatImageView passwordToggle, TextView signInButton, AppCompatButton signUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.confirmPasswordToggle = confirmPasswordToggle;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.googleButton = googleButton;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.passwordToggle = passwordToggle;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params for the inflated view. attachToRoot true also adds
    // the view to root. The returned binding is built the same way in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one call. The generic argument sets the return type and must
    // stay the binding class of activity_sign_up.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element cannot be resolved. The
    // caller attaches the returned root, for example through setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false here, so the inflated view stays detached until the
    // caller places it.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  /**
   * Accepts a root inflated outside this class, for example by the plain layout inflater, provided
   * it came from activity_sign_up.
   */
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_sign_up layout.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
