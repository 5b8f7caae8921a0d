package com.talnora.liputan6.android.ui.drawermenu.adapter

/**
 * Written from its callers (dsl/DrawerBuilder, DrawerMenuAdapter, tracker/MenuTrackerImpl): the drawer's top row
 * while signed in, the user's avatar and name; a click goes the LOGIN way, which opens the profile of a signed-in user.
 */
class ProfileItemMenu(avatarUrl: String?, name: String) : RemoteItemMenu(name, avatarUrl, DrawerMenu.TYPE.LOGIN)
