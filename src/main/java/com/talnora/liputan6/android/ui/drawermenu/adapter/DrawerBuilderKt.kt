package com.talnora.liputan6.android.ui.drawermenu.adapter

import android.content.Context
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.dsl.buildMenuDrawer
import com.talnora.liputan6.android.etc.AuthUtil
import com.talnora.liputan6.android.v3.model.Category

/**
 * Builds the full drawer list from the current login state and the given channels; nothing here
 * caches it, so call again after login or logout.
 */
fun createDrawerMenus(context: Context, channelList: List<Category>?): List<DrawerMenu> {
    return buildMenuDrawer {
        // Only the null check below picks the row, so a logged-in user whose profile comes back
        // null still gets the login entry.
        var userProfile = if (AuthUtil.isLoggedIn()) {
            AuthUtil.getProfile()
        } else {
            null
        }
        if (userProfile == null) {
            login {
                useLoginIcon()
                setName(context.getString(R.string.login))
            }
        } else {
            profile {
                setProfile(userProfile)
            }
        }

        section {
            setName(context.getString(R.string.home))
        }
        home {
            setIconResId(R.drawable.ic_drawer_home)
            setName(context.getString(R.string.top_stories))
        }
        home {
            setIconResId(R.drawable.ic_drawer_latest)
            setName(context.getString(R.string.latest))
        }
        home {
            setIconResId(R.drawable.ic_drawer_popular)
            setName(context.getString(R.string.popular))
        }
        menu {
            setIconResId(R.drawable.ic_drawer_tv_streaming)
            setName(context.getString(R.string.tv_streaming))
            setType(DrawerMenu.TYPE.TV_STREAMING)
        }
        menu {
            setIconResId(R.drawable.ic_drawer_recently_viewed)
            setName(context.getString(R.string.history))
            setType(DrawerMenu.TYPE.HISTORY)
            setLoggedInOnly(true)
        }

        section {
            setName(context.getString(R.string.channel))
        }
        // A null channel list is treated as empty; the channel section header is still added.
        val listOfChannel = channelList ?: listOf()
        channel(listOfChannel) {
            setIcon(it.icon)
            setName(it.name)
            setId(it.id)
            // Matched by equals against the final element, so only the last channel is selected,
            // plus any earlier entry equal to it.
            setSelected(it == listOfChannel.last())
        }

        section {
            useSectionIcon()
            setName(context.getString(R.string.network))
        }
        openUrl {
            useOpenUrlIcon()
            setIconResId(R.drawable.ic_drawer_bintang)
            setName(context.getString(R.string.bintang))
            setDomain(context.getString(R.string.domain_bintang))
        }
        openUrl {
            useOpenUrlIcon()
            setIconResId(R.drawable.ic_drawer_bola)
            setName(context.getString(R.string.bola))
            setDomain(context.getString(R.string.domain_bola))
        }
        openUrl {
            useOpenUrlIcon()
            setIconResId(R.drawable.ic_drawer_vidio)
            setName(context.getString(R.string.vidio))
            setDomain(context.getString(R.string.domain_vidio))
        }
        openUrl {
            useOpenUrlIcon()
            setIconResId(R.drawable.ic_drawer_lakupon)
            setName(context.getString(R.string.lakupon))
            setDomain(context.getString(R.string.domain_lakupon))
        }
        openUrl {
            useOpenUrlIcon()
            setIconResId(R.drawable.ic_drawer_ht_club)
            setName(context.getString(R.string.ht_club))
            setDomain(context.getString(R.string.domain_ht_club))
        }
        openUrl {
            useOpenUrlIcon()
            setIconResId(R.drawable.ic_drawer_karir)
            setName(context.getString(R.string.karir))
            setDomain(context.getString(R.string.domain_karir))
        }
        openUrl {
            useOpenUrlIcon()
            setIconResId(R.drawable.ic_drawer_bukalapak)
            setName(context.getString(R.string.bukalapak))
            setDomain(context.getString(R.string.domain_bukalapak))
        }
        openUrl {
            useOpenUrlIcon()
            setIconResId(R.drawable.ic_drawer_rumah)
            setName(context.getString(R.string.rumah))
            setDomain(context.getString(R.string.domain_rumah))
            // Only this network link carries the new marker.
            markAsNew()
        }

        section {
            setName(context.getString(R.string.tools))
        }
        // Read once here so the contact-us flag and the logout row use the same login state.
        val isLoggedIn = AuthUtil.isLoggedIn()
        menu {
            setIconResId(R.drawable.ic_drawer_settings)
            setName(context.getString(R.string.settings))
            setType(DrawerMenu.TYPE.SETTINGS)
        }
        menu {
            setIconResId(R.drawable.ic_drawer_contact_us)
            setName(context.getString(R.string.contact_us))
            setType(DrawerMenu.TYPE.CONTACT_US)
            setLoggedInOnly(!isLoggedIn)
        }
        // Logout is left out entirely for guests, while history is always added and only flagged
        // as logged-in-only.
        if (isLoggedIn) {
            menu {
                setIconResId(R.drawable.ic_drawer_logout)
                setName(context.getString(R.string.logout))
                setType(DrawerMenu.TYPE.LOGOUT)
                setLoggedInOnly(true)
            }
        }

        logo {
            useLogoIcon()
        }
    }
}
