/*
 * A menu entry made of an int image value and a title, both fixed at construction since there are
 * no setters.
 */
package com.talnora.liputan6.android.model;

public class Menu {

    private int image;
    private String title;

    public Menu(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

}
