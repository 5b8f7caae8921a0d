/*
 * Each adapter interface is bound to its concrete class, built from dependencies the Dagger graph
 * resolves. PublishingService feeds the register, login, comment, profile and category API
 * adapters. The two VidioService bindings feed the video API adapter, a SQLiteDatabase feeds the
 * video and clip storage adapters, and SharedPreferences feeds the preference adapter. No method
 * carries a scope annotation, so Dagger runs the method again for every request and each consumer
 * gets its own adapter instance.
 */
package com.talnora.liputan6.android.v3.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.apis.VidioService;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.CategoryApiAdapter;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.CategoryApiAdapterImpl;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.CommentApiAdapter;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.CommentApiAdapterImpl;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.LoginApiAdapter;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.LoginApiAdapterImpl;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.ProfileApiAdapter;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.ProfileApiAdapterImpl;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.RegisterApiAdapter;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.RegisterApiAdapterImpl;
import com.talnora.liputan6.android.v3.adapter.api.vidio.VideoApiAdapter;
import com.talnora.liputan6.android.v3.adapter.api.vidio.VideoApiAdapterImpl;
import com.talnora.liputan6.android.v3.adapter.db.CategoryDbAdapter;
import com.talnora.liputan6.android.v3.adapter.db.CategoryDbAdapterSQLite;
import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapter;
import com.talnora.liputan6.android.v3.adapter.preference.PreferenceAdapterImpl;
import com.talnora.liputan6.android.v3.adapter.storage.ClipStorageAdapter;
import com.talnora.liputan6.android.v3.adapter.storage.ClipStorageAdapterImpl;
import com.talnora.liputan6.android.v3.adapter.storage.VideoStorageAdapter;
import com.talnora.liputan6.android.v3.adapter.storage.VideoStorageAdapterImpl;
import com.talnora.liputan6.android.v3.converter.response.AuthenticationConverter;
import com.talnora.liputan6.android.v3.converter.response.CategoryConverter;
import com.talnora.liputan6.android.v3.converter.response.ClipConverter;
import com.talnora.liputan6.android.v3.converter.response.CommentConverter;
import com.talnora.liputan6.android.v3.converter.response.ProfileConverter;
import com.talnora.liputan6.android.v3.converter.response.VideoConverter;
import com.talnora.liputan6.android.v3.converter.storage.VidioVideoConverter;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * Written from its generated factories (AdapterModule_Provide*Factory): the C4 graph's API, database,
 * storage and preference adapters, each its implementation over what the factory hands it. (The
 * Kotlin graph's injection/module/AdapterModule is another module of other adapters.)
 */
@Module
public class AdapterModule {

    @Provides
    RegisterApiAdapter provideRegisterApiAdapter(PublishingService publishingService) {
        return new RegisterApiAdapterImpl(publishingService);
    }

    @Provides
    LoginApiAdapter provideLoginApiAdapter(PublishingService publishingService) {
        return new LoginApiAdapterImpl(publishingService);
    }

    @Provides
    CommentApiAdapter provideCommentApiAdapter(PublishingService publishingService, CommentConverter commentConverter) {
        return new CommentApiAdapterImpl(publishingService, commentConverter);
    }

    /**
     * This is the only API adapter here that takes two converters, a ProfileConverter and an
     * AuthenticationConverter, next to the shared PublishingService.
     */
    @Provides
    ProfileApiAdapter provideProfileApiAdapter(PublishingService publishingService, ProfileConverter profileConverter,
                                               AuthenticationConverter authenticationConverter) {
        return new ProfileApiAdapterImpl(publishingService, profileConverter, authenticationConverter);
    }

    @Provides
    CategoryApiAdapter provideCategoryApiAdapter(PublishingService publishingService, CategoryConverter categoryConverter) {
        return new CategoryApiAdapterImpl(publishingService, categoryConverter);
    }

    /**
     * The CategoryConverter is the same binding the category API adapter above receives. This
     * adapter is built from the Context, while the storage adapters below receive the
     * SQLiteDatabase binding directly.
     */
    @Provides
    CategoryDbAdapter provideCategoryDbAdapter(Context context, CategoryConverter categoryConverter) {
        return new CategoryDbAdapterSQLite(context, categoryConverter);
    }

    /**
     * The second service is the one ServiceModule sends with the video site's authorization.
     */
    @Provides
    VideoApiAdapter provideVidioApiAdapter(VidioService vidioService,
                                           @Named("vidioServiceWithAuth") VidioService vidioServiceWithAuth,
                                           VideoConverter videoConverter, ClipConverter clipConverter) {
        // Both services have the type VidioService, so the compiler cannot catch them being
        // swapped. The unqualified one goes first and the "vidioServiceWithAuth" one second,
        // matching the parameter order. The VideoConverter and ClipConverter here are the ones
        // from the response package.
        return new VideoApiAdapterImpl(vidioService, vidioServiceWithAuth, videoConverter, clipConverter);
    }

    @Provides
    VideoStorageAdapter provideVidioStorageAdapter(SQLiteDatabase database, VidioVideoConverter converter) {
        return new VideoStorageAdapterImpl(database, converter);
    }

    @Provides
    ClipStorageAdapter provideClipStorageAdapter(SQLiteDatabase database,
                                                 com.talnora.liputan6.android.v3.converter.storage.ClipConverter clipConverter) {
        // Two classes named ClipConverter are in play. The import refers to the response one used
        // by the video API adapter, so this parameter spells out the storage package to bind the
        // storage converter instead.
        return new ClipStorageAdapterImpl(database, clipConverter);
    }

    @Provides
    PreferenceAdapter providePreferenceAdapter(SharedPreferences sharedPreferences) {
        // LoginManager, RegisterManager and CommentManager above all use PreferenceAdapter for the
        // user's token. Because this method is unscoped, each of them receives its own
        // PreferenceAdapterImpl over whatever SharedPreferences the graph supplies, and they agree
        // only through what that SharedPreferences holds.
        return new PreferenceAdapterImpl(sharedPreferences);
    }
}
