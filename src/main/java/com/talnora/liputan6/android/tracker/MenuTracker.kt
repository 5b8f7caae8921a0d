package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.ui.drawermenu.adapter.DrawerMenu

/**
 * Written from its implementation (MenuTrackerImpl): opening the menu and explore, and the drawer's items.
 */
interface MenuTracker {
    fun trackMenuOpen()

    fun trackExploreOpen()

    fun trackDrawerItem(menu: DrawerMenu)
}
