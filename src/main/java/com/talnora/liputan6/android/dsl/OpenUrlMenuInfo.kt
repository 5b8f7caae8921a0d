package com.talnora.liputan6.android.dsl

/**
 * Written from its caller (DrawerBuilder.openUrl): a link row's icon, name, url and tag, and whether it is a site of
 * the network block.
 */
data class OpenUrlMenuInfo(var iconResId: Int = 0, var name: String = "", var url: String = "",
                           var isNetwork: Boolean = false, var tag: Any? = null)
