/*
 * Base for background database writes. A subclass sets the provider URI with setUri, and AsyncTask
 * runs saveData off the main thread. The subclass can wrap its writes in the provider's SQLite
 * transaction with the three *2 helpers, which must be called in the order begin, successful, end.
 */
package com.talnora.liputan6.android.database.tasks;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.talnora.liputan6.android.database.providers.BaseContentProvider;

import java.lang.ref.WeakReference;

public abstract class DataSavingAsyncTask extends AsyncTask<Object, Void, Void> {
    /**
     * Held weakly so a queued task does not keep the context alive; getContext returns null once
     * the context has been collected.
     */
    private WeakReference<Context> contextRef;
    private Uri contentUri;

    public DataSavingAsyncTask(Context context) {
        contextRef = new WeakReference<>(context);
    }

    protected final void setUri(Uri contentUri) {
        this.contentUri = contentUri;
    }

    @Override
    protected Void doInBackground(Object... params) {
        // Any exception from saveData is dropped, so onPostExecute still runs with whatever fields
        // the subclass had already set.
        try {
            saveData(params);
        } catch (Exception e) { /* ignore */ }

        return null;
    }

    public abstract void saveData(Object... params);

    protected final Context getContext() {
        return contextRef.get();
    }

    protected final synchronized void beginTransaction2() {
        getProvider(contentUri).getDatabase().beginTransaction();
    }

    protected final synchronized void setTransactionSuccessful2() {
        getProvider(contentUri).getDatabase().setTransactionSuccessful();
    }

    protected final synchronized void endTransaction2() {
        try {
            getProvider(contentUri).getDatabase().endTransaction();
        } catch (Exception e) { /* ignore */ }
    }

    private BaseContentProvider getProvider(Uri contentUri) {
        ContentProviderClient client = getContext().getContentResolver()
                .acquireContentProviderClient(contentUri);
        try {
            return (BaseContentProvider) client.getLocalContentProvider();
        } finally {
            client.release();
        }
    }
}
