/*
 * Runs the sign-up form in a fixed order. onCreate reads the AuthSource and builds the validator.
 * setupViews binds the fields and toolbar, and initData tracks the start. The button tracks the
 * method and validates. Saripaar then calls onValidationSucceeded or onValidationFailed. Success
 * sends the register request behind a progress dialog. The dialog is the one piece of state shared
 * by the request callbacks and onDestroy.
 */
package com.talnora.liputan6.android.v3.presenter.auth.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.extension.ApplicationExtensionsKt;
import com.talnora.liputan6.android.tracker.AuthSource;
import com.talnora.liputan6.android.tracker.AuthType;
import com.talnora.liputan6.android.tracker.ErrorSource;
import com.talnora.liputan6.android.tracker.LoginTracker;
import com.talnora.liputan6.android.ui.common.BaseFragment;
import com.talnora.liputan6.android.v3.exception.LoginFailureException;
import com.talnora.liputan6.android.v3.exception.NetworkErrorException;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.List;

import kotlin.Unit;
import rx.functions.Action1;

/**
 * The e-mail sign-up form, hosted by RegisterActivity (opened from the sign-in screen's register link with the
 * AuthSource under "bkls"). Written from its callers and what the tree holds for it: the form is checked with
 * Saripaar as the sign-in form is, sent through the C4 graph's RegisterManager (which signs the new user in),
 * and tracked with LoginTracker's register events. On success the screen closes with RESULT_OK.
 */
public class RegisterFragment extends BaseFragment implements Validator.ValidationListener {

    /**
     * These fields are assigned only in setupViews; the Validator reads the Saripaar annotations
     * on them, so validation needs them bound first.
     */
    Toolbar toolbar;
    @NotEmpty(messageResId = R.string.field_required)
    EditText fullName;
    @NotEmpty(messageResId = R.string.field_required)
    @Email(messageResId = R.string.register_email_invalid)
    EditText email;
    @Password(min = 8, messageResId = R.string.register_password_short)
    EditText password;
    @ConfirmPassword(messageResId = R.string.pw_does_not_match)
    EditText passwordConfirmation;

    private Validator validator;
    private ProgressDialog progressDialog;
    private LoginTracker tracker;
    /**
     * Stays None when there are no arguments or "bkls" holds something other than an AuthSource.
     */
    private AuthSource authSource = AuthSource.None;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The register link puts the AuthSource itself (a Serializable) under "bkls".
        if (getArguments() != null && getArguments().getSerializable("bkls") instanceof AuthSource) {
            authSource = (AuthSource) getArguments().getSerializable("bkls");
        }
        tracker = ApplicationExtensionsKt.getInteractorComponent().getTrackerInteractor();
        // The validator takes this fragment so it can read its annotated fields. The listener
        // sends results back to this fragment's two validation callbacks.
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void setupViews() {
        View view = getView();
        toolbar = view.findViewById(R.id.toolbar);
        fullName = view.findViewById(R.id.register_full_name);
        email = view.findViewById(R.id.register_email);
        password = view.findViewById(R.id.register_password);
        passwordConfirmation = view.findViewById(R.id.register_password_confirmation);
        view.findViewById(R.id.register_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRegisterClick();
            }
        });
        // Without this, the toolbar's up button would never reach onOptionsItemSelected.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The fragment calls getActionBarCompat only after setSupportActionBar, so the title and
        // up arrow go on this toolbar.
        getActionBarCompat().setDisplayHomeAsUpEnabled(true);
        getActionBarCompat().setTitle(R.string.register_title);
    }

    @Override
    protected void initData() {
        tracker.trackRegisterStart(authSource);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            tracker.trackRegisterCancelled(authSource);
            getActivity().finish();
        }
        // True is returned for every item, so any other item is also consumed here and does
        // nothing.
        return true;
    }

    public final void onRegisterClick() {
        // The method is tracked on every tap before validation, so taps whose fields fail
        // validation are counted too.
        tracker.trackRegisterMethod(authSource, AuthType.Email);
        validator.validate();
    }

    @Override
    public void onValidationSucceeded() {
        showProgress();
        // Name and e-mail are trimmed but the passwords are sent as typed. Binding until DESTROY
        // drops the subscription when the fragment is destroyed, so no callback touches a finished
        // screen.
        getManagerFactory().registerManager()
                .register(fullName.getText().toString().trim(), email.getText().toString().trim(),
                        password.getText().toString(), passwordConfirmation.getText().toString())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Action1<Unit>() {
                    @Override
                    public void call(Unit done) {
                        // Both callbacks hide the non-cancelable dialog first, so the screen is
                        // never left blocked.
                        hideProgress();
                        tracker.trackEmailRegisterComplete(authSource);
                        AndroidUtils.hideKeyboard(getActivity());
                        Toast.makeText(getContext(), R.string.register_success, Toast.LENGTH_SHORT).show();
                        // RESULT_OK lets the opening screen know that a new user was registered
                        // and signed in.
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        hideProgress();
                        // Every failure is tracked as a server error, network failures included.
                        tracker.trackRegisterError(authSource, AuthType.Email, ErrorSource.L6Server);
                        // For example, a LoginFailureException with an empty message falls through
                        // to the generic register_failed toast.
                        if (throwable instanceof NetworkErrorException) {
                            Toast.makeText(getContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                        } else if (throwable instanceof LoginFailureException
                                && !TextUtils.isEmpty(throwable.getMessage())) {
                            Toast.makeText(getContext(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), R.string.register_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // The cast holds because each annotated field is an EditText, and each failing field shows
        // its own collated messages.
        for (ValidationError error : errors) {
            ((EditText) error.getView()).setError(error.getCollatedErrorMessage(getContext()));
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog from outliving its activity when the screen is
        // destroyed mid-request.
        hideProgress();
        super.onDestroy();
    }

    private void showProgress() {
        // The null check means a second showProgress while one is shown opens no second dialog.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.please_wait));
            // Not cancelable, so the user can't dismiss it and tap again while the request runs.
            progressDialog.setCancelable(false);
        }
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field lets the next showProgress create a fresh dialog and makes a
            // repeated hideProgress harmless.
            progressDialog = null;
        }
    }
}
