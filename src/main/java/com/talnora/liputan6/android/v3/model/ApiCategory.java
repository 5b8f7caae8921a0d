package com.talnora.liputan6.android.v3.model;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;
import com.talnora.liputan6.android.v3.converter.response.CategoryConverter;

/**
 * Written (part 4) for the category sync (CategoryApiAdapterImpl, CategoryDbAdapterSQLite.ToStoredCategory): a Category as the news
 * API sent it, with the id of its parent, which the first commit's Category has no field for. The categories table's
 * parentId column needs it: the drawer lists the main category's children by it (MenuNavigationFragment,
 * CategoryDbAdapterSQLite.queryVisibleCategories) and the lists take a channel's sections by it (DataManager).
 */
public class ApiCategory extends Category {
    private final int parentId;

    public ApiCategory(CategoryApiResponse response) {
        Category category = CategoryConverter.toCategory(response);
        setId(category.getId());
        setName(category.getName());
        setSlug(category.getSlug());
        setItemCount(category.getItemCount());
        setEnabled(category.isEnabled());
        setSortOrder(category.getSortOrder());
        this.parentId = response.getParentId();
    }

    public final int getParentId() {
        return parentId;
    }
}
