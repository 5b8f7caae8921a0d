/*
 * Renders drawer menu entries in a RecyclerView and reports taps on an event bus. Each entry's
 * subtype picks one of four layouts, and that layout id doubles as the view type, so
 * onCreateViewHolder can inflate it directly. One holder class serves every layout by keeping only
 * the views each layout contains. Binding sets the title, icon, background, login hint and
 * divider, and a tap on a selectable entry posts an OnMenuClicked event carrying that entry.
 */
package com.talnora.liputan6.android.ui.drawermenu.adapter

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.talnora.liputan6.android.R
import com.talnora.liputan6.android.adapter.preference.CoachMarkPreferences
import com.talnora.liputan6.android.etc.AuthUtil
import com.talnora.liputan6.android.events.BusEvents

import de.greenrobot.event.EventBus

class DrawerMenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list does not notify the adapter, so callers must refresh it after replacing
     * the list.
     */
    var menus = emptyList<DrawerMenu>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is a layout resource id from getItemViewType, e.g. R.layout.list_item_menu_logo
        // for a LogoItemMenu.
        val itemView = inflater.inflate(viewType, parent, false)
        return MenuViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MenuViewHolder
        val menu = menus[position]
        viewHolder.bind(menu, this)
    }

    override fun getItemCount(): Int {
        return menus.size
    }

    /**
     * Types are checked in order; e.g. a LoginItemMenu gets the profile layout, and any subtype
     * not listed falls through to the normal layout.
     */
    override fun getItemViewType(position: Int): Int {
        val menu = menus[position]
        if (menu is LogoItemMenu) {
            return R.layout.list_item_menu_logo
        } else if (menu is ProfileItemMenu || menu is LoginItemMenu) {
            return R.layout.list_item_menu_profile
        } else if (menu is SectionItemMenu || menu is NetworkSectionItemMenu) {
            return R.layout.list_item_menu_section
        } else {
            return R.layout.list_item_menu_normal
        }
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var titleView: TextView? = null
        private var iconView: SimpleDraweeView? = null
        private var hintView: TextView? = null
        private var dividerView: View? = null

        /**
         * Not every layout has every id, so views a layout lacks stay null and the safe calls in
         * bind skip them.
         */
        init {
            if (itemView.findViewById<View>(R.id.menuTitle) != null) {
                titleView = itemView.findViewById<TextView>(R.id.menuTitle)
            }
            if (itemView.findViewById<View>(R.id.menuIcon) != null) {
                iconView = itemView.findViewById<SimpleDraweeView>(R.id.menuIcon)
            }
            if (itemView.findViewById<View>(R.id.menuHint) != null) {
                hintView = itemView.findViewById<TextView>(R.id.menuHint)
            }
            if (itemView.findViewById<View>(R.id.menuDivider) != null) {
                dividerView = itemView.findViewById<View>(R.id.menuDivider)
            }
        }

        fun bind(menu: DrawerMenu, adapter: DrawerMenuAdapter) {
            titleView?.text = menu.title
            // Remote entries load their icon from a URL, and local entries load theirs from a
            // drawable resource.
            if (menu is RemoteItemMenu) {
                iconView?.setImageURI(menu.imageUrl)
            } else if (menu is LocalItemMenu) {
                iconView?.setImageResource(menu.iconRes)
            }

            if (menu is NetworkItem) {
                itemView.setBackgroundResource(R.drawable.primary_color_state_bg)
            } else {
                itemView.setBackgroundResource(R.drawable.white_state_bg)
            }

            // The hint is shown only on the login entry, and only while the user is logged out and
            // the second coach mark has not been marked shown.
            if (menu is LoginItemMenu && !AuthUtil.isLoggedIn()
                    && !CoachMarkPreferences(itemView.context).isSecondCoachMarkShown()) {
                hintView?.visibility = View.VISIBLE
            } else {
                hintView?.visibility = View.GONE
            }
            if (menu.hasDivider()) {
                dividerView?.visibility = View.VISIBLE
            } else {
                dividerView?.visibility = View.GONE
            }

            itemView.setOnClickListener {
                // Section headers and the logo take no action when tapped.
                if (menu is SectionItemMenu
                        || menu is LogoItemMenu) {
                    // NOOP
                } else {
                    // Tapping login records the coach mark as shown and rebinds every row, so the
                    // hint is hidden from then on.
                    if (menu is LoginItemMenu) {
                        val preferences = CoachMarkPreferences(it.context)
                        preferences.markSecondCoachMarkShown()

                        adapter.notifyDataSetChanged()
                    }

                    // Subscribers on the default EventBus receive the tapped entry.
                    val eventMenu = BusEvents.OnMenuClicked()
                    eventMenu.menu = menu
                    EventBus.getDefault().post(eventMenu)
                }
            }
        }
    }
}
