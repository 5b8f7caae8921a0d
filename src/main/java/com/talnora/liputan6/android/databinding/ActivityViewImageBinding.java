/*
 * Gives typed access to the three views of the image viewer layout, plus the static inflate and
 * bind entry points. Inflating or binding goes through ViewDataBinding, which creates the concrete
 * subclass. That subclass finds btBack, rcv and vp and hands them to the protected constructor.
 * Overloads without a component supply DataBindingUtil's default one.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talnora.liputan6.android.R;

/**
 * Holds the views of activity_view_image: the full-screen photo pager, the thumbnail strip under it
 * and the close button. Each field is assigned once in the constructor and is non-null.
 */
public abstract class ActivityViewImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btBack;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final ViewPager vp;

  /**
   * The three parameters have distinct types, so a misordered call fails to compile.
   */
  protected ActivityViewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btBack, RecyclerView rcv, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.rcv = rcv;
    this.vp = vp;
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null when none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. With it false, root only lends its layout
    // parameters.
    return ViewDataBinding.<ActivityViewImageBinding>inflateInternal(inflater, R.layout.activity_view_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and its layout_ attributes yield no layout
    // parameters.
    return ViewDataBinding.<ActivityViewImageBinding>inflateInternal(inflater, R.layout.activity_view_image, null, false, component);
  }

  @NonNull
  public static ActivityViewImageBinding bind(@NonNull View view) {
    // view must be the root of an activity_view_image inflated through data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id maps to this type.
    return (ActivityViewImageBinding)bind(component, view, R.layout.activity_view_image);
  }
}
