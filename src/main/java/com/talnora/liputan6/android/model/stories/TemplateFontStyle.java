/*
 * Text style read by Gson from a template: color, size, font and line height, all kept as strings.
 */
package com.talnora.liputan6.android.model.stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TemplateFontStyle {

    @SerializedName("color")
    @Expose
    private String color;
    /**
     * These stay strings even for size and line height, so a caller must parse them before use,
     * and a missing key stays null.
     */
    @SerializedName("font_size")
    @Expose
    private String fontSize;
    @SerializedName("font_type")
    @Expose
    private String fontType;
    @SerializedName("line_height")
    @Expose
    private String lineHeight;

    public String getColor() {
        return color;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getFontType() {
        return fontType;
    }

    public String getLineHeight() {
        return lineHeight;
    }

}
