package com.talnora.liputan6.android.model;

/**
 * One intro slide: a title and its description.
 */
public class Intro {

    String title;
    String des;

    public Intro(String title, String des) {
        this.title = title;
        this.des = des;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }
}
