/*
 * Shows the drawer menu as a vertical list whose entries come from visible categories read from
 * the categories content provider. setupViews creates the adapter and fills it once. After that,
 * EventBus events on the main thread and onResume rebuild the menu list and notify the adapter.
 * init registers the fragment on the default bus and releaseResources unregisters it, so those
 * handlers only run between the two calls.
 */
package com.talnora.liputan6.android.ui.article_section.fragments;

import android.database.Cursor;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.database.providers.CategoriesProvider;
import com.talnora.liputan6.android.etc.AuthUtil;
import com.talnora.liputan6.android.events.BusEvents;
import com.talnora.liputan6.android.ui.common.BaseFragment;
import com.talnora.liputan6.android.ui.drawermenu.adapter.DrawerBuilderKt;
import com.talnora.liputan6.android.ui.drawermenu.adapter.DrawerMenu;
import com.talnora.liputan6.android.ui.drawermenu.adapter.DrawerMenuAdapter;
import com.talnora.liputan6.android.v3.model.Category;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MenuNavigationFragment extends BaseFragment {

    /**
     * Assigned by the view injector, so it is only usable once the layout has been bound.
     */
    RecyclerView menuListRecyclerView;

    private DrawerMenuAdapter drawerMenuAdapter;

    @Override
    protected final void init() {
        super.init();
        // Registration is what lets the onEventMainThread handlers below receive events. It must
        // be balanced by the unregister in releaseResources, or the bus keeps a reference to the
        // fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter null check skips refreshing before setupViews has run. The login check
        // limits the refresh on resume to signed-in users.
        if (drawerMenuAdapter != null && AuthUtil.isLoggedIn()) {
            refreshDrawer();
        }
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.fragment_menu_navigation;
    }

    @Override
    protected final void setupViews() {
        // The list is built from the current categories here and then rebuilt in place by later
        // refreshes, rather than replacing the adapter.
        drawerMenuAdapter = new DrawerMenuAdapter();
        drawerMenuAdapter.setMenus(DrawerBuilderKt
                .createDrawerMenus(getContext(), loadMenuCategories()));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        menuListRecyclerView.setLayoutManager(layoutManager);
        menuListRecyclerView.setAdapter(drawerMenuAdapter);
    }

    @Override
    protected final void releaseResources() {
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(BusEvents.OnMenuClicked event) {
        // Only a logout menu click rebuilds the drawer. Other menu types are ignored here.
        if (event.getMenu().getType() == DrawerMenu.TYPE.LOGOUT) {
            refreshDrawer();
        }
    }

    public void onEventMainThread(BusEvents.OnMenuDrawerRefresh event) {
        refreshDrawer();
    }

    /**
     * Fires once categories have been written to storage, so the menu is rebuilt from the new
     * rows.
     */
    public void onEventMainThread(BusEvents.OnCategoriesStored event) {
        drawerMenuAdapter.setMenus(DrawerBuilderKt
                .createDrawerMenus(getContext(), loadMenuCategories()));
        drawerMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the full menu list from storage and redraws every row, which requires setupViews to
     * have created the adapter first.
     */
    private void refreshDrawer() {
        drawerMenuAdapter.setMenus(DrawerBuilderKt
                .createDrawerMenus(getContext(), loadMenuCategories()));
        drawerMenuAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the menu's category list. It selects non-hidden rows with parent id 188, sorted by
     * `order`, and moves any category named photo or video (any case) to the end. Both groups keep
     * their query order. Example: rows News, Photo, Sport, Video become News, Sport, Photo, Video.
     * An empty or null cursor yields an empty list.
     */
    private List<Category> loadMenuCategories() {
        List<Category> categories = new ArrayList<>();
        List<Category> categoriesLast = new ArrayList<>();

        Cursor cursor = null;

        try {
            boolean isLast;
            cursor = getContext().getContentResolver().query(CategoriesProvider.CONTENT_URI, new String[]{"*"},
                    "parentId = ? AND hidden = 0",
                    new String[]{"188"},
                    "`order` ASC");

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    isLast = false;
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    String icon = cursor.getString(cursor.getColumnIndex("icon"));
                    Category category = new Category(id, name, icon);

                    // Photo and video categories are always placed at the bottom
                    if (name.equalsIgnoreCase("photo") || name.equalsIgnoreCase("video")) {
                        isLast = true;
                    }

                    if (isLast) {
                        categoriesLast.add(category);
                    } else {
                        categories.add(category);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            if (cursor != null) cursor.close();
        }

        // Appending the deferred photo and video entries last gives them their bottom position.
        categories.addAll(categoriesLast);
        return categories;
    }

}
