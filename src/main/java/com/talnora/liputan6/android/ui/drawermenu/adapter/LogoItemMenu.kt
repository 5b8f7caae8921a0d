/*
 * A logo-type drawer entry with a local icon; the drawer adapter ignores taps on it.
 */
package com.talnora.liputan6.android.ui.drawermenu.adapter

class LogoItemMenu(iconRes: Int, name: String) : LocalItemMenu(name, iconRes, DrawerMenu.TYPE.PUBLISHING_LOGO)
