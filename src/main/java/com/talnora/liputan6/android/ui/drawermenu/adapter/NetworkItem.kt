package com.talnora.liputan6.android.ui.drawermenu.adapter

/**
 * Written from its caller (DrawerMenuAdapter): marks the rows of the network block (the group's other sites), which
 * the drawer draws on the primary colour.
 */
interface NetworkItem
