package com.talnora.liputan6.android.dsl

/**
 * Written from its callers (DrawerBuilder.channel, channelBuilder, ui/drawermenu/adapter/DrawerBuilderKt): a channel
 * row's icon (the address of the category's icon; DrawerBuilder names it `iconResId`), name, channel (category) id,
 * tag, and whether it is the channel marked as selected (nothing in DrawerBuilder reads that yet).
 */
data class ChannelMenuInfo(var iconResId: String? = null, var name: String = "", var id: Int = 0, var tag: Any? = null,
                           var selected: Boolean = false)
