package com.talnora.liputan6.android.injection.module

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import com.talnora.liputan6.android.database.DatabaseHelper

import dagger.Module
import dagger.Provides

/**
 * Written from its factory (DatabaseModule_ProvidesSQLiteDatabaseFactory): the app's one database, DatabaseHelper's,
 * which the SQLite storages share.
 */
@Module
class DatabaseModule {

    @Provides
    fun providesSQLiteDatabase(context: Context): SQLiteDatabase =
            DatabaseHelper.getInstance(context).writableDatabase
}
