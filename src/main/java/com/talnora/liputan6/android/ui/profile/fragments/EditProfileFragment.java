/*
 * Screen for editing the signed-in user's profile. On view creation it shows a blocking progress
 * dialog and asks ProfileController to fetch the profile; the result comes back as EventBus
 * events, which either fill the form or close the screen. Avatar and cover are picked through a
 * system chooser, previewed with Fresco, and only remembered in avatarFile or coverFile once the
 * preview loads. saveProfile validates the form, then sends it through ProfileManager's Rx stream,
 * which either updates the stored profile or turns the failure into field errors, toasts or the
 * login screen. A single progressDialog field is shared by every path, so at most one dialog is
 * shown.
 */
package com.talnora.liputan6.android.ui.profile.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.trello.rxlifecycle.FragmentEvent;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.controllers.ProfileController;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.etc.AuthUtil;
import com.talnora.liputan6.android.etc.FileUtils;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.tracker.ProfileTracker;
import com.talnora.liputan6.android.ui.common.BaseFragment;
import com.talnora.liputan6.android.ui.profile.activities.ChangePasswordActivity;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.EditProfileApiResponse;
import com.talnora.liputan6.android.v3.converter.response.AvatarConverter;
import com.talnora.liputan6.android.v3.converter.response.CoverConverter;
import com.talnora.liputan6.android.v3.converter.response.ProfileConverter;
import com.talnora.liputan6.android.v3.exception.EditProfileFailureException;
import com.talnora.liputan6.android.v3.exception.TokenExpiredException;
import com.talnora.liputan6.android.v3.interactor.manager.ProfileManager;
import com.talnora.liputan6.android.v3.model.Profile;
import com.talnora.liputan6.android.v3.presenter.auth.activity.LoginActivity;

import de.greenrobot.event.EventBus;

import rx.functions.Action0;
import rx.functions.Action1;

import java.io.File;
import java.util.List;

public class EditProfileFragment extends BaseFragment {

  /**
   * Request codes tell onActivityResult whether the returned image is for the cover or the avatar.
   */
  private static final int RC_IMAGE_PICKER_COVER = 100;
  private static final int RC_IMAGE_PICKER_AVATAR = 101;

  /**
   * View fields are filled by the view injector and set back to null by its reset.
   */
  EditText fullNameInput;
  EditText phoneInput;
  SimpleDraweeView avatarView;
  Toolbar toolbar;

  EditText userNameInput;
  EditText emailInput;
  EditText shortBioInput;

  SimpleDraweeView coverView;
  ProfileTracker profileTracker;

  private ProgressDialog progressDialog;

  /**
   * Both stay null until a picked image has loaded successfully, and are handed to updateProfile
   * exactly as they are.
   */
  File coverFile;
  File avatarFile;

  /**
   * Holds the last fetched profile, which supplies the fallback image URL when a picked image
   * fails to load; it stays null until the fetch succeeds.
   */
  EditProfileApiResponse profileResponse;

  private ProfileController profileController;
  private ProfileManager profileManager;

  @Override protected int getLayoutId() {
    return R.layout.fragment_edit_profile;
  }

  /**
   * The toolbar setup runs only when a toolbar view was bound.
   */
  @Override protected void setupViews() {
    if (toolbar != null) {
      // Without this call onCreateOptionsMenu is never invoked, so the change-password item would
      // not appear.
      setHasOptionsMenu(Boolean.TRUE);
      toolbar.setLogo(AndroidUtils.getPrimaryIcon(getContext()));
      toolbar.setNavigationIcon(AndroidUtils.getSecondaryIcon(getContext()));
      toolbar.setTitle(R.string.title_edit_profile);
      ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
      getActionBarCompat().setDisplayHomeAsUpEnabled(Boolean.TRUE);
    }
  }

  @Override protected void initComponents() {
    profileController = new ProfileController(getContext());
    profileManager = getManagerFactory().profileManager();
  }

  @Override protected void initData() {
    profileTracker = ApplicationExtensionsKt.getInteractorComponent().getProfileTracker();
    profileTracker.trackProfileOpen();
  }

  @Override protected void init() {
    super.init();

    // Registering here lets the onEventMainThread methods receive the profile fetch result;
    // releaseResources unregisters it.
    EventBus.getDefault().register(this);
  }

  @Override protected void releaseResources() {
    EventBus.getDefault().unregister(this);
  }

  @Override protected boolean requiresAuth() {
    return true;
  }

  @Override protected void onAuthRequired() {
    getActivity().finish();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The dialog shown here is hidden by one of the two event handlers once the fetch finishes.
    showProgress();
    profileController.fetchProfile();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    hideProgress();
  }

  /**
   * Cancelled picks are ignored. A result that cannot be turned into a file shows a toast and
   * changes nothing.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (Activity.RESULT_OK == resultCode) {
      final File file = com.talnora.liputan6.android.etc.FileUtils.getRealPath(getContext(), data);
      if (file == null) {
        Toast.makeText(getContext(), R.string.msg_failure_loading_images, Toast.LENGTH_SHORT).show();
        return;
      }
      if (RC_IMAGE_PICKER_COVER == requestCode) {
        loadImage(coverView, Uri.fromFile(file), true, new BaseControllerListener<ImageInfo>() {
          @Override public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            super.onFinalImageSet(id, imageInfo, animatable);
            // The file is recorded only after the preview displays, so a failed pick never
            // replaces an earlier good one.
            coverFile = file;
          }

          @Override public void onFailure(String id, Throwable throwable) {
            super.onFailure(id, throwable);
            final Uri uri;
            // On failure the preview goes back to the previously picked file, or else to the
            // server URL. That path needs profileResponse to be non-null.
            if (null != coverFile) {
              uri = Uri.fromFile(coverFile);
            } else {
              uri = Uri.parse(profileResponse.getCover().getUrl());
            }
            // A null listener means a failing fallback load cannot trigger another fallback.
            loadImage(coverView, uri, true, null);
            Toast.makeText(getContext(), R.string.msg_failure_loading_images, Toast.LENGTH_SHORT).show();
          }
        });
      } else if (RC_IMAGE_PICKER_AVATAR == requestCode) {
        loadImage(avatarView, Uri.fromFile(file), false, new BaseControllerListener<ImageInfo>() {
          @Override public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            super.onFinalImageSet(id, imageInfo, animatable);
            avatarFile = file;
          }

          @Override public void onFailure(String id, Throwable throwable) {
            super.onFailure(id, throwable);
            final Uri uri;
            if (null != avatarFile) {
              uri = Uri.fromFile(avatarFile);
            } else {
              uri = Uri.parse(profileResponse.getAvatar().getUrl());
            }
            loadImage(avatarView, uri, false, null);
            Toast.makeText(getContext(), R.string.msg_failure_loading_images, Toast.LENGTH_SHORT).show();
          }
        });
      }
    }
  }

  /**
   * Returns true for every item, including ones not handled here.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_change_password:
        startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
        break;
      case android.R.id.home:
        getActivity().finish();
        break;
    }
    return true;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_edit_profile, menu);
  }

  public void saveProfile() {
    // The save attempt is tracked before validation, so invalid forms are counted as attempts too.
    profileTracker.trackEditProfile();

    if (!ProfileController.isProfileFormValid(fullNameInput, phoneInput)) {
      profileTracker.trackEditProfileValidationError();
      return;
    }

    showProgress();
    // The stream is bound until DESTROY, so none of the callbacks run after the fragment is
    // destroyed.
    profileManager
        .updateProfile(avatarFile,
            coverFile,
            fullNameInput.getText().toString(),
            shortBioInput.getText().toString(),
            phoneInput.getText().toString())
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(new Action1<Object>() {
          @Override public void call(Object o) {
            // The cast assumes every emitted item is a Profile.
            Profile profile = (Profile) o;
            profileTracker.trackEditProfileSuccess();

            // The saved model is converted into its API form before being stored, and then the
            // menu drawer is told to refresh.
            AuthUtil.updateUserProfile(
                new ProfileConverter(new AvatarConverter(), new CoverConverter()).toProfileApi(profile));
            postMenuDrawerRefresh();
            AndroidUtils.makeToastFromRes(getContext(),
                R.string.msg_success_update_profile).show();
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable o) {
            Throwable throwable = o;
            // The error path hides the dialog itself, because the completion callback does not run
            // after an error.
            profileTracker.trackEditProfileFailure();
            hideProgress();
            if (throwable instanceof EditProfileFailureException) {
              EditProfileFailureException editProfileFailureException
                  = (EditProfileFailureException) throwable;
              // Field errors are used only when at least one error list is non-empty; otherwise
              // the generic failure toast is shown.
              if (null != editProfileFailureException
                  && (editProfileFailureException.getFullNameErrors().size() > 0
                      || editProfileFailureException.getPhoneErrors().size() > 0
                      || editProfileFailureException.getShortBioErrors().size() > 0
                      || editProfileFailureException.getAvatarErrors().size() > 0
                      || editProfileFailureException.getCoverErrors().size() > 0)) {

                // joinMessages returns null for an empty list, so setError(null) clears any error
                // left on that field from an earlier attempt.
                fullNameInput.setError(joinMessages(editProfileFailureException.getFullNameErrors()));
                shortBioInput.setError(joinMessages(editProfileFailureException.getShortBioErrors()));
                phoneInput.setError(joinMessages(editProfileFailureException.getPhoneErrors()));

                // remaining errors have no input field, so they are shown together in a toast
                String[] otherMessages = new String[]{
                    joinMessages(editProfileFailureException.getAvatarErrors()),
                    joinMessages(editProfileFailureException.getCoverErrors())};
                // For example, avatar errors "too large" plus no cover errors gives the toast "too
                // large"; errors on both are joined with a newline.
                StringBuilder messageBuilder = new StringBuilder();
                for (String otherMessage : otherMessages) {
                  if (TextUtils.isEmpty(otherMessage)) continue;
                  if (messageBuilder.length() > 0) messageBuilder.append("\n");
                  messageBuilder.append(otherMessage);
                }
                String message = messageBuilder.toString();

                // When only text-field errors exist, no toast is shown.
                if (!TextUtils.isEmpty(message)) {
                  AndroidUtils.makeToast(getContext(), message).show();
                }
              } else { // show generic message
                AndroidUtils.makeToast(getContext(),
                    getString(R.string.msg_failure_update_profile)).show();
              }
            } else if (throwable instanceof TokenExpiredException) {
              // An expired token opens the login screen; the dialog is already hidden and this
              // screen stays open underneath.
              startActivity(new Intent(getActivity(), LoginActivity.class));
            } else { // show generic message
              AndroidUtils.makeToast(getContext(),
                  getString(R.string.msg_failure_update_profile)).show();
            }
          }
        }, new Action0() {
          @Override public void call() {
            // After a successful save the dialog is closed here rather than in the success
            // callback.
            hideProgress();
          }
        });
  }

  public void pickCover() {
    pickImage(RC_IMAGE_PICKER_COVER);
  }

  public void pickAvatar() {
    pickImage(RC_IMAGE_PICKER_AVATAR);
  }

  /**
   * Ignored once the activity is gone or finishing. A null profile is treated as a load failure
   * and closes the screen.
   */
  public void onEventMainThread(BusEvents.OnProfileRequestSuccess event) {
    if (getActivity() == null || getActivity().isFinishing()) return;
    hideProgress();
    if (null == event.getProfile()) {
      showLoadError();
    } else {
      // The fetched profile is stored and the drawer refreshed before the form is filled.
      AuthUtil.updateUserProfile(event.getProfile());
      postMenuDrawerRefresh();
      final EditProfileApiResponse response = event.getProfile();
      profileResponse = response;
      // Both images load straight from their URLs without the cover resize that loadImage applies.
      avatarView.setImageURI(Uri.parse(response.getAvatar().getUrl()));
      coverView.setImageURI(Uri.parse(response.getCover().getUrl()));

      fullNameInput.setText(response.getFullName());
      userNameInput.setText(response.getUsername());
      emailInput.setText(response.getEmail());
      shortBioInput.setText(response.getShortBio());
      phoneInput.setText(response.getPhone());
    }
  }

  public void onEventMainThread(BusEvents.OnApiFailure event) {
    if (getActivity() == null || getActivity().isFinishing()) return;
    // Only API code -8 is handled here; any other code leaves the dialog showing.
    if (-8 == event.getApiCode()) {
      hideProgress();
      showLoadError();
    }
  }

  /**
   * Shows the toast first, then closes the host activity.
   */
  private void showLoadError() {
    AndroidUtils.makeToast(getContext(), getString(R.string.msg_failure_profile_load)).show();
    getActivity().finish();
  }

  /**
   * Skips empty entries and joins the rest with newlines, so ["", "A", "B"] gives "A\nB". It
   * returns null for a null list, an empty list or a list of only empty strings.
   */
  private static String joinMessages(List<String> messages) {
    String output = null;
    if (null != messages && messages.size() != 0) {
      StringBuilder stringBuilder = new StringBuilder();
      for (String message : messages) {
        if (TextUtils.isEmpty(message)) continue;
        if (stringBuilder.length() > 0) stringBuilder.append("\n");
        stringBuilder.append(message);
      }

      if (stringBuilder.length() != 0) {
        output = stringBuilder.toString();
      }
    }
    return output;
  }

  static void postMenuDrawerRefresh() {
    EventBus.getDefault().post(new BusEvents.OnMenuDrawerRefresh());
  }

  /**
   * A dialog is created only if none is showing. It cannot be cancelled, so the user cannot
   * dismiss it while a request runs.
   */
  private void showProgress() {
    if (null == progressDialog) {
      progressDialog =
          ProgressDialog.show(getActivity(), null, getString(R.string.msg_progress_loading));
      progressDialog.setCancelable(false);
    }
  }

  /**
   * The field is nulled so the next showProgress creates a new dialog; a second call does nothing.
   */
  final void hideProgress() {
    if (null != progressDialog) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  /**
   * Passing the current controller as the old one lets Fresco reuse it. Covers are decoded at
   * screen size; avatars load from the plain URI.
   */
  final void loadImage(SimpleDraweeView draweeView, Uri uri, boolean isCover,
      ControllerListener<ImageInfo> controllerListener) {
    PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
    controllerBuilder.setControllerListener(controllerListener);
    controllerBuilder.setOldController(draweeView.getController());
    if (isCover) { // resize cover
      int screenWidth = AndroidUtils.getScreenWidth(getActivity());
      // The height is the width divided by 1.5, truncated to an int, so a 1080-pixel width gives
      // 720.
      int screenHeight = (int) (screenWidth / 1.5);
      ImageRequestBuilder builder =
          ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(screenWidth, screenHeight));
      controllerBuilder.setImageRequest(builder.build());
    } else {
      controllerBuilder.setUri(uri);
    }
    draweeView.setController(controllerBuilder.build());
  }

  /**
   * Asks for local images of any type through a chooser; the chosen result returns to
   * onActivityResult with this requestCode.
   */
  private void pickImage(int requestCode) {
    Intent intent = new Intent();
    intent.setType("image/*");
    intent.setAction(Intent.ACTION_GET_CONTENT);
    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
    startActivityForResult(Intent.createChooser(intent, "Select Image"), requestCode);
  }
}
