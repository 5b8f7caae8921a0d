/*
 * Sends a profile edit to the API and passes the result through the RxUtils preference
 * transformer. It then saves the returned token with the preference adapter and emits the updated
 * profile on the injected scheduler. A profile is emitted only after saveToken emits, one per item
 * it emits, so a saveToken stream that completes empty yields no profile.
 */
package com.talnora.liputan6.android.v3.interactor.manager;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.ProfileApiAdapter;
import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;
import com.talnora.liputan6.android.v3.model.AuthenticatedProfile;
import com.talnora.liputan6.android.v3.model.Profile;
import com.talnora.liputan6.android.v3.util.RxUtils;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

public class ProfileManager {

    PreferenceAdapter preferenceAdapter;
    private ProfileApiAdapter profileApiAdapter;
    private Scheduler scheduler;

    @Inject
    public ProfileManager(ProfileApiAdapter profileApiAdapter,
                          PreferenceAdapter preferenceAdapter,
                          Scheduler scheduler) {
        this.profileApiAdapter = profileApiAdapter;
        this.preferenceAdapter = preferenceAdapter;
        this.scheduler = scheduler;
    }

    public final Observable<Profile> updateProfile(File avatarFile, File coverFile, String username,
                                                   String firstName, String lastName) {
        return profileApiAdapter.editProfile(avatarFile, coverFile, username, firstName, lastName)
                .compose(RxUtils.preferenceTransformer(preferenceAdapter))
                .flatMap(new Func1<AuthenticatedProfile, Observable<Profile>>() {
                    @Override
                    public Observable<Profile> call(final AuthenticatedProfile authenticatedProfile) {
                        // A null authentication here makes the function throw, which RxJava
                        // delivers to the subscriber as onError; errors from editProfile or
                        // saveToken end the stream the same way.
                        return preferenceAdapter.saveToken(authenticatedProfile.getAuthentication().getToken())
                                .map(new Func1<Object, Profile>() {
                                    @Override
                                    public Profile call(Object result) {
                                        return authenticatedProfile.getProfile();
                                    }
                                });
                    }
                })
                .observeOn(scheduler);
    }
}
