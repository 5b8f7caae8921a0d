package com.talnora.liputan6.android.controllers;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AFInAppEventParameterName;
import com.talnora.liputan6.android.models.Article;

import java.util.HashMap;
import java.util.Map;

/**
 * Written from its caller (ui/comment/fragments/CommentFragment): the article being commented on, read from the
 * screen's arguments, and what the comment's AppsFlyer event says of it.
 */
public class CommentController extends BaseController {

    private Article article;

    public CommentController(Context context) {
        super(context);
    }

    /** Reads the article the comment screen was started with (CommentActivity.launch). */
    public final void readArguments(Bundle arguments) {
        article = arguments.getParcelable("com.talnora.liputan6.android.bundle_key_current_article");
    }

    /**
     * The comment event's values: the article's id, title and category (its channel's label, e.g. the parent
     * channel's name for a section).
     */
    public final Map<String, Object> getTrackingInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put(AFInAppEventParameterName.CONTENT_ID, String.valueOf(article.getId()));
        info.put(AFInAppEventParameterName.CONTENT, article.getTitle());
        info.put(AFInAppEventParameterName.CONTENT_TYPE, getCategoryLabel(true, article.getCategoryId()));
        return info;
    }
}
