/*
 * Reports navigation-menu use to GoogleAnalyticsProvider as click events under the "Menu"
 * category. Opening the menu or the explore view sends a fixed label. trackDrawerItem maps a
 * drawer entry to a group::name label by its runtime type, and falls back to its TYPE for a plain
 * ItemMenu.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider
import com.talnora.liputan6.android.ui.drawermenu.adapter.ChannelItemMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.DrawerMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.HomeItemMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.ItemMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.LoginItemMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.NetworkItemMenu
import com.talnora.liputan6.android.ui.drawermenu.adapter.ProfileItemMenu

class MenuTrackerImpl constructor(
  private val gaProvider: GoogleAnalyticsProvider) : MenuTracker {

  override fun trackMenuOpen() {
    gaProvider.trackEvent(CATEGORY, EventConstant.ACTION_CLICK, "Menu")
  }

  override fun trackExploreOpen() {
    gaProvider.trackEvent(CATEGORY, EventConstant.ACTION_CLICK, "Explore")
  }

  override fun trackDrawerItem(menu: DrawerMenu) {
    // Branches are tried in order, so the specific item classes are matched before ItemMenu. For
    // example, a ChannelItemMenu titled "Bola" yields "Channel::Bola"; titles are used verbatim.
    val label = when (menu) {
      is HomeItemMenu -> {
        "Home::${menu.getTitle()}"
      }
      is ChannelItemMenu -> {
        "Channel::${menu.getTitle()}"
      }
      is NetworkItemMenu -> {
        "Network::${menu.getTitle()}"
      }
      is LoginItemMenu -> {
        "Login"
      }
      is ProfileItemMenu -> {
        "Edit Profile"
      }
      is ItemMenu -> {
        // For a generic ItemMenu, the TYPE picks a fixed label. Any TYPE not listed, like any
        // unmatched DrawerMenu, is reported as "Unknown Menu" rather than skipped.
        when (menu.getType()) {
          DrawerMenu.TYPE.LOGOUT -> {
            "Tools::Logout"
          }
          DrawerMenu.TYPE.TV_STREAMING -> {
            "Home::TV Streaming"
          }
          DrawerMenu.TYPE.HISTORY -> {
            "Home::History"
          }
          DrawerMenu.TYPE.SETTINGS -> {
            "Tools::Settings"
          }
          DrawerMenu.TYPE.CONTACT_US -> {
            "Tools::Contact Us"
          }
          DrawerMenu.TYPE.LIVE -> {
            "Home::Live"
          }
          else -> {
            "Unknown Menu"
          }
        }
      }
      else -> {
        "Unknown Menu"
      }
    }
    if (label.isNotEmpty()) {
      gaProvider.trackEvent(CATEGORY, EventConstant.ACTION_CLICK, label)
    }
  }

  companion object {
    const val CATEGORY = "Menu"
  }
}
