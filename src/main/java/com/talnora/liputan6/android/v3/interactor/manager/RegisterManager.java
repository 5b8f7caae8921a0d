package com.talnora.liputan6.android.v3.interactor.manager;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.RegisterApiAdapter;
import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;

import javax.inject.Inject;

import rx.Scheduler;

/**
 * Written from its callers (DaggerManagerFactory and its factory): the sign-up. No caller in the tree
 * calls a member of it, so it has only what its factory hands it.
 */
public class RegisterManager {

    private RegisterApiAdapter registerApiAdapter;
    private PreferenceAdapter preferenceAdapter;
    private Scheduler scheduler;

    @Inject
    public RegisterManager(RegisterApiAdapter registerApiAdapter,
                           PreferenceAdapter preferenceAdapter,
                           Scheduler scheduler) {
        this.registerApiAdapter = registerApiAdapter;
        this.preferenceAdapter = preferenceAdapter;
        this.scheduler = scheduler;
    }
}
