/*
 * Collects drawer menu entries through a small builder DSL. Each entry method creates a fresh info
 * object, runs the caller's lambda on it as receiver, and turns the filled-in values into a
 * matching DrawerMenu item. It then appends that item to one shared list and returns the info
 * object. Items therefore appear in the order the entry methods are called, and getMenus hands
 * back a copy of that list.
 */
package com.talnora.liputan6.android.dsl

import com.talnora.liputan6.android.ui.drawermenu.adapter.ChannelItemMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.DrawerMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.HomeItemMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.ItemMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.LoginItemMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.LogoItemMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.NetworkItemMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.NetworkSectionItemMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.OpenLinkItemMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.ProfileItemMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.SectionItemMenu

class DrawerBuilder {

    private fun addMenu(menu: DrawerMenu) {
        menus.add(menu)
    }

    /**
     * Shared by every entry method, this list only grows, since nothing in this class removes or
     * reorders items.
     */
    private val menus = mutableListOf<DrawerMenu>()

    /**
     * Returns a new list, so callers cannot change the builder's list, and a snapshot taken early
     * does not show items added later.
     */
    fun getMenus() = menus.toList()


    fun menu(delegate: MenuInfo.() -> Unit): MenuInfo {
        val menuInfo = MenuInfo()
        // The lambda runs before the item is built, so the item takes whatever values the lambda
        // set. Reassigning fields on the returned info afterwards does not change the item already
        // added.
        delegate.invoke(menuInfo)

        ItemMenu(menuInfo.iconResId, menuInfo.name, menuInfo.id).apply {
            tag = menuInfo.tag
        }.let { addMenu(it) }

        return menuInfo
    }

    fun section(delegate: SectionMenuInfo.() -> Unit): SectionMenuInfo {
        val sectionMenuInfo = SectionMenuInfo()
        delegate.invoke(sectionMenuInfo)
        // isNetwork picks the item type: true adds a NetworkSectionItemMenu and false adds a plain
        // SectionItemMenu, and both take only the name.
        if (sectionMenuInfo.isNetwork) {
            NetworkSectionItemMenu(sectionMenuInfo.name).let { addMenu(it) }
        } else {
            SectionItemMenu(sectionMenuInfo.name).let { addMenu(it) }
        }
        return sectionMenuInfo
    }

    fun profile(delegate: ProfileMenuInfo.() -> Unit): ProfileMenuInfo {
        val profileMenuInfo = ProfileMenuInfo()
        delegate.invoke(profileMenuInfo)

        ProfileItemMenu(profileMenuInfo.iconResId, profileMenuInfo.name).let { addMenu(it) }

        return profileMenuInfo
    }

    fun login(delegate: LoginMenuInfo.() -> Unit): LoginMenuInfo {
        val loginMenuInfo = LoginMenuInfo()
        delegate.invoke(loginMenuInfo)

        LoginItemMenu(loginMenuInfo.iconResId, loginMenuInfo.name).let { addMenu(it) }

        return loginMenuInfo
    }

    fun home(delegate: HomeMenuInfo.() -> Unit): HomeMenuInfo {
        val homeMenuInfo = HomeMenuInfo()
        delegate.invoke(homeMenuInfo)

        HomeItemMenu(homeMenuInfo.iconResId, homeMenuInfo.name).let { addMenu(it) }

        return homeMenuInfo
    }

    fun channel(delegate: ChannelMenuInfo.() -> Unit): ChannelMenuInfo {
        val channelMenuInfo = ChannelMenuInfo()
        delegate.invoke(channelMenuInfo)

        ChannelItemMenu(
                channelMenuInfo.iconResId,
                channelMenuInfo.name,
                channelMenuInfo.id
        ).apply {
            tag = channelMenuInfo.tag
        }.let { addMenu(it) }

        return channelMenuInfo
    }

    fun openUrl(delegate: OpenUrlMenuInfo.() -> Unit): OpenUrlMenuInfo {
        val openUrlMenuInfo = OpenUrlMenuInfo()
        delegate.invoke(openUrlMenuInfo)
        if (openUrlMenuInfo.isNetwork) {
            NetworkItemMenu(
                    openUrlMenuInfo.iconResId,
                    openUrlMenuInfo.name,
                    openUrlMenuInfo.url
            ).apply {
                tag = openUrlMenuInfo.tag
            }.let { addMenu(it) }
        } else {
            // This constructor takes the name before the icon id, unlike NetworkItemMenu above, so
            // argument order must not be copied between the two branches.
            OpenLinkItemMenu(
                    openUrlMenuInfo.name,
                    openUrlMenuInfo.iconResId,
                    openUrlMenuInfo.url
            ).apply {
                tag = openUrlMenuInfo.tag
            }.let { addMenu(it) }
        }
        return openUrlMenuInfo
    }

    fun logo(delegate: LogoMenuInfo.() -> Unit): LogoMenuInfo {
        val logoMenuInfo = LogoMenuInfo()
        delegate.invoke(logoMenuInfo)

        // Only imageResId comes from the lambda; the second argument is a fixed value that is not
        // read from the info object.
        LogoItemMenu(logoMenuInfo.imageResId, "").let { addMenu(it) }

        return logoMenuInfo
    }

    /**
     * Each ListBuilder is handed a reference to the matching entry method of this same instance.
     */
    val channelBuilder = ListBuilder<ChannelMenuInfo>(this::channel)

    private val menuBuilder = ListBuilder<MenuInfo>(this::menu)

    private val openUrlBuilder = ListBuilder<OpenUrlMenuInfo>(this::openUrl)
}
