/*
 * Extends the article list controller so that each subclass must also build the CursorLoader that
 * reads the list it fetches.
 */
package com.talnora.liputan6.android.controllers;

import android.content.Context;
import androidx.loader.content.CursorLoader;

import com.talnora.liputan6.android.v3.interactor.manager.VideoManager;

public abstract class ArticleListCursorController extends ArticleListController {
    public abstract CursorLoader createLoader();

    public ArticleListCursorController(Context context, VideoManager videoManager) {
        super(context, videoManager);
    }
}
