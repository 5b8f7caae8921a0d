package com.talnora.liputan6.android.ui.drawermenu.adapter

/**
 * Written from its callers (dsl/DrawerBuilder, tracker/MenuTrackerImpl): a plain drawer row (TV, history, settings,
 * contact, logout), told apart by its type.
 */
class ItemMenu(iconRes: Int, name: String, type: DrawerMenu.TYPE) : LocalItemMenu(name, iconRes, type)
