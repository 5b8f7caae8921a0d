/*
 * A category row for a selection list: a name, a category id and an int status. Only status can
 * change after construction, through setStatus, so the same object can be updated in place.
 */
package com.talnora.liputan6.android.model;

public class CategorySelectModel {

    private String name;
    private int category_id;
    private int status;

    public CategorySelectModel(String name, int category_id, int status) {
        this.name = name;
        this.category_id = category_id;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
