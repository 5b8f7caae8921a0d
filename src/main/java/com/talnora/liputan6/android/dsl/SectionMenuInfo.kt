package com.talnora.liputan6.android.dsl

/**
 * Written from its callers (DrawerBuilder.section, ui/drawermenu/adapter/DrawerBuilderKt): a group header's name, and
 * whether it heads the network block.
 */
data class SectionMenuInfo(var name: String = "", var isNetwork: Boolean = false) {

    /**
     * Makes the header the network block's: DrawerBuilder then builds a NetworkSectionItemMenu, drawn on the primary
     * colour like the network rows below it.
     */
    fun useSectionIcon() {
        isNetwork = true
    }
}
