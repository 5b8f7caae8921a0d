/*
 * Click listener that the injector puts on the submit button. Each click the debouncing base class
 * passes on to doClick calls submitChanges on the bound fragment.
 */
package com.talnora.liputan6.android.ui.profile.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangePasswordFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final ChangePasswordFragment$$ViewInjector injector;
    final ChangePasswordFragment fragment;

    ChangePasswordFragment$$ViewInjector$1(ChangePasswordFragment$$ViewInjector injector, ChangePasswordFragment fragment) {
        this.injector = injector;
        this.fragment = fragment;
    }

    @Override
    public final void doClick(final View view) {
        this.fragment.submitChanges();
    }
}
