/*
 * Binds the edit-profile fragment's views and click handlers from its layout. inject looks up each
 * required view by id, casts it to the field's type and assigns it to the fragment. The avatar,
 * cover and save views also get click listeners that call pickAvatar, pickCover and saveProfile.
 * reset only nulls the fields and leaves the listeners on the views.
 */
package com.talnora.liputan6.android.ui.profile.fragments;

import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.talnora.liputan6.android.R;

public class EditProfileFragment$$ViewInjector<T extends EditProfileFragment>
    implements ButterKnife.Injector<T> {
  /**
   * source is the root that finder searches; with ButterKnife's required lookup, a missing id
   * fails here rather than leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.fullNameInput = (EditText) finder.castView(finder.findRequiredView(source, R.id.full_name, "field 'fullNameInput'"), R.id.full_name, "field 'fullNameInput'");
    target.phoneInput = (EditText) finder.castView(finder.findRequiredView(source, R.id.phone_number, "field 'phoneInput'"), R.id.phone_number, "field 'phoneInput'");
    // One local is reused for each view that needs both a field and a click listener, so the
    // listener goes on the same instance that was assigned.
    View view;
    view = (View) finder.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onAvatarClicked'");
    target.avatarView = (SimpleDraweeView) finder.castView(view, R.id.avatar, "field 'avatar' and method 'onAvatarClicked'");
    // The debouncing listener drops rapid repeat taps, so one tap opens only one image picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pickAvatar();
      }
    });
    target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.userNameInput = (EditText) finder.castView(finder.findRequiredView(source, R.id.user_name, "field 'userNameInput'"), R.id.user_name, "field 'userNameInput'");
    target.emailInput = (EditText) finder.castView(finder.findRequiredView(source, R.id.email, "field 'emailInput'"), R.id.email, "field 'emailInput'");
    target.shortBioInput = (EditText) finder.castView(finder.findRequiredView(source, R.id.short_bio, "field 'shortBioInput'"), R.id.short_bio, "field 'shortBioInput'");
    view = (View) finder.findRequiredView(source, R.id.cover, "field 'cover' and method 'onCoverClicked'");
    target.coverView = (SimpleDraweeView) finder.castView(view, R.id.cover, "field 'cover' and method 'onCoverClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pickCover();
      }
    });
    // The save button has a click handler but no field, so reset has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.btn_save, "method 'onSaveButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.saveProfile();
      }
    });
  }

  /**
   * Clears every bound field so the fragment stops holding view references; any code that touches
   * these fields afterwards gets null.
   */
  @Override public void reset(T target) {
    target.fullNameInput = null;
    target.phoneInput = null;
    target.avatarView = null;
    target.toolbar = null;
    target.userNameInput = null;
    target.emailInput = null;
    target.shortBioInput = null;
    target.coverView = null;
  }
}
