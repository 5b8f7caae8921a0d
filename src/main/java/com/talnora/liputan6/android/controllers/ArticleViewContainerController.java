/*
 * Controller for the article pager screen. loadArguments reads the current article, category,
 * section and related ids from a bundle. createLoader then uses the section id to choose the
 * cursor that feeds the pager, and findArticlePosition locates the current article within it.
 * loadArticle fetches a single article by link, stores it and posts bus events. A stack of
 * related-article history supports navigating back through related articles. getCategoryTitle
 * starts a category sync when a label is missing.
 */
package com.talnora.liputan6.android.controllers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import androidx.loader.content.CursorLoader;

import com.talnora.liputan6.android.PublishingApp;
import com.talnora.liputan6.android.adapter.storage.ArticleStorageImpl;
import com.talnora.liputan6.android.converter.ModelConverterKt;
import com.talnora.liputan6.android.database.DatabaseHelper;
import com.talnora.liputan6.android.database.providers.ArticlesProvider;
import com.talnora.liputan6.android.etc.ArticleUtil;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.models.RelatedArticleHistory;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

public class ArticleViewContainerController extends ArticleSectionContainerController {
    int articleId;
    private int categoryId;
    private int sectionId;
    private ArrayList<Integer> relatedArticleIds;
    /**
     * Defaults to 0 and is updated by findArticlePosition or setArticlePosition.
     */
    private int articlePosition = 0;
    private boolean pendingLoad;
    /**
     * pushHistory adds to the front and popHistory takes from the front, so the last related
     * article pushed is the first one returned.
     */
    private LinkedList<RelatedArticleHistory> historyStack = new LinkedList<>();

    public ArticleViewContainerController(Context context) {
        super(context);
    }

    public final String getTitleAt(int position) {
        return getCategoryName(position);
    }

    public final String getCategoryTitle(int categoryId) {
        String categoryName = getCategoryLabel(true, categoryId);
        // An empty label starts a category sync. This call still returns the empty string, and
        // OnCategoriesStored is posted only when the sync completes. Emitted values and errors are
        // ignored.
        if (categoryName.equals("")) {
            PublishingApp.getAppController()
                    .getComponent()
                    .getCategoryInteractor()
                    .syncCategories()
                    .subscribe(new Action1() {
                        @Override
                        public void call(Object o) {

                        }
                    }, new Action1() {
                        @Override
                        public void call(Object o) {

                        }
                    }, new Action0() {
                        @Override
                        public final void call() {
                            EventBus.getDefault().post(new BusEvents.OnCategoriesStored());
                        }
                    });
        }
        return categoryName;
    }

    public final CursorLoader createLoader() {
        CursorLoader cursorLoader = null;
        // Section -1 is a category list, -3 popular, -2 latest, -5 related, -4, -6 and -7 a single
        // article, and -11 a category loader. Any other section id returns null.
        if (sectionId == -1) {
            cursorLoader = getCursorLoaderManager()
                    .createCategoryArticlesLoader(categoryId, getOldestPublishDate(), getCategoryIds());
        } else if (sectionId == -3) {
            // Unlike the other branches, this one asks the data manager for ids even for special
            // categories instead of going through getCategoryIds.
            cursorLoader = getCursorLoaderManager()
                    .createPopularArticlesLoader(categoryId, getDataManager().getCategoryIds(categoryId));

        } else if (sectionId == -2) {
            cursorLoader = getCursorLoaderManager()
                    .createLatestArticlesLoader(categoryId, getOldestPublishDate(), getCategoryIds());
        } else if (sectionId == -5) {
            cursorLoader = getCursorLoaderManager().createRelatedArticlesLoader(relatedArticleIds);
        } else if (sectionId == -4
                || sectionId == -6
                || sectionId == -7) {
            cursorLoader = getCursorLoaderManager().createArticleLoader(articleId);
        } else if (sectionId == -11) {
            cursorLoader = getCursorLoaderManager().createCategoryLoader(categoryId);
        }

        return cursorLoader;
    }

    public final void loadArguments(Bundle bundle) {
        // getInt returns 0 for a missing key. The bundle must not be null here, unlike in
        // ArticleListTagController.loadArguments.
        articleId = bundle.getInt("com.talnora.liputan6.android.bundle_key_current_article_id");
        categoryId = bundle.getInt("com.talnora.liputan6.android.bundle_key_current_category_id");
        sectionId = bundle.getInt("com.talnora.liputan6.android.bundle_key_current_section_id");
        relatedArticleIds = bundle.getIntegerArrayList("com.talnora.liputan6.android.bundle_key_related_article_ids");
    }

    public final int getArticleId() {
        return this.articleId;
    }

    public final void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public final ArrayList<Integer> getRelatedArticleIds() {
        return relatedArticleIds;
    }

    public final int getSectionId() {
        return sectionId;
    }

    public final int getArticlePosition() {
        return this.articlePosition;
    }

    public final void setArticlePosition(int articlePosition) {
        this.articlePosition = articlePosition;
    }

    public final boolean getPendingLoad() {
        return pendingLoad;
    }

    public final void setPendingLoad(boolean pendingLoad) {
        this.pendingLoad = pendingLoad;
    }

    public final boolean hasHistory() {
        // A null stack counts as having no history.
        return (historyStack == null ? 0 : historyStack.size()) > 0;
    }

    public final void pushHistory(int articleId, ArrayList<Integer> relatedArticleIds) {
        RelatedArticleHistory relatedArticleHistory = new RelatedArticleHistory(articleId, relatedArticleIds);
        historyStack.push(relatedArticleHistory);
    }

    public final RelatedArticleHistory popHistory() {
        // Throws NoSuchElementException on an empty stack, so callers should check hasHistory
        // first.
        return historyStack.pop();
    }

    public final void findArticlePosition(Cursor cursor) {
        if (cursor != null && cursor.moveToFirst()) {
            // Advances until the row's _id equals articleId. With no match the loop stops on the
            // last row, so five rows and no match give position 4.
            while (cursor.getInt(cursor.getColumnIndex("_id")) != articleId) {
                if (!cursor.moveToNext()) {
                    break;
                }
            }

            // A null or empty cursor skips the block and leaves articlePosition unchanged.
            articlePosition = cursor.getPosition();
        }
    }

    public final void loadArticle(String link) {
        // The id parsed from the link replaces the current article id before the event is posted
        // and the request is sent.
        articleId = ArticleUtil.getArticleId(link);

        BusEvents.OnRequestArticleFromApi busEvent = new BusEvents.OnRequestArticleFromApi();
        busEvent.setArticleId(articleId);
        EventBus.getDefault().post(busEvent);

        // The request uses this copy. The failure events read the field instead, which holds
        // whatever id is current when they run.
        int articleId = this.articleId;
        getPublishingService().getArticle(articleId, new Callback<List<Article>>() {
            @Override
            public void success(final List<Article> articles, Response response) {
                // An empty response is reported as not found, and nothing is stored.
                if (articles.size() == 0) {
                    EventBus.getDefault().post(new BusEvents.OnArticleNotFound());
                } else {
                    // Fixed to false, so the stored event posted below never sets hasMore.
                    final boolean loadMore = false;
                    SQLiteDatabase database = DatabaseHelper.getInstance(getContext()).getWritableDatabase();
                    new ArticleStorageImpl(database)
                            .saveNonHeadlineArticles(ModelConverterKt.toStorageModels(articles))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1() {
                                @Override
                                public void call(Object o) {
                                    BusEvents.OnArticlesStored busEvent = new BusEvents.OnArticlesStored();
                                    if (loadMore) {
                                        busEvent.setHasMore(!articles.isEmpty());
                                    }
                                    busEvent.setArticles(articles);
                                    // -4 is the list type for a single article, and one of the
                                    // section ids that createLoader maps to the article loader.
                                    busEvent.setListType(-4);
                                    EventBus.getDefault().post(busEvent);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    BusEvents.OnApiFailure failureEvent = new BusEvents.OnApiFailure();
                                    // Here the failure id is the article id, whereas
                                    // ArticleListController.postApiFailure uses a list type.
                                    failureEvent.setId((long) ArticleViewContainerController.this.articleId);
                                    EventBus.getDefault().post(failureEvent);
                                }
                            });
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                BusEvents.OnApiFailure busEvent = new BusEvents.OnApiFailure();
                busEvent.setId((long) ArticleViewContainerController.this.articleId);
                EventBus.getDefault().post(busEvent);
            }
        });
    }

    private List<Integer> getCategoryIds() {
        // Special categories get null instead of an id list, matching
        // ArticleListController.getArticleIds.
        return !CategoryApiResponse.isSpecialCategory(categoryId) ?
                getDataManager().getCategoryIds(categoryId) :
                null;
    }

    private long getOldestPublishDate() {
        return getDataManager().getOldestArticlePublishDate(categoryId);
    }

    public final void deleteArticle() {
        // Deletes whichever article id is current, which loadArticle or setArticleId may have
        // changed since loadArguments.
        ArticlesProvider.deleteArticle(articleId);
    }
}
