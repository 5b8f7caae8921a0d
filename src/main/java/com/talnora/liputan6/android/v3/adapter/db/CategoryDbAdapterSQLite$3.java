package com.talnora.liputan6.android.v3.adapter.db;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

class CategoryDbAdapterSQLite$3 implements Observable.OnSubscribe<List<CategoryApiResponse>> {
    final CategoryDbAdapterSQLite adapter;

    CategoryDbAdapterSQLite$3(CategoryDbAdapterSQLite adapter) {
        this.adapter = adapter;
    }

    @Override
    public void call(Subscriber subscriber) {
        // Runs the query on the subscribing thread, then emits exactly one list and completes.
        subscriber.onNext(adapter.queryVisibleCategories());
        subscriber.onCompleted();
    }
}
