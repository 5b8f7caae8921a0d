/*
 * Holds a category name with two image strings, one kept as imgLight and one as imgDark, and is
 * Serializable so instances can be passed through Java serialization.
 */
package com.talnora.liputan6.android.model;

import java.io.Serializable;

public class Category implements Serializable {
    private String categoryName;
    String imgLight;
    String imgDark;

    public Category(String categoryName, String imgLight, String imgDark) {
        this.categoryName = categoryName;
        this.imgLight = imgLight;
        this.imgDark = imgDark;
    }

    /**
     * The no-argument form leaves all three fields null until the setters are called.
     */
    public Category() {
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImgLight() {
        return imgLight;
    }

    public void setImgLight(String imgLight) {
        this.imgLight = imgLight;
    }

    public String getImgDark() {
        return imgDark;
    }

    public void setImgDark(String imgDark) {
        this.imgDark = imgDark;
    }
}
