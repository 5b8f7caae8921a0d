package com.talnora.liputan6.android.controllers;

import android.content.Context;
import android.os.Bundle;

import com.talnora.liputan6.android.R;
import com.talnora.liputan6.android.models.Article;
import com.talnora.liputan6.android.models.Image;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Written from its callers (ui/photo_view: PhotoViewContainerFragment, PhotoViewFragment, and the
 * extras PhotoViewContainerActivity.startWithUrls/startWithArticle put): the photos of the photo
 * viewer. The container reads an article's pictures (its image list) or the addresses and
 * captions given as String arrays, and the first page to show; a page reads its own picture,
 * caption and place (set by {@link #pageArguments}).
 */
public class PhotoViewController extends BaseController {

    private static final String KEY_ARTICLE = "com.talnora.liputan6.android.bundle_key_article";
    private static final String KEY_POSITION = "com.talnora.liputan6.android.bundle_key_image_position";
    private static final String KEY_URLS = "com.talnora.liputan6.android.bundle_key_image_urls";
    private static final String KEY_DESCRIPTIONS = "com.talnora.liputan6.android.bundle_key_image_description";
    private static final String KEY_URL = "com.talnora.liputan6.android.bundle_key_image_url";
    private static final String KEY_CAPTION = "com.talnora.liputan6.android.bundle_key_image_caption";
    private static final String KEY_COUNT = "com.talnora.liputan6.android.bundle_key_image_count";

    private Article article;
    private List<String> photos = Collections.emptyList();
    private List<String> captions = Collections.emptyList();
    private int currentPosition;
    private String imageUrl;
    private String imageDescription;
    private int count;

    public PhotoViewController(Context context) {
        super(context);
    }

    /**
     * The arguments of one page of the pager: its picture's address and caption, its place (from
     * 0) and the number of pictures.
     */
    public static Bundle pageArguments(String url, String caption, int position, int count) {
        Bundle arguments = new Bundle();
        arguments.putString(KEY_URL, url);
        arguments.putString(KEY_CAPTION, caption);
        arguments.putInt(KEY_POSITION, position);
        arguments.putInt(KEY_COUNT, count);
        return arguments;
    }

    /**
     * Reads the container's extras (an article, or the addresses and captions) or a page's
     * arguments. Null arguments leave nothing to show.
     */
    public final void readArguments(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        currentPosition = arguments.getInt(KEY_POSITION);
        article = arguments.getParcelable(KEY_ARTICLE);
        if (article != null) {
            photos = new ArrayList<>();
            captions = new ArrayList<>();
            for (Image image : article.getImageList()) {
                photos.add(image.url);
                captions.add(image.description == null ? "" : image.description);
            }
        } else if (arguments.getStringArray(KEY_URLS) != null) {
            photos = Arrays.asList(arguments.getStringArray(KEY_URLS));
            String[] descriptions = arguments.getStringArray(KEY_DESCRIPTIONS);
            captions = descriptions == null ? Collections.<String>emptyList() : Arrays.asList(descriptions);
        }
        imageUrl = arguments.getString(KEY_URL);
        imageDescription = arguments.getString(KEY_CAPTION, "");
        count = arguments.getInt(KEY_COUNT, photos.size());
    }

    /** The article whose pictures are shown, or null when addresses were given. */
    public final Article getArticle() {
        return article;
    }

    public final List<String> getPhotos() {
        return photos;
    }

    public final List<String> getCaptions() {
        return captions;
    }

    /** The page to show first (from 0). */
    public final int getCurrentPosition() {
        return currentPosition;
    }

    /** A page's picture address. */
    public final String getImageUrl() {
        return imageUrl;
    }

    /** A page's caption ("" when it has none). */
    public final String getImageDescription() {
        return imageDescription;
    }

    /** A page's place among the pictures, e.g. "2/5". */
    public final String getPageCounterText() {
        return getAppContext().getString(R.string.photo_view_page_counter, currentPosition + 1, count);
    }
}
