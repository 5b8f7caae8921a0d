package com.talnora.liputan6.android.ui.drawermenu.adapter;

/**
 * Written from its callers (DrawerMenuAdapter, dsl/DrawerBuilder, tracker/MenuTrackerImpl, events/BusEvents and the
 * unbuilt ui/article_section fragments): one row of the navigation drawer, its title, what a click on it does
 * ({@link TYPE}) and the tag the drawer builder gives it. In Java so that the Kotlin callers' {@code menu.title} and
 * {@code menu.getTitle()} both resolve.
 */
public abstract class DrawerMenu {

    /** What a click on the row does; the dashboard switches on it. */
    public enum TYPE {
        HOME_SECTION, CHANNEL, TV_STREAMING, HISTORY, SCHEDULE, SETTINGS, CONTACT_US, LOGIN, LOGOUT, OPEN_LINK, LIVE,
        SECTION, PUBLISHING_LOGO
    }

    private final String title;
    private final TYPE type;
    private Object tag;

    protected DrawerMenu(String title, TYPE type) {
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public TYPE getType() {
        return type;
    }

    /** Whether the row shows its divider line; section headers do. */
    public boolean hasDivider() {
        return false;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
