/*
 * Maps one category entry through Gson, with each field bound to the JSON key in its
 * @SerializedName and plain accessors around them. Keys missing from the JSON leave their fields
 * null.
 */
package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * As an Integer, an absent count reads back as null, not 0, so arithmetic on it must check
     * first.
     */
    @SerializedName("category_like")
    @Expose
    private Integer categoryLike;
    /**
     * Declared as Object, so Gson stores whatever JSON value arrives: a Boolean for true or false,
     * a Double for a number, a map for an object, or null. Callers must check the runtime type
     * before casting, for example with instanceof Boolean.
     */
    @SerializedName("category_user_liked")
    @Expose
    private Object categoryUserLiked;

    /**
     *
     * @return
     * The categoryId
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    /**
     *
     * @param categoryId
     * The category_id
     */
    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    /**
     *
     * @return
     * The categoryName
     */
    public String getCategoryName() {
        return categoryName;
    }

    /**
     *
     * @param categoryName
     * The category_name
     */
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     *
     * @return
     * The categoryLike
     */
    public Integer getCategoryLike() {
        return categoryLike;
    }

    /**
     *
     * @param categoryLike
     * The category_like
     */
    public void setCategoryLike(Integer categoryLike) {
        this.categoryLike = categoryLike;
    }

    /**
     *
     * @return
     * The categoryUserLiked
     */
    public Object getCategoryUserLiked() {
        return categoryUserLiked;
    }

    /**
     *
     * @param categoryUserLiked
     * The category_user_liked
     */
    public void setCategoryUserLiked(Object categoryUserLiked) {
        this.categoryUserLiked = categoryUserLiked;
    }

}
