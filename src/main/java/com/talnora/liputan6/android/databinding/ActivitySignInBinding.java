/*
 * Exposes the ten views of the sign-in layout as public final fields and offers static factories
 * that either inflate that layout or bind to a root that is already inflated. Every inflate
 * overload ends in inflateInternal with R.layout.activity_sign_in. The overloads without a
 * component fill in DataBindingUtil's default component. The fields are filled only through the
 * protected constructor, which the concrete subclass calls with each view in parameter order.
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
 * Holds the views of activity_sign_in, the email and Google sign-in screen. Each field is set
 * once in the constructor.
 */
public abstract class ActivitySignInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final AppCompatButton btGoogle;

  @NonNull
  public final AppCompatImageView btPwToggle;

  @NonNull
  public final AppCompatButton btSignIn;

  @NonNull
  public final TextView btSignUp;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtPw;

  @NonNull
  public final TextInputLayout ipEmail;

  @NonNull
  public final TextInputLayout ipPw;

  @NonNull
  public final TextView tvForgotPw;

  /**
   * Parameters follow alphabetical field order, not layout order, so a caller must match each
   * argument to its field by name. _localFieldCount is the number of observable objects the
   * binding watches, and the subclass passes 0.
   */
  protected ActivitySignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btBack, AppCompatButton btGoogle, AppCompatImageView btPwToggle,
      AppCompatButton btSignIn, TextView btSignUp, TextInputEditText edtEmail,
      TextInputEditText edtPw, TextInputLayout ipEmail, TextInputLayout ipPw, TextView tvForgotPw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btGoogle = btGoogle;
    this.btPwToggle = btPwToggle;
    this.btSignIn = btSignIn;
    this.btSignUp = btSignUp;
    this.edtEmail = edtEmail;
    this.edtPw = edtPw;
    this.ipEmail = ipEmail;
    this.ipPw = ipPw;
    this.tvForgotPw = tvForgotPw;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null, its layout params are applied to the inflated root view. attachToRoot
    // true also adds the view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding in one step. The generic argument fixes the
    // return type, so it must stay the binding class of activity_sign_in.
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the layout's root element have nothing to
    // resolve against. The caller must attach the returned root itself, for example with
    // setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySignInBinding>inflateInternal(inflater, R.layout.activity_sign_in, null, false, component);
  }

  /**
   * Works on a root that was inflated elsewhere, such as by the plain layout inflater, as long as
   * it came from activity_sign_in.
   */
  public static ActivitySignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_sign_in layout.
    return (ActivitySignInBinding)bind(component, view, R.layout.activity_sign_in);
  }
}
