package com.talnora.liputan6.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talnora.liputan6.android.database.patch.PatchVersion15;
import com.talnora.liputan6.android.database.patch.PatchVersion16;
import com.talnora.liputan6.android.table.HistoryTable;

/**
 * Written from its callers (database/tasks, database/providers, controllers, v3/module/StorageModule): the one
 * SQLite database of the older architecture. Its tables are those the storages, providers and converters name:
 * articles (the columns converter/CursorConverters and models/Article read back), categories, video and clip (the
 * Vidio videos embedded in articles and their clips), the history; the promoted content and tag tables come from
 * the patches, which a new database runs too.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "liputan6.db";
    private static final int DATABASE_VERSION = 16;

    private static DatabaseHelper instance;

    /**
     * One helper, and so one open database, for the whole process.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * A headline position of 9999 means no headline place; a category's oldest date Long.MAX_VALUE and newest 0 mean
     * no date known yet.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE articles ("
                + "_id INTEGER PRIMARY KEY, "
                + "title TEXT, "
                + "shortDescription TEXT, "
                + "content TEXT, "
                + "type TEXT, "
                + "publishDate INTEGER NOT NULL DEFAULT 0, "
                + "updatedAt INTEGER NOT NULL DEFAULT 0, "
                + "categoryId INTEGER NOT NULL DEFAULT 0, "
                + "categoryName TEXT, "
                + "channelName TEXT, "
                + "canonicalUrl TEXT, "
                + "advertorial INTEGER NOT NULL DEFAULT 0, "
                + "multipage INTEGER NOT NULL DEFAULT 0, "
                + "images TEXT, "
                + "videos TEXT, "
                + "editors TEXT, "
                + "reporters TEXT, "
                + "pageRequestCount INTEGER NOT NULL DEFAULT 0, "
                + "headlinePositionInhome INTEGER NOT NULL DEFAULT 9999, "
                + "headlinePositionInChannel INTEGER NOT NULL DEFAULT 9999, "
                + "readState INTEGER NOT NULL DEFAULT 0, "
                + "relatedIds TEXT, "
                + "relatedUpdatedDate INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE categories ("
                + "_id INTEGER PRIMARY KEY, "
                + "name TEXT, "
                + "parentId INTEGER NOT NULL DEFAULT 0, "
                + "`order` INTEGER NOT NULL DEFAULT 0, "
                + "updatedAt INTEGER NOT NULL DEFAULT 0, "
                + "hidden INTEGER NOT NULL DEFAULT 0, "
                + "icon TEXT, "
                + "newestArticlePublishDate INTEGER NOT NULL DEFAULT 0, "
                + "oldestArticlePublishDate INTEGER NOT NULL DEFAULT 9223372036854775807)");
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE clip (_id INTEGER PRIMARY KEY, hls_url TEXT, position INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE " + HistoryTable.tableName + " ("
                + HistoryTable.Columns.columnArticleId + " INTEGER NOT NULL PRIMARY KEY, "
                + HistoryTable.Columns.columnArticleTitle + " TEXT, "
                + HistoryTable.Columns.columnLastOpened + " INTEGER NOT NULL DEFAULT 0, "
                + HistoryTable.Columns.columnIsDeleted + " INTEGER NOT NULL DEFAULT 0)");

        new PatchVersion15().apply(db);
        new PatchVersion16().apply(db);
    }

    /**
     * Each patch newer than the stored version runs, oldest first.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 15) {
            new PatchVersion15().apply(db);
        }
        if (oldVersion < 16) {
            new PatchVersion16().apply(db);
        }
    }

    /**
     * Empties the articles and the embedded videos; the caller holds the transaction.
     */
    public void truncateArticleAndEmbeddedVideoTable() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("articles", null, null);
        db.delete("video", null, null);
    }
}
