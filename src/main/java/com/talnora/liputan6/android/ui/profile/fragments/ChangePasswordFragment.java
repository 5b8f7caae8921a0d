/*
 * Runs the change-password form. submitChanges checks the three inputs locally, shows a blocking
 * progress dialog and asks the controller to change the password. The result comes back as
 * EventBus events handled on the main thread. The fragment registers with the default bus in
 * initData and unregisters in releaseResources, so events reach it only between those calls. On
 * success it saves the new auth response and finishes the activity; on failure it puts server
 * messages on the inputs or shows a generic toast.
 */
package com.talnora.liputan6.android.ui.profile.fragments;

import android.app.ProgressDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.controllers.ChangePasswordController;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.etc.AuthUtil;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.tracker.ChangePasswordTracker;
import com.talnora.liputan6.android.ui.common.BaseFragment;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.EditProfileApiResponse;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ChangePasswordFragment extends BaseFragment {

    private ChangePasswordController controller;
    private ProgressDialog progressDialog;
    private ChangePasswordTracker tracker;

    Toolbar toolbar;
    EditText passwordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;

    /**
     * The tracker comes from the app component at construction, before trackScreen or any submit
     * can use it.
     */
    public ChangePasswordFragment() {
        this.tracker = ApplicationExtensionsKt.getAppComponent().changePasswordTracker();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected void setupViews() {
        if (toolbar != null) {
            // The options menu is enabled only when the toolbar exists; it becomes the support
            // action bar, so its home arrow reaches onOptionsItemSelected.
            setHasOptionsMenu(true);
            toolbar.setLogo(AndroidUtils.getPrimaryIcon(getContext()));
            toolbar.setTitle(R.string.change_password_title);
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        }
    }

    // @Override (BaseFragment has no hasExitAction(), and nothing in the tree calls it)
    protected boolean hasExitAction() {
        return true;
    }

    // @Override (BaseFragment has no performExitAction(), and nothing in the tree calls it)
    protected void performExitAction() {
        getActivity().finish();
    }

    @Override
    protected void trackScreen() {
        tracker.trackChangePasswordScreen();
    }

    @Override
    protected void initComponents() {
        controller = new ChangePasswordController(this.getContext());
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void releaseResources() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
        }
        // Every item is reported as handled, though only home acts, by finishing the activity.
        return true;
    }

    public void submitChanges() {
        // The && short-circuits, so the password match is checked only after isFormValid passes;
        // either failure records one validation-error event and sends no request.
        if (
                ChangePasswordController.isFormValid(
                        passwordInput,
                        newPasswordInput,
                        confirmPasswordInput
                ) &&
                        ChangePasswordController.validatePasswordMatch(
                                newPasswordInput,
                                confirmPasswordInput
                        )
                ) {

            // A dialog already showing is reused, so a second submit before a response sends
            // another request without stacking dialogs. It cannot be cancelled, so it stays until
            // a result handler dismisses it.
            if (progressDialog == null) {
                progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.please_wait));
                progressDialog.setCancelable(false);
            }

            controller.changePassword2(
                    passwordInput.getText().toString(),
                    newPasswordInput.getText().toString()
            );
        } else {
            tracker.trackChangePasswordValidationError();
        }
    }

    public void onEventMainThread(BusEvents.OnChangePasswordSuccess event) {
        // Returns before any UI is touched when detached or finishing; in that case the dialog is
        // not dismissed here.
        if (getActivity() == null || getActivity().isFinishing()) return;
        getAhoyUtil();
        tracker.trackChangePasswordSuccess();
        AuthUtil.saveAuthResponse(event.getResponse());
        AndroidUtils.makeToastFromRes(getContext(), R.string.change_password_success).show();
        AndroidUtils.hideKeyboard(getActivity());
        getActivity().finish();
    }

    public void onEventMainThread(BusEvents.OnSubmitFormFailed<EditProfileApiResponse.ErrorFields> event) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        getAhoyUtil();
        tracker.trackChangePasswordFailed();
        // A null event or null error set skips field handling and goes straight to the generic
        // toast.
        if (event != null && event.getErrors() != null) {
            // Each of the seven error lists is read with size(), so every getter must return a
            // non-null list.
            EditProfileApiResponse.ErrorFields errorFields = event.getErrors();
            // Errors in any field count, but only password and new-password errors are shown. If
            // only other fields have errors, both inputs get null (clearing them) and the generic
            // toast appears.
            boolean isErrorFieldExist = (
                    errorFields.getFullname().size() > 0 ||
                            errorFields.getEmailErrors().size() > 0 ||
                            errorFields.getUsernameErrors().size() > 0 ||
                            errorFields.getGenderErrors().size() > 0 ||
                            errorFields.getBirthDateErrors().size() > 0 ||
                            errorFields.getCurrentPassword().size() > 0 ||
                            errorFields.getNewPassword().size() > 0
            );

            if (isErrorFieldExist) {
                passwordInput.setError(joinMessages(event.getErrors().getCurrentPassword()));
                newPasswordInput.setError(joinMessages(event.getErrors().getNewPassword()));

                // Example: current-password errors of an empty string and "Wrong password" join to
                // "Wrong password", which is set on passwordInput, so the handler returns without
                // a toast.
                if (passwordInput.getError() != null || newPasswordInput.getError() != null) return;
            }
        }
        AndroidUtils.makeToastFromRes(getContext(), R.string.change_password_failed).show();
    }

    /**
     * Joins non-empty messages with newlines and returns null rather than an empty string, so
     * setError clears the error. Example: a, empty, null, b gives a and b separated by one
     * newline; a list of only empty and null items gives null.
     */
    private static String joinMessages(List<String> messages) {
        if (messages == null || messages.size() == 0) return null;
        StringBuilder builder = new StringBuilder();

        for (String item: messages) {
            if (!TextUtils.isEmpty(item)) {
                if (builder.length() > 0) builder.append("\n");
                builder.append(item);
            }
        }

        return builder.length() == 0 ? null : builder.toString();
    }

    /**
     * Nulling the field after dismiss lets the next submitChanges create a fresh dialog.
     */
    private void getAhoyUtil() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
