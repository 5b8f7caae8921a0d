package com.talnora.liputan6.android.ui.drawermenu.adapter

/**
 * Written from its caller (DrawerMenuAdapter): a drawer row whose icon is loaded from a URL.
 */
abstract class RemoteItemMenu(name: String, val imageUrl: String?, type: DrawerMenu.TYPE) : DrawerMenu(name, type)
