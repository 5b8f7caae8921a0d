package com.talnora.liputan6.android.database.managers;

import android.content.Context;

import androidx.loader.content.CursorLoader;

import com.talnora.liputan6.android.database.providers.ArticlesProvider;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Written from its callers (controllers/BaseController and the list and article view controllers):
 * the loaders of the stored articles the lists show, through the ArticlesProvider. A null list of
 * category ids (the main category's lists) means every category. A headline position of 9999 means
 * no headline place.
 */
public class CursorLoaderManager {
    private final Context context;

    public CursorLoaderManager(Context context) {
        this.context = context;
    }

    /**
     * The category's headlines in their places, then its other articles published from the oldest
     * date loaded on, newest first.
     */
    public final CursorLoader createCategoryArticlesLoader(int categoryId, long oldestPublishDate, List<Integer> categoryIds) {
        String headline = CategoryApiResponse.isHomeCategory(categoryId) ? "headlinePositionInhome" : "headlinePositionInChannel";
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(oldestPublishDate));
        String selection = "(" + headline + " < 9999 OR publishDate >= ?)" + inCategories(categoryIds, args);
        return new CursorLoader(context, ArticlesProvider.CONTENT_URI, null, selection, args.toArray(new String[0]),
                headline + " ASC, publishDate DESC");
    }

    /**
     * The category's articles published from the oldest date loaded on, newest first.
     */
    public final CursorLoader createLatestArticlesLoader(int categoryId, long oldestPublishDate, List<Integer> categoryIds) {
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(oldestPublishDate));
        String selection = "publishDate >= ?" + inCategories(categoryIds, args);
        return new CursorLoader(context, ArticlesProvider.CONTENT_URI, null, selection, args.toArray(new String[0]),
                "publishDate DESC");
    }

    /**
     * The category's articles, most read first (their page request count, which the popular list's refresh
     * resets before it stores its articles), then newest first.
     */
    public final CursorLoader createPopularArticlesLoader(int categoryId, List<Integer> categoryIds) {
        List<String> args = new ArrayList<>();
        String selection = "1 = 1" + inCategories(categoryIds, args);
        return new CursorLoader(context, ArticlesProvider.CONTENT_URI, null, selection, args.toArray(new String[0]),
                "pageRequestCount DESC, publishDate DESC");
    }

    /**
     * The related articles, in the order given.
     */
    public final CursorLoader createRelatedArticlesLoader(List<Integer> articleIds) {
        List<Integer> ids = articleIds == null ? new ArrayList<Integer>() : articleIds;
        List<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder("_id IN (");
        StringBuilder order = new StringBuilder("CASE _id");
        for (int i = 0; i < ids.size(); i++) {
            selection.append(i == 0 ? "?" : ", ?");
            args.add(String.valueOf(ids.get(i)));
            order.append(" WHEN ").append(ids.get(i).intValue()).append(" THEN ").append(i);
        }
        selection.append(")");
        order.append(ids.isEmpty() ? " WHEN 0 THEN 0 END" : " END");
        return new CursorLoader(context, ArticlesProvider.CONTENT_URI, null, selection.toString(),
                args.toArray(new String[0]), order.toString());
    }

    /**
     * The one stored article of that id.
     */
    public final CursorLoader createArticleLoader(int articleId) {
        return new CursorLoader(context, ArticlesProvider.CONTENT_URI, null, "_id = ?",
                new String[]{String.valueOf(articleId)}, null);
    }

    /**
     * The stored articles of the category itself, newest first.
     */
    public final CursorLoader createCategoryLoader(int categoryId) {
        return new CursorLoader(context, ArticlesProvider.CONTENT_URI, null, "categoryId = ?",
                new String[]{String.valueOf(categoryId)}, "publishDate DESC");
    }

    /**
     * " AND categoryId IN (...)" with its arguments appended, or "" for every category.
     */
    private static String inCategories(List<Integer> categoryIds, List<String> args) {
        if (categoryIds == null) {
            return "";
        }
        StringBuilder where = new StringBuilder(" AND categoryId IN (");
        for (int i = 0; i < categoryIds.size(); i++) {
            where.append(i == 0 ? "?" : ", ?");
            args.add(String.valueOf(categoryIds.get(i)));
        }
        return where.append(")").toString();
    }
}
