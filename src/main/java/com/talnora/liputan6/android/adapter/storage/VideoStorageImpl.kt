package com.talnora.liputan6.android.adapter.storage

import android.database.sqlite.SQLiteDatabase

/**
 * Written from its caller (injection/module/AdapterModule): the video storage on the database; VideoStorage asks for
 * no member.
 */
class VideoStorageImpl(private val sqLiteDatabase: SQLiteDatabase) : VideoStorage
