package com.talnora.liputan6.android.dsl

/**
 * Written from its callers (DrawerBuilder.channel, channelBuilder): a channel row's icon, name, channel id and tag.
 */
data class ChannelMenuInfo(var iconResId: Int = 0, var name: String = "", var id: Long = 0, var tag: Any? = null)
