/*
 * Shared parent of the controllers. It keeps the application context plus a weak reference to the
 * caller's context, and lazily creates the data and cursor-loader managers from that weak context.
 * It also builds a service factory that hands out the publishing and Ahoy service objects. The
 * static testMode flag picks the test or the normal factory at construction time. The category
 * helpers read through the data manager and fall back to fixed defaults when a lookup finds
 * nothing.
 */
package com.talnora.liputan6.android.controllers;

import android.content.Context;

import com.talnora.liputan6.android.apis.AhoyModule;
import com.talnora.liputan6.android.apis.AhoyService;
import com.talnora.liputan6.android.apis.AhoyTestModule;
import com.talnora.liputan6.android.apis.PublishingModule;
import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.apis.PublishingTestModule;
import com.talnora.liputan6.android.apis.S3Module;
import com.talnora.liputan6.android.apis.S3TestModule;
import com.talnora.liputan6.android.apis.VidioModule;
import com.talnora.liputan6.android.apis.VidioTestModule;
import com.talnora.liputan6.android.database.managers.CursorLoaderManager;
import com.talnora.liputan6.android.database.managers.DataManager;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;

import java.lang.ref.WeakReference;

public class BaseController {
    /**
     * The application context lives as long as the app. The weak reference lets the passed
     * context, such as an activity, be collected, so getContext may then return null.
     */
    private Context appContext;
    private WeakReference<Context> contextRef;

    private DataManager dataManager;
    private CursorLoaderManager cursorLoaderManager;

    private BaseController$IServiceFactory serviceFactory;

    public BaseController(Context context) {
        appContext = context.getApplicationContext();
        contextRef = new WeakReference<>(context);

        // testMode is read only here, so flipping it affects controllers built afterwards, not
        // existing ones.
        if (testMode) {
            serviceFactory = DaggerBaseController_ServiceFactoryTest.builder()
                    .setAhoyTestModule(new AhoyTestModule())
                    .setPublishingTestModule(new PublishingTestModule())
                    .setVidioTestModule(new VidioTestModule())
                    .setS3TestModule(new S3TestModule())
                    .build();
        } else {
            serviceFactory = DaggerBaseController_ServiceFactory.builder()
                    .setAhoyModule(new AhoyModule())
                    .setPublishingModule(new PublishingModule())
                    .setVidioModule(new VidioModule())
                    .setS3Module(new S3Module())
                    .build();
        }
    }

    /**
     * Get instance of CursorLoaderManager
     *
     * @return cursorLoaderManager CursorLoaderManager instance
     */
    protected final CursorLoaderManager getCursorLoaderManager() {
        // Created on the first call and reused afterwards. The context comes from the weak
        // reference, so it is null if that context has already been collected.
        if (cursorLoaderManager == null) {
            Context context = contextRef.get();
            cursorLoaderManager = new CursorLoaderManager(context);
        }

        return cursorLoaderManager;
    }

    protected final DataManager getDataManager() {
        // Same create-once pattern as the cursor loader manager.
        if (dataManager == null) {
            Context context = contextRef.get();
            dataManager = new DataManager(context);
        }

        return dataManager;
    }

    /**
     * Get category label from given article
     *
     * @param includeParent       Flag for include parent or not
     * @param articleChannelId Channel id of the article
     * @return Return category label
     */
    protected final String getCategoryLabel(boolean includeParent, int articleChannelId) {
        final String initialLabel = "";

        StringBuilder strBuilder = new StringBuilder(initialLabel);
        // An id with no stored category leaves the builder empty, so the result is an empty
        // string.
        CategoryApiResponse category = getDataManager().getCategoryById(articleChannelId);

        if (category != null) {
            strBuilder.append(category.getName());

            if (includeParent) {
                CategoryApiResponse parent = getDataManager().getCategoryById(category.getParentId());
                // A missing or root parent keeps the category's own name as the label.
                if (parent == null || CategoryApiResponse.isRootCategory(parent.getId())) {
                    return strBuilder.toString();
                }

                // The parent's name replaces the child's name rather than prefixing it. Category A
                // under non-root parent B returns "B" with includeParent true and "A" with it
                // false.
                strBuilder.replace(0, strBuilder.length(), parent.getName());
            }
        }

        return strBuilder.toString();
    }

    /**
     * Get category id from category mapping
     *
     * @param categoryIndex Index of category
     * @return Return category id
     */
    public final long getCategoryId(int categoryIndex) {
        final long defaultCategoryId = 188;

        CategoryApiResponse category = getDataManager().getCategoryByIndex(categoryIndex);
        // An index with no mapped category falls back to the fixed id 188.
        if (category == null) {
            return defaultCategoryId;
        }

        return category.getId();
    }

    /**
     * Get category name from category mapping
     *
     * @param categoryIndex Index of category
     * @return Return category name
     */
    public final String getCategoryName(int categoryIndex) {
        final String defaultCategoryName = "Liputan6";

        CategoryApiResponse category = getDataManager().getCategoryByIndex(categoryIndex);
        // Same fallback shape as getCategoryId, returning a fixed default label instead.
        if (category == null) {
            return defaultCategoryName;
        }

        return category.getName();
    }

    /**
     * Static and mutable, so it must be set before a controller is constructed to take effect for
     * that controller.
     */
    public static boolean testMode = false;

    protected final PublishingService getPublishingService() {
        // Each call asks the factory's provider again; whether that returns a shared instance
        // depends on the provider.
        return serviceFactory.publishingService();
    }

    protected final AhoyService getAhoyService() {
        return serviceFactory.ahoyService();
    }

    public final Context getContext() {
        return contextRef.get();
    }

    public final Context getAppContext() {
        return appContext;
    }
}
