/*
 * Sign-in and token storage are chained into one Observable: the API result is flat-mapped into
 * the preference write, and the token is emitted only after that write emits. Subscribers
 * therefore never see a token that was not passed to PreferenceAdapter.saveToken first. Nothing
 * runs until the returned Observable is subscribed. observeOn moves only the delivery of the
 * result or error onto the injected scheduler.
 */
package com.talnora.liputan6.android.v3.interactor.manager;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.LoginApiAdapter;
import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;
import com.talnora.liputan6.android.v3.model.Authentication;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

/**
 * Written from its callers (LoginPresenter, DaggerManagerFactory and its factory): the e-mail sign-in.
 */
public class LoginManager {

    private LoginApiAdapter loginApiAdapter;
    private PreferenceAdapter preferenceAdapter;
    private Scheduler scheduler;

    @Inject
    public LoginManager(LoginApiAdapter loginApiAdapter,
                        PreferenceAdapter preferenceAdapter,
                        Scheduler scheduler) {
        this.loginApiAdapter = loginApiAdapter;
        this.preferenceAdapter = preferenceAdapter;
        this.scheduler = scheduler;
    }

    /**
     * Signs in, stores the user's token and emits it. A refusal fails with LoginFailureException, a
     * failed connection with NetworkErrorException (LoginApiAdapter).
     */
    public final Observable<String> login(String email, String password) {
        return loginApiAdapter.login(email, password)
                .flatMap(new Func1<Authentication, Observable<String>>() {
                    @Override
                    public Observable<String> call(final Authentication authentication) {
                        // If saveToken fails, its error replaces the token. If saveToken completes
                        // without emitting, login completes with no value, because the map below
                        // runs once for each emission of the write.
                        return preferenceAdapter.saveToken(authentication.getToken())
                                .map(new Func1<Void, String>() {
                                    @Override
                                    public String call(Void saved) {
                                        return authentication.getToken();
                                    }
                                });
                    }
                })
                .observeOn(scheduler);
    }
}
