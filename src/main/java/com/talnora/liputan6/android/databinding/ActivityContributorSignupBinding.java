/*
 * Gives typed access to the thirteen id'd views of activity_contributor_signup, so callers read
 * final fields instead of calling findViewById. The class is abstract, so an instance comes only
 * from the static methods. The four inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the two bind overloads wrap a view tree that already
 * exists; every one of them fixes the layout to R.layout.activity_contributor_signup. Overloads
 * that take no component fill in DataBindingUtil.getDefaultComponent() and hand off to the
 * deprecated Object-typed form.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.talnora.liputan6.android.R;

/**
 * One final reference per id'd view in activity_contributor_signup. edtDate and edtCountry are not
 * typed into; tapping them opens the date picker and the country list.
 */
public abstract class ActivityContributorSignupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final AppCompatButton btSave;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextInputEditText edtCountry;

  @NonNull
  public final TextInputEditText edtDate;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtJob;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final TextInputEditText edtPlace;

  @NonNull
  public final RadioButton rdFemale;

  @NonNull
  public final RadioButton rdMale;

  @NonNull
  public final RadioGroup rgGender;

  /**
   * The view arguments arrive in the same order as the fields, alphabetical by id, and each is
   * stored as given. The component, root view and local field count go straight to
   * ViewDataBinding.
   */
  protected ActivityContributorSignupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btBack, AppCompatButton btSave, CheckBox cbAgree,
      TextInputEditText edtCountry, TextInputEditText edtDate, TextInputEditText edtEmail,
      TextInputEditText edtJob, TextInputEditText edtName, TextInputEditText edtPhone,
      TextInputEditText edtPlace, RadioButton rdFemale, RadioButton rdMale, RadioGroup rgGender) {
    // Runs before the fields are set, as Java requires; ViewDataBinding keeps the root view that
    // getRoot() later returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btSave = btSave;
    this.cbAgree = cbAgree;
    this.edtCountry = edtCountry;
    this.edtDate = edtDate;
    this.edtEmail = edtEmail;
    this.edtJob = edtJob;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtPlace = edtPlace;
    this.rdFemale = rdFemale;
    this.rdMale = rdMale;
    this.rgGender = rgGender;
  }

  @NonNull
  public static ActivityContributorSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless DataBindingUtil.setDefaultComponent was called, so
    // without that call this passes null to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityContributorSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends its
    // layout params and the caller adds the view itself.
    return ViewDataBinding.<ActivityContributorSignupBinding>inflateInternal(inflater, R.layout.activity_contributor_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityContributorSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityContributorSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view without a parent, ready for a call such
    // as setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityContributorSignupBinding>inflateInternal(inflater, R.layout.activity_contributor_signup, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout elsewhere, this builds the binding over it
   * instead of inflating a second copy.
   */
  public static ActivityContributorSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityContributorSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_contributor_signup.
    return (ActivityContributorSignupBinding)bind(component, view, R.layout.activity_contributor_signup);
  }
}
