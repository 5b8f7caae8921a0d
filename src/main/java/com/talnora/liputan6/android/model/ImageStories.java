package com.talnora.liputan6.android.model;

public class ImageStories {
    private String image;
    private String stories;
    private String check_posi;
    private String text_body;
    /**
     * Primitive ints, so they are never null and default to whatever the constructor received; no
     * unit or range is enforced.
     */
    private int font_size, line_height;
    private String font_style;
    private String copyright;
    /**
     * Kept as the caller-supplied String; nothing here parses or checks it as a color value.
     */
    private String color;

    /**
     * Arguments are positional, and the four leading String parameters (image, stories,
     * check_posi, text_body) share a type, so swapping two of them still compiles and silently
     * stores the wrong values.
     */
    public ImageStories(String image, String stories, String check_posi, String text_body, int font_size, int line_height, String font_style, String copyright, String color){
        this.image = image;
        this.stories = stories;
        this.check_posi = check_posi;
        this.text_body = text_body;
        this.font_size = font_size;
        this.line_height = line_height;
        this.font_style = font_style;
        this.copyright = copyright;
        this.color = color;
    }

    public int getFont_size() {
        return font_size;
    }

    public void setFont_size(int font_size) {
        this.font_size = font_size;
    }

    public int getLine_height() {
        return line_height;
    }

    public void setLine_height(int line_height) {
        this.line_height = line_height;
    }

    public String getText_body() {
        return text_body;
    }

    public void setText_body(String text_body) {
        this.text_body = text_body;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStories() {
        return stories;
    }

    public void setStories(String stories) {
        this.stories = stories;
    }

    public String getCheck_posi() {
        return check_posi;
    }

    public void setCheck_posi(String check_posi) {
        this.check_posi = check_posi;
    }

    public String getFont_style() {
        return font_style;
    }

    public void setFont_style(String font_style) {
        this.font_style = font_style;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
