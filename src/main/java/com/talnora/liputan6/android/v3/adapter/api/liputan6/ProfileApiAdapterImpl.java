/*
 * Sends a profile edit to PublishingService and turns the reply into an AuthenticatedProfile, or a
 * failure into an EditProfileFailureException. editProfile builds one Observable chain. Image
 * files become multipart parts, and a null reply becomes an error. A good reply is split into
 * profile and authentication by the static converters. Errors pass through a mapper that reads the
 * server's JSON error body when the failure is a RetrofitError. The fields are set only in the
 * constructor, so no state is kept between calls.
 */
package com.talnora.liputan6.android.v3.adapter.api.liputan6;

import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.EditProfileApiResponse;
import com.talnora.liputan6.android.v3.converter.response.AuthenticationConverter;
import com.talnora.liputan6.android.v3.converter.response.ProfileConverter;
import com.talnora.liputan6.android.v3.exception.EditProfileFailureException;
import com.talnora.liputan6.android.v3.model.AuthenticatedProfile;
import com.talnora.liputan6.android.v3.util.ResponseUtils;
import com.talnora.liputan6.android.v3.util.RxUtils;

import java.io.File;
import java.util.List;

import retrofit.RetrofitError;
import retrofit.mime.TypedFile;

import rx.Observable;
import rx.functions.Func1;

public class ProfileApiAdapterImpl implements ProfileApiAdapter {

    private PublishingService publishingService;
    private ProfileConverter profileConverter;
    private AuthenticationConverter authenticationConverter;

    public ProfileApiAdapterImpl(
            PublishingService publishingService,
            ProfileConverter profileConverter,
            AuthenticationConverter authenticationConverter
    ) {
        this.publishingService = publishingService;
        this.profileConverter = profileConverter;
        this.authenticationConverter = authenticationConverter;

    }

    @Override
    public final Observable<AuthenticatedProfile> editProfile(File avatar, File cover,
                                                              String fullName, String shortBio,
                                                              String phone) {
        // Each stage sees only what the previous one emits, so the order matters. The null check
        // must come before map, which reads the response without checking it. The error mapping is
        // applied last, after the check and the conversion.
        return publishingService

                // execute api to edit profile
                .editProfile(toTypedFile(avatar), toTypedFile(cover), fullName, shortBio, phone)

                // check apiResponse if not null, then observe onNext()
                .flatMap(new Func1<EditProfileApiResponse, Observable<EditProfileApiResponse>>() {
                    @Override
                    public Observable<EditProfileApiResponse> call(
                            EditProfileApiResponse apiResponse
                    ) {
                        // Turns a null reply into a NullPointerException error so the map below
                        // never receives null; a non-null reply is passed on unchanged as a single
                        // item.
                        return apiResponse == null
                                ? Observable.<EditProfileApiResponse>error(new NullPointerException())
                                : Observable.just(apiResponse);
                    }
                })

                // convert edit profile api response
                .map(new Func1<EditProfileApiResponse, AuthenticatedProfile>() {
                    @Override
                    public AuthenticatedProfile call(EditProfileApiResponse apiResponse) {
                        // Both halves are built from the same response object. It is read once as
                        // a profile and once for authentication, and it also carries the token
                        // field required by TokenApi.
                        AuthenticatedProfile profile = new AuthenticatedProfile();
                        profile.setProfile(ProfileConverter.toProfile(apiResponse));
                        profile.setAuthentication(AuthenticationConverter.toAuthentication(apiResponse));
                        return profile;
                    }
                })

                // map retrofit error to app's own defined error
                .compose(RxUtils.mapError(new Func1<Throwable, Throwable>() {

                    @Override
                    public Throwable call(Throwable throwable) {
                        // Every throwable, RetrofitError or not, is replaced by an
                        // EditProfileFailureException that keeps the original as its last
                        // argument. The message and the five lists start as null and are filled
                        // only from a parsed error body. For the NullPointerException raised
                        // above, all six stay null.
                        String error = null;
                        List<String> fullnameErrors = null;
                        List<String> phoneErrors = null;
                        List<String> shortBioErrors = null;
                        List<String> avatarErrors = null;
                        List<String> coverErrors = null;

                        // check throwable is RetrofitError, if true try to parse its body to
                        // edit profile api response
                        if (throwable instanceof RetrofitError) {
                            EditProfileApiResponse apiErrorResponse =
                                    ResponseUtils.parseErrorBody((RetrofitError) throwable,
                                            EditProfileApiResponse.class);
                            // A null result from parseErrorBody leaves the message and lists null.
                            // When the body parses but has no fields object, the message can be
                            // set while all five lists stay null.
                            if (apiErrorResponse != null) {

                                // get message from api error, and get some important fields
                                error = apiErrorResponse.getError();
                                EditProfileApiResponse.ErrorFields fields =
                                        apiErrorResponse.getFields();
                                if (fields != null) {
                                    fullnameErrors = fields.getFullname();
                                    phoneErrors = fields.getPhone();
                                    shortBioErrors = fields.getShortBio();
                                    avatarErrors = fields.getAvatar();
                                    coverErrors = fields.getCover();
                                }

                            }
                        }

                        return new EditProfileFailureException(error,
                                fullnameErrors, phoneErrors, shortBioErrors, avatarErrors,
                                coverErrors, throwable);
                    }
                }));

    }

    private static TypedFile toTypedFile(File file) {
        return file == null
                ? null
                : new TypedFile("image/*", file);
    }
}
