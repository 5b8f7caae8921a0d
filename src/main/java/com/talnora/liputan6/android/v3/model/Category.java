/*
 * Mutable category record holding an id, name, slug, sort order, item count and enabled flag,
 * filled through setters or the three-argument constructor.
 */
package com.talnora.liputan6.android.v3.model;

public class Category {
    private int id;

    private String name;

    private int sortOrder;

    private int itemCount;

    private boolean enabled;

    private String slug;

    /**
     * Leaves every field at its Java default: 0, null or false.
     */
    public Category() {

    }

    /**
     * Sets only id, name and slug; for example, new Category(3, name, slug) still has sortOrder 0,
     * itemCount 0 and enabled false until the setters run.
     */
    public Category(int id, String name, String slug) {
        this.id = id;
        this.name = name;
        this.slug = slug;
    }

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final int getSortOrder() {
        return sortOrder;
    }

    public final void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final int getItemCount() {
        return itemCount;
    }

    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getSlug() {
        return slug;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }
}
