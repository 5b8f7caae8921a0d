package com.talnora.liputan6.android.ui.drawermenu.adapter

/**
 * Written from its callers (dsl/DrawerBuilder, tracker/MenuTrackerImpl): the row of one channel (category), its icon
 * loaded from the category's icon address.
 */
class ChannelItemMenu(iconUrl: String?, name: String, id: Int)
    : RemoteItemMenu(name, iconUrl, DrawerMenu.TYPE.CHANNEL), ChannelItem {
    override val channelId: Long = id.toLong()
}
