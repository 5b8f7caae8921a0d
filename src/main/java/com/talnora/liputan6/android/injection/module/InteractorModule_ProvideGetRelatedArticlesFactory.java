/*
 * Builds GetRelatedArticles objects by passing an ArticleStorage and an ArticleAPI, taken from two
 * Providers at call time, into InteractorModule.provideGetRelatedArticles. Callers obtain the
 * Factory through create. Each get() repeats the module call and the null check, so no result is
 * cached here.
 */
package com.talnora.liputan6.android.injection.module;

import com.talnora.liputan6.android.adapter.api.ArticleAPI;
import com.talnora.liputan6.android.adapter.storage.ArticleStorage;
import com.talnora.liputan6.android.interactor.GetRelatedArticles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InteractorModule_ProvideGetRelatedArticlesFactory implements Factory<GetRelatedArticles> {
    private final InteractorModule module;
    /**
     * Held as Providers rather than instances, so the storage and API objects are resolved each
     * time get() runs, not when this factory is made.
     */
    private final Provider<ArticleStorage> articleStorageProvider;
    private final Provider<ArticleAPI> articleApiProvider;

    @Override
    public final GetRelatedArticles get() {
        GetRelatedArticles instance = module.provideGetRelatedArticles(articleStorageProvider.get(), articleApiProvider.get());
        if (instance == null) {
            // Rejects a null result so that a missing GetRelatedArticles surfaces at injection
            // time as a NullPointerException.
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return instance;
    }

    private InteractorModule_ProvideGetRelatedArticlesFactory(InteractorModule module, Provider<ArticleStorage> articleStorageProvider, Provider<ArticleAPI> articleApiProvider) {
        assert module != null;
        this.module = module;
        assert articleStorageProvider != null;
        this.articleStorageProvider = articleStorageProvider;
        assert articleApiProvider != null;
        this.articleApiProvider = articleApiProvider;
    }

    public static Factory<GetRelatedArticles> create(InteractorModule module, Provider<ArticleStorage> articleStorageProvider, Provider<ArticleAPI> articleApiProvider) {
        return new InteractorModule_ProvideGetRelatedArticlesFactory(module, articleStorageProvider, articleApiProvider);
    }
}
