/*
 * Holds one news category as Gson reads it from the API, and also builds it from a database Cursor
 * row or an Android Parcel and writes it back to a Parcel. Static helpers classify a category id
 * against the single main-category id that createMainCategory uses. The order field is exposed
 * both as order and as sort order, and hidden both as hidden and as its inverse, enabled, so each
 * pair of accessors shares one field.
 */
package com.talnora.liputan6.android.v3.adapter.api.liputan6.response;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CategoryApiResponse implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("parentId")
    private int parentId;

    @SerializedName("order")
    private int order;

    @SerializedName("updatedAt")
    private long updatedAt;

    @SerializedName("newestArticlePublishDate")
    private long newestArticlePublishDate = 0;

    /**
     * Starts at Long.MAX_VALUE while newestArticlePublishDate starts at 0, so a category with no
     * dates has newest below oldest. The no-arg and three-argument constructors keep these
     * starting values; the Cursor and Parcel constructors overwrite them.
     */
    @SerializedName("oldestArticlePublishDate")
    private long oldestArticlePublishDate = Long.MAX_VALUE;

    @SerializedName("icon")
    private String icon;

    @SerializedName("hidden")
    private boolean hidden;

    @SerializedName("slug")
    private String slug;

    @SerializedName("itemCount")
    private int itemCount;

    public CategoryApiResponse() { /* Do Nothing */ }

    /**
     * Sets icon to an empty string rather than null; order, updatedAt, hidden, slug and itemCount
     * keep their Java defaults.
     */
    public CategoryApiResponse(int id, String name, int parentId) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.icon = "";
    }

    /**
     * Reads the cursor's current row by column name, so the cursor must already be positioned on a
     * row and every named column must exist, since getColumnIndex returns -1 for an absent one.
     * Slug and itemCount are not read here and stay null and 0.
     */
    public CategoryApiResponse(Cursor cursor) {
        this.id = cursor.getInt(cursor.getColumnIndex("_id"));
        this.name = cursor.getString(cursor.getColumnIndex("name"));
        this.parentId = cursor.getInt(cursor.getColumnIndex("parentId"));
        this.order = cursor.getInt(cursor.getColumnIndex("order"));
        this.updatedAt = cursor.getLong(cursor.getColumnIndex("updatedAt"));
        this.newestArticlePublishDate = cursor.getLong(
                cursor.getColumnIndex("newestArticlePublishDate")
        );

        this.oldestArticlePublishDate = cursor.getLong(
                cursor.getColumnIndex("oldestArticlePublishDate")
        );

        // The table keeps hidden as an integer; only 1 counts as hidden, so 0 or 2 both give
        // false.
        this.hidden = cursor.getInt(cursor.getColumnIndex("hidden")) == 1;
        this.icon = cursor.getString(cursor.getColumnIndex("icon"));
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the other shifts every later value.
     */
    public CategoryApiResponse(Parcel parcel) {
        this.id = parcel.readInt();
        this.name = parcel.readString();
        this.parentId = parcel.readInt();
        this.order = parcel.readInt();
        this.updatedAt = parcel.readLong();
        this.newestArticlePublishDate = parcel.readLong();
        this.oldestArticlePublishDate = parcel.readLong();
        this.hidden = parcel.readInt() == 1;
        this.icon = parcel.readString();
        this.slug = parcel.readString();
        this.itemCount = parcel.readInt();
    }

    /**
     * Builds the category whose id is the one isMainCategoryId checks, with parent 0, which
     * isRootCategory also accepts. Changing the id here without changing it there breaks that
     * match.
     */
    public static CategoryApiResponse createMainCategory() {
        // create the default top-level category
        return new CategoryApiResponse(188, "Newsdesk", 0);
    }

    public static boolean isMainCategoryId(int id) {
        return id == 188;
    }

    /**
     * The home channel is the main category (database/tasks reset its headline positions in the home).
     */
    public static boolean isHomeCategory(int id) {
        return isMainCategoryId(id);
    }

    /**
     * The top of the category tree (controllers/BaseController: a channel's parent), the main category, or no
     * category (0).
     */
    public static boolean isRootCategory(int id) {
        // For example, 0 and 188 give true, and a category with id 5 gives false.
        return id == 0 || isMainCategoryId(id);
    }

    /**
     * A list that is no one category's (controllers' article lists): the main category, whose list holds every
     * article, so it is not limited to a category's ids.
     */
    public static boolean isSpecialCategory(int id) {
        return isMainCategoryId(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the contract with the Parcel constructor: int, string, int, int,
     * three longs, hidden as 1 or 0, two strings, then an int.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeInt(this.parentId);
        parcel.writeInt(this.order);
        parcel.writeLong(this.updatedAt);
        parcel.writeLong(this.newestArticlePublishDate);
        parcel.writeLong(this.oldestArticlePublishDate);
        parcel.writeInt(this.hidden ? 1 : 0);
        parcel.writeString(this.icon);
        parcel.writeString(this.slug);
        parcel.writeInt(this.itemCount);
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel; it delegates
     * to the Parcel constructor.
     */
    public static Creator<CategoryApiResponse> CREATOR = new Creator<CategoryApiResponse>() {

        @Override
        public CategoryApiResponse createFromParcel(Parcel parcel) {
            return new CategoryApiResponse(parcel);
        }

        @Override
        public CategoryApiResponse[] newArray(int size) {
            return new CategoryApiResponse[size];
        }
    };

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

    public final int getParentId() {
        return parentId;
    }

    public final void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public final int getOrder() {
        return order;
    }

    public final void setOrder(int order) {
        this.order = order;
    }

    public final long getUpdatedAt() {
        return updatedAt;
    }

    public final long getNewestArticlePublishDate() {
        return newestArticlePublishDate;
    }

    public final long getOldestArticlePublishDate() {
        return oldestArticlePublishDate;
    }

    public final String getIcon() {
        return icon;
    }

    public final void setIcon(String icon) {
        this.icon = icon;
    }

    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public final boolean isHidden() {
        return hidden;
    }

    /**
     * The sort order is the order field, as the categories table stores it.
     */
    public final int getSortOrder() {
        return order;
    }

    /**
     * Writes the same field as setOrder, so the last of the two calls wins.
     */
    public final void setSortOrder(int sortOrder) {
        this.order = sortOrder;
    }

    /**
     * Enabled is the opposite of hidden, as the categories table stores it.
     */
    public final boolean isEnabled() {
        return !hidden;
    }

    /**
     * Stores the inverse, so setEnabled(true) leaves isHidden false and isEnabled true.
     */
    public final void setEnabled(boolean enabled) {
        this.hidden = !enabled;
    }

    public final String getSlug() {
        return slug;
    }

    public final void setSlug(String slug) {
        this.slug = slug;
    }

    public final int getItemCount() {
        return itemCount;
    }

    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
