package com.talnora.liputan6.android.v3.presenter.auth.fragment;

import androidx.fragment.app.Fragment;

/**
 * The sign-up form's fragment. Written from its only caller (v3/presenter/auth/activity/RegisterActivity:
 * constructor and arguments, the auth source under "bkls"); no member of it is called, so the form itself
 * is not known (README: still out).
 */
public class RegisterFragment extends Fragment {
}
