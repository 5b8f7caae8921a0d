/*
 * Holds the layout settings for one story page, mapped by Gson from the keys named in each
 * SerializedName; the font style is a nested object that Gson parses into its own type.
 */
package com.talnora.liputan6.android.model.stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageTemplate {

    /**
     * Stored as the raw string from JSON; nothing here loads or checks it.
     */
    @SerializedName("template_image")
    @Expose
    private String templateImage;
    @SerializedName("template_font_style")
    @Expose
    private TemplateFontStyle templateFontStyle;
    /**
     * Alignment arrives as free text with no enum or allowed-value check, so callers must handle
     * unexpected values, and null when the key is absent.
     */
    @SerializedName("template_align")
    @Expose
    private String templateAlign;

    /**
     * 
     * @return
     *     The templateImage
     */
    public String getTemplateImage() {
        return templateImage;
    }

    /**
     * 
     * @param templateImage
     *     The template_image
     */
    public void setTemplateImage(String templateImage) {
        this.templateImage = templateImage;
    }

    /**
     * 
     * @return
     *     The templateFontStyle
     */
    public TemplateFontStyle getTemplateFontStyle() {
        return templateFontStyle;
    }

    /**
     * 
     * @param templateFontStyle
     *     The template_font_style
     */
    public void setTemplateFontStyle(TemplateFontStyle templateFontStyle) {
        this.templateFontStyle = templateFontStyle;
    }

    /**
     * 
     * @return
     *     The templateAlign
     */
    public String getTemplateAlign() {
        return templateAlign;
    }

    /**
     * 
     * @param templateAlign
     *     The template_align
     */
    public void setTemplateAlign(String templateAlign) {
        this.templateAlign = templateAlign;
    }

}
