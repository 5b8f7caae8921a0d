package com.talnora.liputan6.android.dsl

import com.talnora.liputan6.android.ui.drawermenu.adapter.DrawerMenu

/**
 * Written from its caller (ui/drawermenu/adapter/DrawerBuilderKt.createDrawerMenus): runs the block on a new
 * DrawerBuilder and gives its rows, in the order they were added.
 */
fun buildMenuDrawer(delegate: DrawerBuilder.() -> Unit): List<DrawerMenu> {
    val builder = DrawerBuilder()
    delegate.invoke(builder)
    return builder.getMenus()
}
