/*
 * Holds one image string for a header item. The constructor sets it, and setImage can replace it.
 */
package com.talnora.liputan6.android.model;

public class DataHeaderTerkini {

    private String image;

    public DataHeaderTerkini(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
