/*
 * Binds the menu RecyclerView from an inflated layout into a MenuNavigationFragment's field with
 * ButterKnife, and clears the field again on reset.
 */
package com.talnora.liputan6.android.ui.article_section.fragments;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

import com.talnora.liputan6.android.R;

public class MenuNavigationFragment$$ViewInjector<T extends MenuNavigationFragment> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        View view;
        // The view is looked up as required, so a layout without menu_list_RV fails here instead
        // of leaving the field null.
        view = finder.findRequiredView(source, R.id.menu_list_RV, "field 'menuListRecyclerView'");
        target.menuListRecyclerView = (RecyclerView) finder.castView(view, R.id.menu_list_RV, "field 'menuListRecyclerView'");
    }

    @Override public void reset(T target) {
        target.menuListRecyclerView = null;
    }
}
