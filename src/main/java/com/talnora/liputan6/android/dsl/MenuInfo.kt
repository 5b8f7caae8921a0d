package com.talnora.liputan6.android.dsl

import com.talnora.liputan6.android.ui.drawermenu.adapter.DrawerMenu

/**
 * Written from its caller (DrawerBuilder.menu): a plain row's icon, name, type (`id`) and tag.
 */
data class MenuInfo(var iconResId: Int = 0, var name: String = "",
                    var id: DrawerMenu.TYPE = DrawerMenu.TYPE.SETTINGS, var tag: Any? = null)
