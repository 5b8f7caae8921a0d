package com.talnora.liputan6.android.ui.drawermenu.adapter

/**
 * Written from its callers (dsl/DrawerBuilder, tracker/MenuTrackerImpl): the row of one channel (category).
 */
class ChannelItemMenu(iconRes: Int, name: String, id: Long)
    : LocalItemMenu(name, iconRes, DrawerMenu.TYPE.CHANNEL), ChannelItem {
    override val channelId: Long = id
}
