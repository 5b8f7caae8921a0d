package com.talnora.liputan6.android.clickItemInterface;

import com.talnora.liputan6.android.model.DataMaverick;

/**
 * Taps on article, photo and video cards of the feed lists (HeadlineAdapter, PhotoAdapter,
 * VideoAdapter), handed to the screen that shows the list.
 */
public interface ClickArticle {
    /**
     * An article row was tapped. type is the adapter's own list type, "headline" or "feed".
     */
    void clickItem(DataMaverick item, String type, int position);

    void clickItemPhoto(DataMaverick item, int position);

    void clickItemVideo(DataMaverick item, int position);
}
