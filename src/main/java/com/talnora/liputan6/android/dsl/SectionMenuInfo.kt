package com.talnora.liputan6.android.dsl

/**
 * Written from its caller (DrawerBuilder.section): a group header's name, and whether it heads the network block.
 */
data class SectionMenuInfo(var name: String = "", var isNetwork: Boolean = false)
