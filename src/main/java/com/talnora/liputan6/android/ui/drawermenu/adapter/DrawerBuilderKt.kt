/*
 * Builds the navigation drawer's entry list with the buildMenuDrawer DSL, running its blocks top
 * to bottom: a login or profile header, then sections for home feeds, channels from the given
 * categories, network sites opened by domain, and tools, closing with a logo. Each block sets one
 * entry's icon, name and, where needed, its id or flags. Login state is read from AuthUtil while
 * the list is built, so the result reflects that state only as of this call.
 */
@file:JvmName("DrawerBuilderKt")

package com.talnora.liputan6.android.ui.drawermenu.adapter

import android.content.Context
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.dsl.buildMenuDrawer
import com.talnora.liputan6.android.etc.AuthUtil
import com.talnora.liputan6.android.v3.model.Category

fun createDrawerMenus(context: Context, channelList: List<Category>?): List<DrawerMenu> {
    return buildMenuDrawer {
        // The profile is fetched only when logged in; if getProfile still returns null, the login
        // entry is shown instead of a profile.
        var userProfile = if (AuthUtil.isLoggedIn()) {
            AuthUtil.getProfile()
        } else {
            null
        }
        if (userProfile == null) {
            login {
                useLoginIcon()
                name = context.getString(R.string.login)
            }
        } else {
            profile {
                setProfile(userProfile)
            }
        }

        section {
            name = context.getString(R.string.home)
        }
        home {
            iconResId = R.drawable.ic_drawer_home
            name = context.getString(R.string.top_stories)
        }
        home {
            iconResId = R.drawable.ic_drawer_latest
            name = context.getString(R.string.latest)
        }
        home {
            iconResId = R.drawable.ic_drawer_popular
            name = context.getString(R.string.popular)
        }
        menu {
            iconResId = R.drawable.ic_drawer_tv_streaming
            name = context.getString(R.string.tv_streaming)
            id = DrawerMenu.TYPE.TV_STREAMING
        }
        menu {
            iconResId = R.drawable.ic_drawer_recently_viewed
            name = context.getString(R.string.history)
            id = DrawerMenu.TYPE.HISTORY
            loggedInOnly = true
        }

        section {
            name = context.getString(R.string.channel)
        }
        // A null channelList becomes empty, so the channel section header is still added even when
        // no channel entries follow.
        val listOfChannel = channelList ?: listOf()
        channelBuilder(listOfChannel) {
            // Channel icons come from the category's slug rather than from a drawable constant
            // like the other entries.
            iconResId = it.slug
            name = it.name
            id = it.id
            // The check uses equality with the last element, so for channels A, B, C only C is
            // selected, and any earlier category equal to C would be selected too.
            selected = it == listOfChannel.last()
        }

        section {
            useSectionIcon()
            name = context.getString(R.string.network)
        }
        openUrl {
            useOpenUrlIcon()
            iconResId = R.drawable.ic_drawer_bintang
            name = context.getString(R.string.bintang)
            setDomain(context.getString(R.string.domain_bintang))
        }
        openUrl {
            useOpenUrlIcon()
            iconResId = R.drawable.ic_drawer_bola
            name = context.getString(R.string.bola)
            setDomain(context.getString(R.string.domain_bola))
        }
        openUrl {
            useOpenUrlIcon()
            iconResId = R.drawable.ic_drawer_vidio
            name = context.getString(R.string.vidio)
            setDomain(context.getString(R.string.domain_vidio))
        }
        openUrl {
            useOpenUrlIcon()
            iconResId = R.drawable.ic_drawer_lakupon
            name = context.getString(R.string.lakupon)
            setDomain(context.getString(R.string.domain_lakupon))
        }
        openUrl {
            useOpenUrlIcon()
            iconResId = R.drawable.ic_drawer_ht_club
            name = context.getString(R.string.ht_club)
            setDomain(context.getString(R.string.domain_ht_club))
        }
        openUrl {
            useOpenUrlIcon()
            iconResId = R.drawable.ic_drawer_karir
            name = context.getString(R.string.karir)
            setDomain(context.getString(R.string.domain_karir))
        }
        openUrl {
            useOpenUrlIcon()
            iconResId = R.drawable.ic_drawer_bukalapak
            name = context.getString(R.string.bukalapak)
            setDomain(context.getString(R.string.domain_bukalapak))
        }
        openUrl {
            useOpenUrlIcon()
            iconResId = R.drawable.ic_drawer_rumah
            name = context.getString(R.string.rumah)
            setDomain(context.getString(R.string.domain_rumah))
            // Only this final network entry is flagged as new.
            markAsNew()
        }

        section {
            name = context.getString(R.string.tools)
        }
        // Login state is read again here, and this one value decides both the contact entry's flag
        // and whether a logout entry exists.
        val isLoggedIn = AuthUtil.isLoggedIn()
        menu {
            iconResId = R.drawable.ic_drawer_settings
            name = context.getString(R.string.settings)
            id = DrawerMenu.TYPE.SETTINGS
        }
        menu {
            iconResId = R.drawable.ic_drawer_contact_us
            name = context.getString(R.string.contact_us)
            id = DrawerMenu.TYPE.CONTACT_US
            // The flag is the opposite of the current state: it is true while logged out and false
            // while logged in.
            loggedInOnly = !isLoggedIn
        }
        // When logged out, the logout entry is left out entirely rather than being added with a
        // flag.
        if (isLoggedIn) {
            menu {
                iconResId = R.drawable.ic_drawer_logout
                name = context.getString(R.string.logout)
                id = DrawerMenu.TYPE.LOGOUT
                loggedInOnly = true
            }
        }

        logo {
            useLogoIcon()
        }
    }
}
