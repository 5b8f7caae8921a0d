/*
 * A home-section drawer entry with a local icon and a fixed channel id.
 */
package com.talnora.liputan6.android.ui.drawermenu.adapter

class HomeItemMenu(iconRes: Int, name: String)
    : LocalItemMenu(name, iconRes, DrawerMenu.TYPE.HOME_SECTION), ChannelItem {
    override val channelId: Long
        get() = 188
}
