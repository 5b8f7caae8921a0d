/*
 * Fetches the news API's category list and turns each entry into the app's Category by wrapping it
 * in an ApiCategory. The service's answer is split into single responses, each one is wrapped, and
 * the results are gathered back into one list. Subscribers therefore receive a single List per
 * subscription.
 */
package com.talnora.liputan6.android.v3.adapter.api.liputan6;

import com.talnora.liputan6.android.apis.PublishingService;
import com.talnora.liputan6.android.v3.adapter.api.liputan6.response.CategoryApiResponse;
import com.talnora.liputan6.android.v3.converter.response.CategoryConverter;
import com.talnora.liputan6.android.v3.model.ApiCategory;
import com.talnora.liputan6.android.v3.model.Category;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Written from its callers (v3/module/AdapterModule, CategoryManager): the categories of the news
 * API, each converted to the app's Category (an ApiCategory, which keeps the parent's id for the table).
 */
public class CategoryApiAdapterImpl implements CategoryApiAdapter {

    private final PublishingService publishingService;
    private final CategoryConverter categoryConverter;

    public CategoryApiAdapterImpl(PublishingService publishingService, CategoryConverter categoryConverter) {
        this.publishingService = publishingService;
        this.categoryConverter = categoryConverter;
    }

    @Override
    public final Observable<List<Category>> getCategories() {
        // toList emits only once the service's Observable completes. An empty answer yields an
        // empty list, and a service error reaches subscribers unchanged, with no partial list.
        return publishingService.getCategories()
                .flatMapIterable(new Func1<List<CategoryApiResponse>, List<CategoryApiResponse>>() {
                    @Override
                    public List<CategoryApiResponse> call(List<CategoryApiResponse> responses) {
                        // Returning the list as it is lets flatMapIterable emit its entries one at
                        // a time, in the list's order.
                        return responses;
                    }
                })
                .map(new Func1<CategoryApiResponse, Category>() {
                    @Override
                    public Category call(CategoryApiResponse response) {
                        return new ApiCategory(response);
                    }
                })
                .toList();
    }
}
