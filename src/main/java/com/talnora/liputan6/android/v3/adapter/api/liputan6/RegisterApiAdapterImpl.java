package com.talnora.liputan6.android.v3.adapter.api.liputan6;

import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.v3.model.Authentication;

import rx.Observable;

/**
 * Written from its callers (v3/module/AdapterModule, RegisterManager): the sign-up of the news API, answered
 * as a sign-in is (LoginApiAdapterImpl): the new user's token, and the profile kept as the signed-in user's
 * (AuthUtil). A refusal reaches subscribers as LoginFailureException with the API's message, a failed
 * connection as NetworkErrorException.
 */
public class RegisterApiAdapterImpl implements RegisterApiAdapter {

    private final PublishingService publishingService;

    public RegisterApiAdapterImpl(PublishingService publishingService) {
        this.publishingService = publishingService;
    }

    @Override
    public final Observable<Authentication> register(String fullName, String email, String password,
                                                     String passwordConfirmation) {
        return publishingService.register(fullName, email, password, passwordConfirmation)
                .compose(LoginApiAdapterImpl.toAuthentication());
    }
}
