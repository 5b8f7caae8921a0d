package com.talnora.liputan6.android.model;

import java.io.Serializable;

/**
 * A home tab. Type 0 is a category from the server, type 1 a fixed topic (tag). isSelected marks
 * the entries picked in CategoryPersonal. Stored as a list with Gson, and Serializable because
 * each tab page gets its TabMenu in the fragment arguments.
 */
public class TabMenu implements Serializable {

    String name;
    int type;
    boolean isSelected;

    public TabMenu(String name, int type, boolean isSelected) {
        this.name = name;
        this.type = type;
        this.isSelected = isSelected;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
