package com.talnora.liputan6.android.v3.adapter.api.liputan6;

import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.etc.AuthUtil;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.LoginApiResponse;
import com.talnora.liputan6.android.v3.converter.response.AuthenticationConverter;
import com.talnora.liputan6.android.v3.exception.LoginFailureException;
import com.talnora.liputan6.android.v3.exception.NetworkErrorException;
import com.talnora.liputan6.android.v3.model.Authentication;
import com.talnora.liputan6.android.v3.util.ResponseUtils;
import com.talnora.liputan6.android.v3.util.RxUtils;

import retrofit.RetrofitError;
import rx.Observable;
import rx.functions.Func1;

/**
 * Written from its callers (v3/module/AdapterModule, LoginManager): the e-mail sign-in of the news
 * API. The answer's profile is kept as the signed-in user's (AuthUtil). A refusal reaches subscribers as
 * LoginFailureException with the API's message, a failed connection as NetworkErrorException.
 */
public class LoginApiAdapterImpl implements LoginApiAdapter {

    private final PublishingService publishingService;

    public LoginApiAdapterImpl(PublishingService publishingService) {
        this.publishingService = publishingService;
    }

    @Override
    public final Observable<Authentication> login(String email, String password) {
        return publishingService.login(email, password).compose(toAuthentication());
    }

    /** A sign-in's (or sign-up's, RegisterApiAdapterImpl) answer as the authentication, its errors as above. */
    static Observable.Transformer<LoginApiResponse, Authentication> toAuthentication() {
        return new Observable.Transformer<LoginApiResponse, Authentication>() {
            @Override
            public Observable<Authentication> call(Observable<LoginApiResponse> answer) {
                return answer
                    .map(new Func1<LoginApiResponse, Authentication>() {
                        @Override
                        public Authentication call(LoginApiResponse response) {
                            // The signed-in user's profile, which the profile screen reads its id from.
                            AuthUtil.updateUserProfile(response);
                            return AuthenticationConverter.toAuthentication(response);
                        }
                    })
                    .compose(RxUtils.<Authentication>mapError(new Func1<Throwable, Throwable>() {
                        @Override
                        public Throwable call(Throwable throwable) {
                            if (!(throwable instanceof RetrofitError)) {
                                return throwable;
                            }
                            RetrofitError error = (RetrofitError) throwable;
                            if (error.getKind() == RetrofitError.Kind.NETWORK) {
                                return new NetworkErrorException();
                            }
                            LoginApiResponse response = ResponseUtils.parseErrorBody(error, LoginApiResponse.class);
                            return new LoginFailureException(response == null ? null : response.getError());
                        }
                    }));
            }
        };
    }
}
