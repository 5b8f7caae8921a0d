package com.talnora.liputan6.android.model;

/**
 * A name in the author list of an article, flagged as the editor or as a reporter.
 */
public class Author {

    String name;
    boolean isEditor;

    public Author(String name, boolean isEditor) {
        this.name = name;
        this.isEditor = isEditor;
    }

    public String getName() {
        return name;
    }

    public boolean isEditor() {
        return isEditor;
    }
}
