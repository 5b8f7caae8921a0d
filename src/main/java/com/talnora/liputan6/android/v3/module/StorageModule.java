/*
 * Provides the app's database helper from DatabaseHelper.getInstance and, on top of it, the
 * writable SQLiteDatabase that storage code receives, so both come from the same helper.
 */
package com.talnora.liputan6.android.v3.module;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.talnora.liputan6.android.database.DatabaseHelper;

import dagger.Module;
import dagger.Provides;

/**
 * Written from its generated factories (StorageModule_Provides*Factory): the app's one database.
 */
@Module
public class StorageModule {

    @Provides
    DatabaseHelper providesDatabaseHelper(Context context) {
        return DatabaseHelper.getInstance(context);
    }

    @Provides
    SQLiteDatabase providesSQLiteDatabase(DatabaseHelper databaseHelper) {
        // This runs on each injection of SQLiteDatabase, on whichever thread performs that
        // injection.
        return databaseHelper.getWritableDatabase();
    }
}
