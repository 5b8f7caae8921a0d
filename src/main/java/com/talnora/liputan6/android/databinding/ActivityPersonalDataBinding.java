/*
 * Gives typed access to the twelve views with an id in activity_personal_data. Every inflate
 * overload ends in inflateInternal with that layout id. Every bind overload ends in the base class
 * bind, which returns the binding for an already inflated root. The overloads without a component
 * argument pass DataBindingUtil's default component, so callers normally use inflate(inflater) or
 * bind(view). Each view field is final and is assigned exactly once by the subclass constructor,
 * which maps each field from its slot.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talnora.liputan6.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of activity_personal_data, the profile form after sign-up. Each field is set
 * once in the constructor.
 */
public abstract class ActivityPersonalDataBinding extends ViewDataBinding {
  /**
   * A CircleImageView from the hdodenhof library rather than a platform ImageView, so code using
   * it needs that dependency.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView changeAvatarButton;

  @NonNull
  public final TextInputEditText dobInput;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText genderInput;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final TextInputEditText userNameInput;

  @NonNull
  public final TextInputLayout userNameLayout;

  /**
   * Parameters come in alphabetical field order, not layout order. The subclass picks each one by
   * slot index, so adding or removing a view means editing this list and the subclass argument
   * list together.
   */
  protected ActivityPersonalDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, TextView changeAvatarButton, TextInputEditText dobInput,
      TextInputEditText emailInput, TextInputEditText genderInput, TextInputEditText nameInput,
      TextInputLayout nameLayout, TextInputEditText phoneInput, TextInputLayout phoneLayout,
      AppCompatButton saveButton, TextInputEditText userNameInput, TextInputLayout userNameLayout) {
    // Java requires the super call first. The subclass passes 0 as the local field count because
    // the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.changeAvatarButton = changeAvatarButton;
    this.dobInput = dobInput;
    this.emailInput = emailInput;
    this.genderInput = genderInput;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.saveButton = saveButton;
    this.userNameInput = userNameInput;
    this.userNameLayout = userNameLayout;
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set through DataBindingUtil, so this behaves like
    // the four-argument form with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return the binding already typed. With
    // attachToRoot true, the inflated views are added to root.
    return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is not attached. The caller must add binding.getRoot()
    // itself, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalDataBinding>inflateInternal(inflater, R.layout.activity_personal_data, null, false, component);
  }

  public static ActivityPersonalDataBinding bind(@NonNull View view) {
    // Use this for a view that was inflated elsewhere, rather than calling inflate again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPersonalDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_personal_data layout.
    return (ActivityPersonalDataBinding)bind(component, view, R.layout.activity_personal_data);
  }
}
