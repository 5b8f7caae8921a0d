/*
 * Binds the container fragment's view fields from a layout root and clears them again. inject
 * looks up each of seven views by resource id through the ButterKnife finder, casts it to the
 * field's type and stores it on the target. reset sets all seven back to null. The container
 * fragment reads these fields in its view setup and event handlers, so inject must run before
 * those and reset only after they stop using the views.
 */
package com.talnora.liputan6.android.ui.article_section.fragments;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnora.liputan6.android.R;

public class ArticleSectionContainerFragment$$ViewInjector
        <T extends ArticleSectionContainerFragment>
    implements ButterKnife.Injector<T> {

    /**
     * findRequiredView fails when an id is absent from the source layout, and castView fails when
     * the found view has the wrong type; the quoted field description goes into that error
     * message. Once inject returns, each of the seven fields therefore holds a view.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.breakingNewsTopic = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.breaking_news_topic, "field 'breakingNewsTopic'"), R.id.breaking_news_topic, "field 'breakingNewsTopic'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source,
                R.id.article_section_container_view_pager,
                "field 'articleSectionContainerViewPager'"), R.id.article_section_container_view_pager, "field 'articleSectionContainerViewPager'");
        target.drawerLayout = (DrawerLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.menu_navigation_drawer_layout, "field 'menuNavigationDrawerLayout'"), R.id.menu_navigation_drawer_layout, "field 'menuNavigationDrawerLayout'");
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.article_section_list_tab, "field 'articleSectionListTab'"), R.id.article_section_list_tab, "field 'articleSectionListTab'");
        target.breakingNewsView = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.breaking_news_view, "field 'breakingNewsView'"), R.id.breaking_news_view, "field 'breakingNewsView'");
        target.breakingNewsContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source,
                R.id.breaking_news_container, "field 'breakingNewsContainer'"), R.id.breaking_news_container, "field 'breakingNewsContainer'");
    }

    /**
     * Dropping the references keeps the fragment, which can outlive its view, from holding
     * destroyed views.
     */
    @Override
    public void reset(T target) {
        target.breakingNewsTopic = null;
        target.viewPager = null;
        target.drawerLayout = null;
        target.toolbar = null;
        target.tabLayout = null;
        target.breakingNewsView = null;
        target.breakingNewsContainer = null;
    }
}
