package com.cytatix.operator.biz.product.list;

import com.cytatix.operator.manager.SessionManager2;

import dagger.MembersInjector;

public final class SearchProductPresenterMembersInjector implements MembersInjector<SearchProductPresenterImpl> {
    /**
     * This must run before use, because every presenter method except loadInventoryProduct goes
     * through dataManager.
     */
    public static void injectDataManager(SearchProductPresenterImpl instance, SessionManager2 dataManager) {
        instance.dataManager = dataManager;
    }
}
