package com.talnora.liputan6.android.v3.adapter.db;

import android.content.ContentProviderClient;
import android.content.ContentValues;

import com.talnora.liputan6.android.database.providers.CategoriesProvider;

import rx.Observable;
import rx.Subscriber;

class CategoryDbAdapterSQLite$4 implements Observable.OnSubscribe<Void> {
    final CategoryDbAdapterSQLite adapter;

    CategoryDbAdapterSQLite$4(CategoryDbAdapterSQLite adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(Subscriber subscriber) {
        // The cast below needs the provider to live in this process, because
        // getLocalContentProvider returns null otherwise.
        ContentProviderClient client = adapter.context.getContentResolver().acquireContentProviderClient(CategoriesProvider.CONTENT_URI);
        CategoriesProvider categoriesprovider = (CategoriesProvider) client.getLocalContentProvider();
        // Marks every category hidden in one transaction, since there is no where clause.
        categoriesprovider.getDatabase().beginTransaction();
        ContentValues values = new ContentValues();
        values.put("hidden", true);
        categoriesprovider.getDatabase().update("categories", values, null, null);
        categoriesprovider.getDatabase().setTransactionSuccessful();
        categoriesprovider.getDatabase().endTransaction();
        client.release();
        // A single null stands for completion of the update.
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
