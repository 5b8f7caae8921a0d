/*
 * Drives an article list from a database cursor loaded through the activity's support
 * LoaderManager. initComponents sets the controller's category id from the fragment arguments.
 * initData starts the loader under the subclass's getLoaderId before loading articles, and
 * updateViews restarts the loader to requery. The controller must be an
 * ArticleListCursorController to create the loader, and each loaded cursor is swapped into the
 * ArticleListCursorAdapter built by createAdapter.
 */
package com.talnora.liputan6.android.ui.article_list.fragments;

import android.database.Cursor;
import android.os.Bundle;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.controllers.ArticleListController;
import com.talnora.liputan6.android.controllers.ArticleListCursorController;
import com.talnora.liputan6.android.etc.AndroidUtils;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.ui.article_list.adapters.ArticleListCursorAdapter;
import com.talnora.liputan6.android.ui.article_list.adapters.ArticleListRecyclerViewAdapter;

public abstract class ArticleListCursorFragment
    extends BaseArticleListFragment
    implements LoaderManager.LoaderCallbacks<Cursor> {

    protected final int loaderIdFirst = 1111;
    protected final int loaderIdSecond = 2222;
    protected final int loaderIdThird = 3333;

    @Override
    protected final void initComponents() {
        super.initComponents();
        // With no arguments bundle the category defaults to 188; with a bundle that lacks the key,
        // Bundle.getInt yields 0.
        int categoryId =
            getArguments() == null ? 188 : getArguments().getInt("com.talnora.liputan6.android.bundle_key_category_id");
        controller.setCategoryId(categoryId);
    }

    @Override
    protected final void initData() {
        if (getActivity() != null && getActivity().getSupportLoaderManager() != null) {
            // The loader manager belongs to the activity, so sibling fragments need distinct ids,
            // such as the three constants above.
            getActivity().getSupportLoaderManager()
                .initLoader(getLoaderId(), null, this);
        }

        loadArticles();
    }

    @Override
    protected final void updateViews() {
        if (getActivity() != null && getActivity().getSupportLoaderManager() != null) {
            getActivity().getSupportLoaderManager()
                .restartLoader(getLoaderId(), null, this);
        }
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return ((ArticleListCursorController) controller).createLoader();
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (adapter != null) {
            ((ArticleListCursorAdapter) adapter).swapCursor(data);
        }
    }

    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
        // On reset the adapter gets a null cursor, so it stops using the cursor the loader is
        // about to release.
        if (adapter != null) {
            ((ArticleListCursorAdapter) adapter).swapCursor(null);
        }
    }

    @Override
    protected final ArticleListRecyclerViewAdapter createAdapter(ArticleListController controller) {
        return new ArticleListCursorAdapter(controller.getCategoryId(),
            controller.getSectionTitle(controller.getCategoryId()),
            controller.getListType());
    }

    protected abstract int getLoaderId();

    // see BusEvents
    public void onEventMainThread(BusEvents.OnApiFailure event) {
        // Failures for other lists are ignored; a match stops the refresh indicator and shows a
        // toast.
        if (event.getListId() == controller.getListType()) {
            hideRefreshing();
            AndroidUtils.makeToast(getContext(), getString(R.string.message_api_failure))
                .show();
        }
    }
}
