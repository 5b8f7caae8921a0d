/*
 * Holds typed references to the views of the act_edit_profile layout and offers static inflate and
 * bind entry points that return them as one object. Each overload without a component fills in
 * DataBindingUtil's default component. It then forwards to the form that takes one, which hands
 * the layout resource to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The library
 * creates the concrete object. The protected constructor is the only place the view fields are
 * set, once, from the subclass that locates the views.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talnora.liputan6.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract because the library supplies the concrete subclass for this layout; callers only work
 * with this type and its final view fields.
 */
public abstract class ActEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btBack;

  @NonNull
  public final AppCompatButton btSave;

  @NonNull
  public final AppCompatButton btVerify;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtPhone;

  @NonNull
  public final TextInputEditText edtUsername;

  @NonNull
  public final TextInputLayout ipName;

  @NonNull
  public final TextInputLayout ipPhone;

  @NonNull
  public final TextInputLayout ipUsername;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final LinearLayoutCompat llBt;

  @NonNull
  public final LinearLayoutCompat llVerify;

  @NonNull
  public final RelativeLayout rlEditImg;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Parameter order must match the order in which the subclass casts and passes its views.
   * Swapping two of the same type, such as btSave and btVerify or two of the TextInputEditText
   * fields, would still compile but bind the wrong widget.
   */
  protected ActEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btBack, AppCompatButton btSave, AppCompatButton btVerify,
      TextInputEditText edtEmail, TextInputEditText edtName, TextInputEditText edtPhone,
      TextInputEditText edtUsername, TextInputLayout ipName, TextInputLayout ipPhone,
      TextInputLayout ipUsername, CircleImageView ivAvatar, ImageView ivVerify,
      LinearLayoutCompat llBt, LinearLayoutCompat llVerify, RelativeLayout rlEditImg,
      RelativeLayout rlTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btSave = btSave;
    this.btVerify = btVerify;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtUsername = edtUsername;
    this.ipName = ipName;
    this.ipPhone = ipPhone;
    this.ipUsername = ipUsername;
    this.ivAvatar = ivAvatar;
    this.ivVerify = ivVerify;
    this.llBt = llBt;
    this.llVerify = llVerify;
    this.rlEditImg = rlEditImg;
    this.rlTop = rlTop;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller must add the returned
   * root view itself; with true, LayoutInflater adds it to root at once.
   */
  @NonNull
  public static ActEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.act_edit_profile selects the layout that inflateInternal inflates before it returns
    // the binding the library creates for it.
    return ViewDataBinding.<ActEditProfileBinding>inflateInternal(inflater, R.layout.act_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent layout params until it is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActEditProfileBinding>inflateInternal(inflater, R.layout.act_edit_profile, null, false, component);
  }

  /**
   * Meant for a view already inflated from act_edit_profile, because the lookup below is keyed by
   * that layout id.
   */
  public static ActEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding for this view under R.layout.act_edit_profile, and the cast
    // narrows the general ViewDataBinding result to this type.
    return (ActEditProfileBinding)bind(component, view, R.layout.act_edit_profile);
  }
}
