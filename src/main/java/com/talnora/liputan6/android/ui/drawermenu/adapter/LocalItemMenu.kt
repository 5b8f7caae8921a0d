package com.talnora.liputan6.android.ui.drawermenu.adapter

/**
 * Written from its callers (HomeItemMenu, LogoItemMenu, DrawerMenuAdapter): a drawer row whose icon is a drawable
 * resource of the app.
 */
open class LocalItemMenu(name: String, val iconRes: Int, type: DrawerMenu.TYPE) : DrawerMenu(name, type)
