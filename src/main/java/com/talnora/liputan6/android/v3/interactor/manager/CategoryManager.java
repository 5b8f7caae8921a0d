package com.talnora.liputan6.android.v3.interactor.manager;

import com.talnora.liputan6.android.v3.adapter.api.liputan6.CategoryApiAdapter;
import com.talnora.liputan6.android.v3.adapter.db.CategoryDbAdapter;
import com.talnora.liputan6.android.v3.model.Category;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;

/**
 * Written from its callers (ArticleSectionContainerFragment, DaggerManagerFactory and its factory;
 * ArticleViewContainerController takes it as PublishingApp.getComponent().getCategoryInteractor()):
 * the app's categories, kept in step with the news API.
 */
public class CategoryManager {

    private CategoryDbAdapter categoryDbAdapter;
    private CategoryApiAdapter categoryApiAdapter;
    private Scheduler scheduler;

    @Inject
    public CategoryManager(CategoryDbAdapter categoryDbAdapter,
                           CategoryApiAdapter categoryApiAdapter,
                           Scheduler scheduler) {
        this.categoryDbAdapter = categoryDbAdapter;
        this.categoryApiAdapter = categoryApiAdapter;
        this.scheduler = scheduler;
    }

    /**
     * Fetches the API's categories and stores them: every stored category is hidden first, so those
     * the API no longer sends stay hidden. Emits a single null once stored; a failed fetch leaves
     * the stored categories as they were.
     */
    public final Observable<Void> syncCategories() {
        return categoryApiAdapter.getCategories()
                .flatMap(new Func1<List<Category>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(final List<Category> categories) {
                        return categoryDbAdapter.hideAllCategories()
                                .flatMap(new Func1<Void, Observable<Void>>() {
                                    @Override
                                    public Observable<Void> call(Void hidden) {
                                        return categoryDbAdapter.saveCategories(categories);
                                    }
                                });
                    }
                })
                .observeOn(scheduler);
    }
}
