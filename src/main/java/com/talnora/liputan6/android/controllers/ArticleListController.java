/*
 * Abstract base for the article list controllers. It holds the selected category and section, a
 * has-more paging flag, and a lazily cached list of article ids for the category. It reports API
 * failures on the event bus, tagged with the list type. It also clears the local article cache
 * once whenever the app controller asks for a reset. Subclasses supply refresh, loadMore, the list
 * type and the network callbacks, and use these shared helpers from those callbacks.
 */
package com.talnora.liputan6.android.controllers;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;

import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.database.providers.ArticlesProvider;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;
import com.talnora.liputan6.android.v3.interactor.manager.VideoManager;

import de.greenrobot.event.EventBus;

import java.util.List;

import retrofit.Callback;

public abstract class ArticleListController extends BaseController {
    private int categoryId;
    private List<Integer> articleIds;
    /**
     * Starts at -1 and keeps that value until setSectionId is called.
     */
    private int sectionId = -1;
    /**
     * Starts true. Only setHasMore changes it in this class.
     */
    private boolean hasMore = true;
    private VideoManager videoManager;

    protected abstract Callback<List<Article>> createCallback(BusEvents.OnArticlesStored.ApiCallType type);

    public abstract void refresh();

    public abstract void loadMore();

    public abstract int getListType();

    public ArticleListController(Context context, VideoManager videoManager) {
        super(context);
        this.videoManager = videoManager;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        // Dropping the cached ids makes the next getArticleIds call look them up again for the new
        // category instead of returning the old category's list.
        articleIds = null;
    }

    public final int getCategoryId() {
        return categoryId;
    }

    public final int getSectionId() {
        return sectionId;
    }

    public final void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public final boolean getHasMore() {
        return hasMore;
    }

    public final void setHasMore(boolean value) {
        hasMore = value;
    }

    public final String getSectionTitle(int sectionId) {
        return getCategoryLabel(false, sectionId);
    }

    /**
     * The ids are looked up once and then cached. For a special category no lookup happens, so the
     * result stays null. A null lookup result is retried on the next call.
     */
    protected final List<Integer> getArticleIds() {
        if (articleIds == null && !CategoryApiResponse.isSpecialCategory(categoryId)) {
            articleIds = getDataManager().getCategoryIds(categoryId);
        }

        return articleIds;
    }

    protected final void postApiFailure() {
        BusEvents.OnApiFailure busEvent = new BusEvents.OnApiFailure();
        // The event id is the subclass's list type, for example -2 for latest, so listeners can
        // tell which list failed.
        busEvent.setId(getListType());
        EventBus.getDefault().post(busEvent);
    }

    /**
     * Returns true only when a reset was requested and carried out; otherwise it does nothing and
     * returns false. The reset is marked done before any database work starts.
     */
    protected final boolean clearArticleCache() {
        if (PublishingApp.getAppController().shouldResetArticleCache()) {
            PublishingApp.getAppController().markArticleCacheReset();

            ContentProviderClient providerClient = PublishingApp.getInstance().getContentResolver()
                    .acquireContentProviderClient(ArticlesProvider.CONTENT_URI);
            ArticlesProvider articlesProvider = (ArticlesProvider) providerClient.getLocalContentProvider();

            articlesProvider.getDatabase().beginTransaction();
            try {
                articlesProvider.getDatabaseHelper().truncateArticleAndEmbeddedVideoTable();
                ContentValues overwritePublishDates = new ContentValues();
                // Long.MAX_VALUE for the oldest date and 0 for the newest push the bounds to their
                // extremes. Any real publish date then compares as older than the stored oldest
                // and newer than the stored newest.
                overwritePublishDates.put("oldestArticlePublishDate", 9223372036854775807L);
                overwritePublishDates.put("newestArticlePublishDate", 0);
                // A null where clause updates every row of the categories table.
                articlesProvider.getDatabase().update("categories", overwritePublishDates, null, null);

                // The transaction is marked successful only after both the truncate and the update
                // succeed. If either throws, endTransaction rolls both back.
                articlesProvider.getDatabase().setTransactionSuccessful();
            } finally {
                // The nested finally releases the provider client even if endTransaction throws.
                try {
                    articlesProvider.getDatabase().endTransaction();
                } finally {
                    providerClient.release();
                }
            }

            // Subscribing with no handlers just starts the video clear; its result and errors are
            // not observed.
            videoManager.clearVideos().subscribe();

            return true;
        }
        return false;
    }
}
