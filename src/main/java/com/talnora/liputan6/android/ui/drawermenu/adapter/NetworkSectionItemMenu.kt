package com.talnora.liputan6.android.ui.drawermenu.adapter

/**
 * Written from its callers (dsl/DrawerBuilder, DrawerMenuAdapter): the header of the network block.
 */
class NetworkSectionItemMenu(name: String) : DrawerMenu(name, DrawerMenu.TYPE.SECTION), NetworkItem {
    override fun hasDivider(): Boolean = true
}
