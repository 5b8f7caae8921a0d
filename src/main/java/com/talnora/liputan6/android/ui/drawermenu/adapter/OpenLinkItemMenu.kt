package com.talnora.liputan6.android.ui.drawermenu.adapter

/**
 * Written from its callers (dsl/DrawerBuilder, the unbuilt dashboard, which opens `url` in the browser): a drawer row
 * that opens a link.
 */
class OpenLinkItemMenu(name: String, iconRes: Int, val url: String)
    : LocalItemMenu(name, iconRes, DrawerMenu.TYPE.OPEN_LINK)
