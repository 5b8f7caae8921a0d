/*
 * Carries one widget entry with its name, description, target URL, button text and background,
 * each bound by Gson to the key in its @SerializedName. The accessors only read and write fields.
 * It is not Serializable and relies on the implicit no-argument constructor.
 */
package com.talnora.liputan6.android.model.APINew.showdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Widget {

    @SerializedName("widget_name")
    @Expose
    private String widgetName;
    @SerializedName("widget_description")
    @Expose
    private String widgetDescription;
    /**
     * widgetUrl is kept as received text, with no parsing or checking.
     */
    @SerializedName("widget_url")
    @Expose
    private String widgetUrl;
    @SerializedName("widget_wording_btn")
    @Expose
    private String widgetWordingBtn;
    /**
     * widgetBackground is an Object, so Gson keeps whatever JSON shape arrives: a String for text,
     * a Double for a number, a map for an object, or null. Read it with an instanceof check before
     * casting.
     */
    @SerializedName("widget_background")
    @Expose
    private Object widgetBackground;

    /**
     * @return The widgetName
     */
    public String getWidgetName() {
        return widgetName;
    }

    /**
     * @param widgetName
     *        The widget_name
     */
    public void setWidgetName(String widgetName) {
        this.widgetName = widgetName;
    }

    /**
     * @return The widgetDescription
     */
    public String getWidgetDescription() {
        return widgetDescription;
    }

    /**
     * @param widgetDescription
     *        The widget_description
     */
    public void setWidgetDescription(String widgetDescription) {
        this.widgetDescription = widgetDescription;
    }

    /**
     * @return The widgetUrl
     */
    public String getWidgetUrl() {
        return widgetUrl;
    }

    /**
     * @param widgetUrl
     *        The widget_url
     */
    public void setWidgetUrl(String widgetUrl) {
        this.widgetUrl = widgetUrl;
    }

    /**
     * @return The widgetWordingBtn
     */
    public String getWidgetWordingBtn() {
        return widgetWordingBtn;
    }

    /**
     * @param widgetWordingBtn
     *        The widget_wording_btn
     */
    public void setWidgetWordingBtn(String widgetWordingBtn) {
        this.widgetWordingBtn = widgetWordingBtn;
    }

    /**
     * @return The widgetBackground
     */
    public Object getWidgetBackground() {
        return widgetBackground;
    }

    /**
     * @param widgetBackground
     *        The widget_background
     */
    public void setWidgetBackground(Object widgetBackground) {
        this.widgetBackground = widgetBackground;
    }

}
