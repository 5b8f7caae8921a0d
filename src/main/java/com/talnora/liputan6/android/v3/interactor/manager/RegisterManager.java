package com.talnora.liputan6.android.v3.interactor.manager;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.RegisterApiAdapter;
import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;
import com.talnora.liputan6.android.v3.model.Authentication;
import com.talnora.liputan6.android.viewmodel.RegisterLoginUnitMapper;

import javax.inject.Inject;

import kotlin.Unit;
import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

/**
 * Written from its callers (DaggerManagerFactory and its factory, v3/presenter/auth/fragment/RegisterFragment):
 * the sign-up, which signs the new user in as LoginManager does.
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

    /**
     * Signs up, stores the new user's token and completes after one Unit (RegisterLoginUnitMapper). A refusal
     * fails with LoginFailureException carrying the API's message, a failed connection with
     * NetworkErrorException (RegisterApiAdapter).
     */
    public final Observable<Unit> register(String fullName, String email, String password,
                                           String passwordConfirmation) {
        return registerApiAdapter.register(fullName, email, password, passwordConfirmation)
                .flatMap(new Func1<Authentication, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Authentication authentication) {
                        return preferenceAdapter.saveToken(authentication.getToken());
                    }
                })
                .map(RegisterLoginUnitMapper.INSTANCE)
                .observeOn(scheduler);
    }
}
