package com.talnora.liputan6.android.dsl

import com.talnora.liputan6.android.ui.drawermenu.adapter.DrawerMenu

/**
 * Written from its callers (DrawerBuilder.menu, ui/drawermenu/adapter/DrawerBuilderKt): a plain row's icon, name, type
 * (`id`), tag, and whether the row is meant for signed-in users only (nothing in DrawerBuilder reads that yet).
 */
data class MenuInfo(var iconResId: Int = 0, var name: String = "",
                    var id: DrawerMenu.TYPE = DrawerMenu.TYPE.SETTINGS, var tag: Any? = null,
                    var loggedInOnly: Boolean = false)
