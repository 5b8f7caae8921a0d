package com.talnora.liputan6.android.ui.drawermenu.adapter

/**
 * Written from its callers (dsl/DrawerBuilder, DrawerMenuAdapter): a group header of the drawer, not clickable.
 */
class SectionItemMenu(name: String) : DrawerMenu(name, DrawerMenu.TYPE.SECTION) {
    override fun hasDivider(): Boolean = true
}
