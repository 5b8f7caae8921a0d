package com.talnora.liputan6.android.ui.drawermenu.adapter

/**
 * Written from its callers (HomeItemMenu, ChannelItemMenu, the unbuilt dashboard and list fragments): a drawer row
 * that opens a channel (category), by its id.
 */
interface ChannelItem {
    val channelId: Long
}
