/*
 * Dagger Provider that makes a new SearchProductPresenterImpl on every get call.
 */
package com.cytatix.operator.biz.product.list;

import javax.inject.Provider;

public final class SearchProductPresenterFactory implements Provider<SearchProductPresenterImpl> {
    @Override
    public SearchProductPresenterImpl get() {
        return provideInstance();
    }

    /**
     * Static form, so callers can create a presenter without a factory instance.
     */
    public static SearchProductPresenterImpl provideInstance() {
        return new SearchProductPresenterImpl();
    }
}
