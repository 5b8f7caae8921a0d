package com.talnora.liputan6.android.apis;

import com.talnora.liputan6.android.helper.APIUtils;

import dagger.Module;
import dagger.Provides;

import retrofit.RestAdapter;

/**
 * Written from its callers (controllers/BaseController, DaggerBaseController_ServiceFactory and its
 * S3Module_ProvideS3ServiceFactory): the file storage service. The tree names no host for it.
 */
@Module
public class S3Module {

    @Provides
    public S3Service provideS3Service() {
        return new RestAdapter.Builder()
                .setEndpoint(APIUtils.baseUrl("https://s3.news-portal.example", "s3"))
                .build()
                .create(S3Service.class);
    }
}
