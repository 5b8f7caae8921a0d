package com.talnora.liputan6.android.ui.drawermenu.adapter

/**
 * Written from its callers (dsl/DrawerBuilder, tracker/MenuTrackerImpl, the unbuilt dashboard, which opens `url` in
 * the browser): a link to another site of the network.
 */
class NetworkItemMenu(iconRes: Int, name: String, val url: String)
    : LocalItemMenu(name, iconRes, DrawerMenu.TYPE.OPEN_LINK), NetworkItem
