/*
 * Converts a batch of Article models and writes them through ArticleStorageImpl on the app's
 * writable database. It then posts an OnArticlesStored event with the articles and position on the
 * default EventBus. The other tasks in this package start it as the last step of their chains. The
 * event is posted from onPostExecute, so it is sent on the main thread.
 */
package com.talnora.liputan6.android.database.tasks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.talnora.liputan6.android.adapter.storage.ArticleStorage;
import com.talnora.liputan6.android.adapter.storage.ArticleStorageImpl;
import com.talnora.liputan6.android.converter.ModelConverterKt;
import com.talnora.liputan6.android.database.DatabaseHelper;
import com.talnora.liputan6.android.database.providers.CategoriesProvider;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.models.Article;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.observables.BlockingObservable;

public class SaveArticlesAsyncTask extends DataSavingAsyncTask {
    private Uri categoriesUri = CategoriesProvider.CONTENT_URI;
    protected ArrayList<Article> articles;
    private BusEvents.OnArticlesStored.ApiCallType apiCallType;
    private int position;
    ArticleStorage storage;

    public SaveArticlesAsyncTask(Context context) {
        super(context);

        setUri(categoriesUri);

        // The constructor runs on whatever thread creates the task, so the writable database is
        // opened there, not in the background.
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(context);
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        storage = new ArticleStorageImpl(database);
    }

    @Override
    public final void saveData(Object... params) {
        articles = (ArrayList<Article>) params[0];
        apiCallType = (BusEvents.OnArticlesStored.ApiCallType) params[1];
        position = (int) params[2];

        // An empty list skips storage entirely, but the event is still posted.
        if (articles.size() != 0) {
            // Converts every article, collects them into one list and stores it, blocking until done
            Observable obs
                    = Observable.just(articles).flatMapIterable(new Func1<ArrayList<Article>, ArrayList<Article>>() {
                @Override
                public ArrayList<Article> call(ArrayList<Article> articles) {
                    return articles;
                }
            }).map(new Func1<Article, Object>() {
                @Override
                public Object call(Article article) {
                    return ModelConverterKt.convertArticle(article);
                }
            }).toList();

            // single() blocks this background thread until the observable from saveArticles
            // finishes, and throws unless it emitted exactly one item; doInBackground swallows
            // that throw.
            BlockingObservable.from(obs.flatMap(new Func1<List, Object>() {
                @Override
                public Object call(List articles) {
                    return storage.saveArticles(articles);
                }
            })).single();
        }
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        BusEvents.OnArticlesStored e = new BusEvents.OnArticlesStored();

        // hasMore is set only for LOAD_MORE: an empty page with zero articles gives false, and any
        // non-empty page gives true; other call types leave the event's default.
        if (apiCallType == BusEvents.OnArticlesStored.ApiCallType.LOAD_MORE) {
            e.setHasMore(!articles.isEmpty());
        }
        e.setArticles(articles);
        e.setPosition(position);
        EventBus.getDefault().post(e);
    }
}
