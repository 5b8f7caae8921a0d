package com.talnora.liputan6.android.ui.drawermenu.adapter

/**
 * Written from its callers (dsl/DrawerBuilder, DrawerMenuAdapter, tracker/MenuTrackerImpl): the drawer's top row
 * while signed out; a click opens the sign-in.
 */
class LoginItemMenu(iconRes: Int, name: String) : LocalItemMenu(name, iconRes, DrawerMenu.TYPE.LOGIN)
