/*
 * Gives typed access to the thirty-five views of the popup_share layout so that callers can reach
 * each one directly. Those views are blur views, cards, image and text views, action rows, a
 * progress bar, a tab strip and a ViewPager. The fields come in numbered Style1 to Style4 groups
 * along with shared controls such as btBack, btCopy, btSave, btShare and btInsta. All four inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.popup_share. Both bind overloads
 * wrap a tree that already holds that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the protected constructor stores the views a subclass
 * passes in.
 */
package com.talnora.liputan6.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.custom.RoundedCornerLayout;

import eightbitlab.com.blurview.BlurView;

public abstract class PopupShareBinding extends ViewDataBinding {
  /**
   * BlurView from the eightbitlab blurview library; blvStyle3 below is the second of its two blur
   * views.
   */
  @NonNull
  public final BlurView blvStyle1;

  @NonNull
  public final BlurView blvStyle3;

  @NonNull
  public final CardView btBack;

  /**
   * The copy, Instagram, save and share controls are LinearLayoutCompat rows rather than buttons,
   * so any click handling goes on the whole row.
   */
  @NonNull
  public final LinearLayoutCompat btCopy;

  @NonNull
  public final LinearLayoutCompat btInsta;

  @NonNull
  public final LinearLayoutCompat btSave;

  @NonNull
  public final LinearLayoutCompat btShare;

  /**
   * Of the numbered groups, only Style2 has a category card; the other styles have a category text
   * view only.
   */
  @NonNull
  public final CardView cvCategoryStyle2;

  @NonNull
  public final CardView cvShareStyle1;

  @NonNull
  public final CardView cvShareStyle2;

  @NonNull
  public final CardView cvShareStyle3;

  @NonNull
  public final CardView cvShareStyle4;

  /**
   * Uses the app's RoundedCornerLayout rather than CardView; cvStyle3 below has the same type,
   * unlike the other cv fields.
   */
  @NonNull
  public final RoundedCornerLayout cvStyle1;

  @NonNull
  public final RoundedCornerLayout cvStyle3;

  @NonNull
  public final ImageView iv;

  /**
   * Background image views exist for Style1, Style3 and Style4 only; no ivBgStyle2 is declared.
   */
  @NonNull
  public final ImageView ivBgStyle1;

  @NonNull
  public final ImageView ivBgStyle3;

  @NonNull
  public final ImageView ivBgStyle4;

  @NonNull
  public final ImageView ivStyle1;

  @NonNull
  public final ImageView ivStyle2;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final LinearLayoutCompat llOpt;

  /**
   * Progress bar held with the other views; nothing here shows or hides it.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The tab strip and viewPager are both exposed, and this class does not connect them, so the
   * caller must do it.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCategoryStyle1;

  @NonNull
  public final TextView tvCategoryStyle2;

  @NonNull
  public final TextView tvCategoryStyle3;

  @NonNull
  public final TextView tvCategoryStyle4;

  /**
   * Style3 is the only group with a description text view besides its title and category.
   */
  @NonNull
  public final TextView tvDesStyle3;

  @NonNull
  public final TextView tvTitleStyle1;

  @NonNull
  public final TextView tvTitleStyle2;

  @NonNull
  public final TextView tvTitleStyle3;

  @NonNull
  public final TextView tvTitleStyle4;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters follow the field names in alphabetical order. Many share a type, for example
   * eight CardViews and nine TextViews, so a subclass that passes two in the wrong order still
   * compiles and silently binds the wrong views.
   */
  protected PopupShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blvStyle1, BlurView blvStyle3, CardView btBack, LinearLayoutCompat btCopy,
      LinearLayoutCompat btInsta, LinearLayoutCompat btSave, LinearLayoutCompat btShare,
      CardView cvCategoryStyle2, CardView cvShareStyle1, CardView cvShareStyle2,
      CardView cvShareStyle3, CardView cvShareStyle4, RoundedCornerLayout cvStyle1,
      RoundedCornerLayout cvStyle3, ImageView iv, ImageView ivBgStyle1, ImageView ivBgStyle3,
      ImageView ivBgStyle4, ImageView ivStyle1, ImageView ivStyle2, ImageView ivTest,
      LinearLayoutCompat llInfo, LinearLayoutCompat llOpt, ProgressBar pbLoading,
      RelativeLayout rlTop, TabLayout tabLayout, TextView tvCategoryStyle1,
      TextView tvCategoryStyle2, TextView tvCategoryStyle3, TextView tvCategoryStyle4,
      TextView tvDesStyle3, TextView tvTitleStyle1, TextView tvTitleStyle2, TextView tvTitleStyle3,
      TextView tvTitleStyle4, ViewPager viewPager) {
    // _localFieldCount is passed on unchanged, and then each parameter is stored in its field of
    // the same name exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.blvStyle1 = blvStyle1;
    this.blvStyle3 = blvStyle3;
    this.btBack = btBack;
    this.btCopy = btCopy;
    this.btInsta = btInsta;
    this.btSave = btSave;
    this.btShare = btShare;
    this.cvCategoryStyle2 = cvCategoryStyle2;
    this.cvShareStyle1 = cvShareStyle1;
    this.cvShareStyle2 = cvShareStyle2;
    this.cvShareStyle3 = cvShareStyle3;
    this.cvShareStyle4 = cvShareStyle4;
    this.cvStyle1 = cvStyle1;
    this.cvStyle3 = cvStyle3;
    this.iv = iv;
    this.ivBgStyle1 = ivBgStyle1;
    this.ivBgStyle3 = ivBgStyle3;
    this.ivBgStyle4 = ivBgStyle4;
    this.ivStyle1 = ivStyle1;
    this.ivStyle2 = ivStyle2;
    this.ivTest = ivTest;
    this.llInfo = llInfo;
    this.llOpt = llOpt;
    this.pbLoading = pbLoading;
    this.rlTop = rlTop;
    this.tabLayout = tabLayout;
    this.tvCategoryStyle1 = tvCategoryStyle1;
    this.tvCategoryStyle2 = tvCategoryStyle2;
    this.tvCategoryStyle3 = tvCategoryStyle3;
    this.tvCategoryStyle4 = tvCategoryStyle4;
    this.tvDesStyle3 = tvDesStyle3;
    this.tvTitleStyle1 = tvTitleStyle1;
    this.tvTitleStyle2 = tvTitleStyle2;
    this.tvTitleStyle3 = tvTitleStyle3;
    this.tvTitleStyle4 = tvTitleStyle4;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupShareBinding>inflateInternal(inflater, R.layout.popup_share, root, attachToRoot, component);
  }

  @NonNull
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching, so parent layout params are not applied to the root view.
    return ViewDataBinding.<PopupShareBinding>inflateInternal(inflater, R.layout.popup_share, null, false, component);
  }

  public static PopupShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that already holds popup_share without inflating it again, and casts the
    // binding to this type.
    return (PopupShareBinding)bind(component, view, R.layout.popup_share);
  }
}
