/*
 * Holds one category record that Gson builds from JSON keys prefixed category_. It can be written
 * out through Java serialization because it implements Serializable. Gson fills the fields
 * directly through their @SerializedName keys, so the constructors and setters serve code that
 * builds or edits categories by hand. Fields typed Object take whatever JSON value arrives: by
 * Gson's default rules a string becomes String, a number becomes Double, an object becomes a map
 * and an array becomes a list.
 */
package com.talnora.liputan6.android.model.APINew.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Being Serializable means CategoryTag must be serializable too; otherwise writing a Category
 * whose categoryTag is set throws NotSerializableException.
 */
public class Category implements Serializable{

    @SerializedName("category_id")
    @Expose
    private Integer categoryId;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("category_description")
    @Expose
    private Object categoryDescription;
    @SerializedName("category_embed")
    @Expose
    private String categoryEmbed;
    @SerializedName("category_like")
    @Expose
    private Integer categoryLike;
    @SerializedName("category_trending")
    @Expose
    private Integer categoryTrending;
    @SerializedName("category_user_liked")
    @Expose
    private Object categoryUserLiked;
    @SerializedName("category_tag")
    @Expose
    private CategoryTag categoryTag;
    @SerializedName("category_image")
    @Expose
    private Object categoryImage;
    @SerializedName("category_header")
    @Expose
    private Object categoryHeader;
    @SerializedName("category_bg_image_top")
    @Expose
    private Object categoryBgImageTop;

    /**
     * The argument order differs from the field order (header comes before like, and description
     * comes last), so positional callers must follow this signature rather than the field list.
     */
    public Category(Integer categoryId, String categoryName, String categoryEmbed, Object categoryHeader, Integer categoryLike, Integer categoryTrending, Object categoryBgImageTop, Object categoryImage, Object categoryUserLiked, CategoryTag categoryTag, Object categoryDescription) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryEmbed = categoryEmbed;
        this.categoryHeader = categoryHeader;
        this.categoryLike = categoryLike;
        this.categoryTrending = categoryTrending;
        this.categoryBgImageTop = categoryBgImageTop;
        this.categoryImage = categoryImage;
        this.categoryUserLiked = categoryUserLiked;
        this.categoryTag = categoryTag;
        this.categoryDescription = categoryDescription;

    }

    /**
     * Every other field stays null, including the Integer counters, so getCategoryLike and
     * getCategoryTrending return null rather than zero, and unboxing them into int throws
     * NullPointerException.
     */
    public Category(Integer categoryId, String categoryName) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;

    }

    /**
     * Creates a category with every field null, to be filled through the setters, or by Gson,
     * which uses a no-argument constructor when one exists.
     */
    public Category() {
    }


    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the raw Object Gson produced, so check its runtime type before casting: a JSON null
     * gives null and a string gives String.
     */
    public Object getCategoryDescription() {
        return categoryDescription;
    }

    public void setCategoryDescription(Object categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public String getCategoryEmbed() {
        return categoryEmbed;
    }

    public void setCategoryEmbed(String categoryEmbed) {
        this.categoryEmbed = categoryEmbed;
    }

    public Integer getCategoryLike() {
        return categoryLike;
    }

    public void setCategoryLike(Integer categoryLike) {
        this.categoryLike = categoryLike;
    }

    public Integer getCategoryTrending() {
        return categoryTrending;
    }

    public void setCategoryTrending(Integer categoryTrending) {
        this.categoryTrending = categoryTrending;
    }

    public Object getCategoryUserLiked() {
        return categoryUserLiked;
    }

    public void setCategoryUserLiked(Object categoryUserLiked) {
        this.categoryUserLiked = categoryUserLiked;
    }

    public CategoryTag getCategoryTag() {
        return categoryTag;
    }

    public void setCategoryTag(CategoryTag categoryTag) {
        this.categoryTag = categoryTag;
    }

    public Object getCategoryImage() {
        return categoryImage;
    }

    public void setCategoryImage(Object categoryImage) {
        this.categoryImage = categoryImage;
    }

    public Object getCategoryHeader() {
        return categoryHeader;
    }

    public void setCategoryHeader(Object categoryHeader) {
        this.categoryHeader = categoryHeader;
    }

    public Object getCategoryBgImageTop() {
        return categoryBgImageTop;
    }

    public void setCategoryBgImageTop(Object categoryBgImageTop) {
        this.categoryBgImageTop = categoryBgImageTop;
    }
}
