/*
 * Serves one ViewPager page per SectionData, building each page's fragment from that section's
 * factory. Each fragment receives its position and the adapter's current category id as arguments.
 */
package com.talnora.liputan6.android.ui.article_section.adapters;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talnora.liputan6.android.ui.adapter.SectionData;

import java.util.List;

public class ArticleSectionContainerViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<SectionData> sections;
    /**
     * Both ids start at 188. setCategoryId shifts the current value into previousCategoryId before
     * storing the new one.
     */
    private int categoryId = 188;
    private int previousCategoryId = 188;

    private ArticleSectionContainerViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The constructor is private, so this factory is the only way to build the adapter, and it
     * sets sections before any page is requested.
     */
    public static ArticleSectionContainerViewPagerAdapter create(FragmentManager fm,
                                                                 List<SectionData> sections) {
        ArticleSectionContainerViewPagerAdapter adapter = new ArticleSectionContainerViewPagerAdapter(fm);
        adapter.sections = sections;
        return adapter;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return sections.get(position).getSectionName();
    }

    @Override
    public final Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("com.talnora.liputan6.android.bundle_key_position", position);
        bundle.putInt("com.talnora.liputan6.android.bundle_key_category_id", categoryId);
        // The category id is read when the pager asks for the page, so fragments built later get
        // the id as it is at that moment.
        Fragment fragment = sections.get(position).getCreateFragment().invoke();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public final int getCount() {
        return sections.size();
    }

    public final int getPreviousCategoryId() {
        return previousCategoryId;
    }

    public final void setCategoryId(int categoryId) {
        this.previousCategoryId = this.categoryId;
        this.categoryId = categoryId;
    }

    public final int getCategoryId() {
        return categoryId;
    }

    /**
     * Matches titles ignoring case and returns the first match, or -1 if none matches. A null
     * sectionName throws a NullPointerException.
     */
    public final int indexOfSectionName(String sectionName) {
        for (int i = 0; i < sections.size(); i++) {
            if (sectionName.equalsIgnoreCase(sections.get(i).getSectionName()))
                return i;
        }
        return -1;
    }

}
