package com.talnora.liputan6.android.dsl

/**
 * Written from its callers (DrawerBuilder.openUrl, ui/drawermenu/adapter/DrawerBuilderKt): a link row's icon, name,
 * url and tag, whether it is a site of the network block, and whether it is marked as new (nothing in DrawerBuilder
 * reads that yet).
 */
data class OpenUrlMenuInfo(var iconResId: Int = 0, var name: String = "", var url: String = "",
                           var isNetwork: Boolean = false, var tag: Any? = null, var isNew: Boolean = false) {

    /**
     * Makes the row a site of the network block: DrawerBuilder then builds a NetworkItemMenu, which the drawer draws
     * on the primary colour and the dashboard opens in the browser.
     */
    fun useOpenUrlIcon() {
        isNetwork = true
    }

    /**
     * The row opens the site of the given domain (e.g. "www.bintang.com").
     */
    fun setDomain(domain: String) {
        url = "https://$domain"
    }

    fun markAsNew() {
        isNew = true
    }
}
